/*
 * Covers the EQ save screen and the preset popup over a store seeded with two usersets, "Mine" and
 * "Userset 3". Built-in presets take indices 0..12 and usersets follow from 13 in list order, with
 * a divider row between them in the popup. The save screen proposes a free name, blocks built-in
 * or blank names and overwrites an existing userset; the popup applies a chosen preset to the
 * settings screen through its result, and deletes a userset only after a confirming dialog,
 * whether reached by its delete button or a long press.
 */
package com.maven.EffectActivities;

import static com.maven.EffectActivities.EffectScreens.curve;
import static com.maven.EffectActivities.EffectScreens.store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.maven.InfoClass.SettingsStore;
import com.maven.sunsetplayer.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EqPresetScreensTest {

    /**
     * Distinct curves, so an overwrite or a loaded curve shows which set it came from.
     */
    private static final int[] MINE = {1, 2, 3, 4, 5, 6, 7, 8, 9};
    private static final int[] OTHER = {-9, -8, -7, -6, -5, -4, -3, -2, -1};

    private SettingsStore store;

    @Before
    public void setUp() {
        EffectScreens.bindRealService();
        store = store();
        // Saved in this order, "Mine" is expected as userset index 13 and "Userset 3" as 14.
        store.saveUserset("Mine", MINE);
        store.saveUserset("Userset 3", OTHER);
    }

    @After
    public void tearDown() {
        EffectScreens.unbindRealService();
    }

    /** The row of the popup's list whose tag is the given preset index. */
    private static ViewGroup row(EQPresetPopupActivity popup, int index) {
        // The tag is compared as an Integer; rows without a matching Integer tag are skipped.
        for (int i = 0; i < popup.presetList.getChildCount(); i++) {
            View v = popup.presetList.getChildAt(i);
            if (Integer.valueOf(index).equals(v.getTag())) {
                return (ViewGroup) v;
            }
        }
        throw new AssertionError("no row " + index);
    }

    @Test
    public void saveScreenProposesAFreeNameRefusesABuiltInOneAndOverwritesAUserset() {
        // The current curve is a custom one.
        store.setEqIndex(13);
        // EQ index 13 is the first userset, so the current curve counts as custom and can be
        // saved.
        store.setEqParams(MINE);
        EQSaveUsersetActivity save = EffectScreens.open(EQSaveUsersetActivity.class, new Intent());
        // With "Mine" and "Userset 3" stored, the proposed name is expected to be the template
        // filled with 4, repeated in the prompt.
        String free = save.getString(R.string.new_userset_name_template, 4);
        assertEquals(free, save.nameInput.getText().toString());
        assertTrue(save.promptView.getText().toString().contains(free));

        // A built-in preset name and a whitespace-only name both disable create.
        save.nameInput.setText(save.presetNames[4]);
        assertFalse(save.createButton.isEnabled());
        save.nameInput.setText("   ");
        assertFalse(save.createButton.isEnabled());

        save.nameInput.setText("Userset 3");
        assertTrue(save.createButton.isEnabled());
        // An existing userset name keeps create enabled and relabels it with the overwrite text.
        assertEquals(save.getString(R.string.save_userset_overwrite_text), save.createButton.getText().toString());
        save.createButton.performClick();

        // Overwriting keeps the list order and count; only the curve stored under "Userset 3"
        // changes to MINE.
        assertArrayEquals(new String[] {"Mine", "Userset 3"}, store.getUsersetList());
        assertArrayEquals(MINE, store.getIntArray("Userset 3"));
        // The userset index becomes 14, the position of "Userset 3" in the list: 13 + 1.
        assertEquals(13 + 1, store.getEqUsersetIndex());
        assertTrue(save.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
    }

    @Test
    public void popupListsPresetsAndUsersetsAndTheChosenOneReachesTheCurve() {
        EffectSettingActivity settings = EffectScreens.open(EffectSettingActivity.class, new Intent());
        settings.eqButton.performClick();

        // Tapping the preset label starts the popup for a result with request code 1102.
        settings.eqPresetText.performClick();
        EQPresetPopupActivity popup = EffectScreens.child(settings, EQPresetPopupActivity.class, 1102);
        // 13 built-in rows, a divider, then the two user sets.
        assertEquals(13, popup.presetNames.length);
        // 13 built-in rows + 1 divider + 2 usersets = 16 children; row(popup, 14) throws if the
        // second userset row is missing.
        assertEquals(13 + 1 + 2, popup.presetList.getChildCount());
        row(popup, 14);

        row(popup, 4).performClick();
        assertTrue(popup.isFinishing());
        // The popup's choice reaches the settings screen only through the returned result.
        EffectScreens.returnResult(settings, popup);
        assertEquals(settings.presetNames[4], settings.eqPresetText.getText().toString());
        // eqPresets is static, so the expected curve is read straight from the popup class.
        assertArrayEquals(EQPresetPopupActivity.eqPresets[4], curve(settings.eqLineView));
        assertEquals(4, store.getEqIndex());

        settings.eqPresetText.performClick();
        popup = EffectScreens.child(settings, EQPresetPopupActivity.class, 1102);
        // Row 14 is "Userset 3", so its stored OTHER curve is loaded and written to the store.
        row(popup, 14).performClick();
        EffectScreens.returnResult(settings, popup);
        assertEquals("Userset 3", settings.eqPresetText.getText().toString());
        assertArrayEquals(OTHER, curve(settings.eqLineView));
        assertArrayEquals(OTHER, store.getEqParams());
    }

    @Test
    public void deletingAUsersetAsksFirstAndThenRemovesIt() {
        EQPresetPopupActivity popup = EffectScreens.open(EQPresetPopupActivity.class, new Intent());
        ViewGroup mine = row(popup, 13);
        // The delete control is the row's second-to-last child and carries the same Integer tag as
        // the row.
        View delete = mine.getChildAt(mine.getChildCount() - 2);
        assertEquals(Integer.valueOf(13), delete.getTag());
        delete.performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Showing the dialog alone deletes nothing.
        assertArrayEquals(new String[] {"Mine", "Userset 3"}, store.getUsersetList());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's handling run before the list is read again.
        EffectScreens.idle();
        assertArrayEquals(new String[] {"Userset 3"}, store.getUsersetList());
    }

    @Test
    public void aLongPressOnAUsersetAsksToDeleteItAndItsReleaseAppliesNothing() {
        EQPresetPopupActivity popup = EffectScreens.open(EQPresetPopupActivity.class, new Intent());
        ViewGroup mine = row(popup, 13);
        EffectScreens.touch(mine, MotionEvent.ACTION_DOWN, 1, 1);
        // Advancing the main looper past the system long-press timeout while the finger is down
        // fires the long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        EffectScreens.touch(mine, MotionEvent.ACTION_UP, 1, 1);
        EffectScreens.idle();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The row's click would apply the set and close the popup.
        assertFalse(popup.isFinishing());
    }
}
