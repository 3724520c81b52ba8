/*
 * Checks the quick effect picker: it opens with the service bound over the shared settings, marks
 * the current effect and the current EQ preset through each row's radio image, and on a row click
 * writes the choice to the store and finishes with an OK result. Rows are found by their view tag,
 * a name string for effect rows and an Integer preset index for preset rows. Each test seeds the
 * store before opening the screen, so the marks reflect the seeded values.
 */
package com.maven.EffectActivities;

import static com.maven.EffectActivities.EffectScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.maven.InfoClass.SettingsStore;
import com.maven.sunsetplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectHotkeyActivityTest {

    /**
     * Shared with the service; values written here before open() are what the screen is expected
     * to mark as current.
     */
    private SettingsStore store;

    @Before
    public void setUp() {
        EffectScreens.bindRealService();
        store = store();
    }

    @After
    public void tearDown() {
        // Clears the JVM-wide system property so it does not leak into later test classes.
        EffectScreens.unbindRealService();
    }

    /**
     * Linear search by tag using equals, so a String tag matches only a String and an int argument
     * is autoboxed and matches only an Integer tag. Fails the test instead of returning null when
     * nothing matches.
     */
    private static ViewGroup row(EffectHotkeyActivity a, Object tag) {
        for (int i = 0; i < a.listLayout.getChildCount(); i++) {
            View v = a.listLayout.getChildAt(i);
            if (tag.equals(v.getTag())) {
                return (ViewGroup) v;
            }
        }
        throw new AssertionError("no row " + tag);
    }

    /** The radio image a row shows: selected or not. */
    private static int radio(ViewGroup row) {
        // Reads the resource id the drawable of the row's second child was created from; assumes
        // that child is an ImageView.
        return shadowOf(((ImageView) row.getChildAt(1)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void marksTheCurrentEffectAndAppliesTheChosenOne() {
        // With index 2 stored, only the row tagged "LIVE(Reverb)" is expected selected; other
        // effect rows and preset row 0 stay unselected.
        store.setCurrentEffectIndex(2);
        EffectHotkeyActivity a = EffectScreens.open(EffectHotkeyActivity.class, new Intent());
        assertEquals(R.drawable.custom_radiobutton_selection, radio(row(a, "LIVE(Reverb)")));
        assertEquals(R.drawable.custom_radiobutton, radio(row(a, "XOME-i")));
        assertEquals(R.drawable.custom_radiobutton, radio(row(a, 0)));

        // Clicking "MEX(Maestro)" must store index 1, tying rows to the store's effect numbering.
        row(a, "MEX(Maestro)").performClick();
        assertEquals(1, store.getCurrentEffectIndex());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void marksTheCurrentPresetAndAppliesTheChosenOne() {
        // Effect 4 with EQ index 4 marks preset row 4; the userset saved as "Mine" is expected as
        // row 13, after the built-in rows.
        store.setCurrentEffectIndex(4);
        store.setEqIndex(4);
        store.saveUserset("Mine", new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9});
        EffectHotkeyActivity a = EffectScreens.open(EffectHotkeyActivity.class, new Intent());
        assertEquals(R.drawable.custom_radiobutton_selection, radio(row(a, 4)));
        assertEquals(R.drawable.custom_radiobutton, radio(row(a, 13)));

        row(a, 7).performClick();
        assertEquals(7, store.getEqIndex());
        assertEquals(7, store.getEqUsersetIndex());
        assertTrue(a.isFinishing());

        // The first screen has finished, so a fresh one is opened for the second pick.
        a = EffectScreens.open(EffectHotkeyActivity.class, new Intent());
        row(a, 13).performClick();
        assertEquals(13, store.getEqIndex());
        assertEquals(13, store.getEqUsersetIndex());
        // Picking the userset row loads its saved curve: the ninth band comes back as 9, the last
        // value saved.
        assertEquals(9, store.getEqParams()[8]);
    }
}
