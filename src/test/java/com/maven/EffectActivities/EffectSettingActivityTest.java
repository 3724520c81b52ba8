/*
 * Drives the effect settings screen against distinct stored knob values per effect. Six buttons
 * map to indices 0..5 in the order Xome, Mex, Live, Wide, EQ, Normal; selecting one stores it as
 * the current effect, switches between the knob panel and the EQ panel, and sets the depth, treble
 * and bass knobs from that effect's values. Knob angles encode a value as 315 minus 9 degrees a
 * step, and turning or resetting a knob writes back only under the selected effect. EQ tests edit
 * the curve by touch, save it as a userset through the save screen, return the result and reset
 * it; others check the curve's drawing and the help button.
 */
package com.maven.EffectActivities;

import static com.maven.EffectActivities.EffectScreens.angle;
import static com.maven.EffectActivities.EffectScreens.curve;
import static com.maven.EffectActivities.EffectScreens.knobValue;
import static com.maven.EffectActivities.EffectScreens.store;
import static com.maven.EffectActivities.EffectScreens.turn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.maven.InfoClass.HelpEffectActivity;
import com.maven.InfoClass.SettingsStore;
import com.maven.display.HermiteSpline;
import com.maven.display.JogShuttleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EffectSettingActivityTest {

    // depth, treble, bass stored for Xome, Mex, Live, Wide, (EQ has no knobs), Normal
    private static final int[][] STORED = {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}, {10, 11, 12}, {0, 0, 0}, {13, 14, 15}};

    private SettingsStore store;

    @Before
    public void setUp() {
        EffectScreens.bindRealService();
        store = store();
        // Every value differs, so a knob showing another effect's setting fails its assertion.
        store.setXomeDepth(1); store.setXomeTreble(2); store.setXomeBass(3);
        store.setMexDepth(4); store.setMexTreble(5); store.setMexBass(6);
        store.setLiveDepth(7); store.setLiveTreble(8); store.setLiveBass(9);
        store.setWideDepth(10); store.setWideTreble(11); store.setWideBass(12);
        store.setNormalDepth(13); store.setNormalTreble(14); store.setNormalBass(15);
    }

    @After
    public void tearDown() {
        EffectScreens.unbindRealService();
    }

    private EffectSettingActivity open() {
        return EffectScreens.open(EffectSettingActivity.class, new Intent());
    }

    private static View[] effectButtons(EffectSettingActivity a) {
        return new View[] {a.xomeButton, a.mexButton, a.liveButton, a.wideButton, a.eqButton, a.normalButton};
    }

    private static void assertKnobs(EffectSettingActivity a, int depth, int treble, int bass) {
        // 9 degrees a step over 270 degrees gives 30 steps, matching knobValue(..., 30); depth 4
        // sits at 315 - 36 = 279. Exact float comparison works since these angles are whole
        // numbers.
        assertEquals(315 - depth * 9, angle(a.depthJog), 0f);
        assertEquals(315 - treble * 9, angle(a.trebleJog), 0f);
        assertEquals(315 - bass * 9, angle(a.bassJog), 0f);
    }

    @Test
    public void eachEffectIsSelectedAndShowsItsKnobsAtTheStoredValues() {
        EffectSettingActivity a = open();
        // The stored effect (Normal by default) is shown on connect, its depth knob hidden.
        assertEquals(5, a.effectIndex);
        assertEquals(View.INVISIBLE, a.depthJog.getVisibility());
        // On first show the hidden depth knob is expected at 315 degrees, value 0, not Normal's
        // stored 13; after clicking Normal in the loop it is expected at 13.
        assertKnobs(a, 0, 14, 15);

        View[] buttons = effectButtons(a);
        // Clicks go in index order, so each one also checks the switch away from the previous
        // effect.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(i, a.effectIndex);
            assertEquals(i, store.getCurrentEffectIndex());
            // Only EQ, index 4, shows the EQ panel and hides the knob panel; only Normal, index 5,
            // hides the depth knob.
            assertEquals(i == 4 ? View.VISIBLE : View.INVISIBLE, a.eqSettingLayout.getVisibility());
            assertEquals(i == 4 ? View.INVISIBLE : View.VISIBLE, a.effectSettingLayout.getVisibility());
            assertEquals(i == 5 ? View.INVISIBLE : View.VISIBLE, a.depthJog.getVisibility());
            // For EQ the zero row expects all three knobs at 315 degrees.
            assertKnobs(a, STORED[i][0], STORED[i][1], STORED[i][2]);
        }
    }

    @Test
    public void turningAKnobStoresTheValueForTheSelectedEffect() {
        EffectSettingActivity a = open();
        // Mex selected, so every knob write below must land in the Mex fields.
        a.mexButton.performClick();
        JogShuttleImageView[] knobs = {a.depthJog, a.trebleJog, a.bassJog};
        for (JogShuttleImageView knob : knobs) {
            // A quarter turn clockwise raises the value.
            turn(knob, 90, 0);
        }
        // Values are read back from the knob angles rather than predicted, since they depend on
        // how the knob follows the drag; range 30 matches 9 degrees a step.
        int depth = knobValue(a.depthJog, 30);
        int treble = knobValue(a.trebleJog, 30);
        int bass = knobValue(a.bassJog, 30);
        // Each value must differ from Mex's seeded 4, 5 and 6, proving the turn changed it.
        assertNotEquals(4, depth);
        assertNotEquals(5, treble);
        assertNotEquals(6, bass);
        assertEquals(depth, store.getMexDepth());
        assertEquals(treble, store.getMexTreble());
        assertEquals(bass, store.getMexBass());
        // The other effects keep theirs.
        assertEquals(3, store.getXomeBass());
        // Xome and Live keep their seeded bass values 3 and 9.
        assertEquals(9, store.getLiveBass());
    }

    @Test
    public void resetRestoresTheSelectedEffectsDefaults() {
        EffectSettingActivity a = open();
        a.liveButton.performClick();
        // Reset acts on Live only: it is expected to store 17, 0 and 15 while Xome's depth keeps
        // its seeded 1.
        a.effectResetButton.performClick();
        assertEquals(17, store.getLiveDepth());
        assertEquals(0, store.getLiveTreble());
        assertEquals(15, store.getLiveBass());
        // The knobs follow the reset: depth 17 sits at 315 - 153 = 162 degrees.
        assertKnobs(a, 17, 0, 15);
        assertEquals(1, store.getXomeDepth());
    }

    @Test
    public void eqCurveEditedByTouchBecomesUsersetAndIsSavedUnderAFreeName() {
        EffectSettingActivity a = open();
        a.eqButton.performClick();
        // A stock preset has nothing to save.
        a.eqSaveButton.performClick();
        // With a stock preset current, saving only shows a toast naming it and starts no save
        // screen.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NORMAL"));
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        // A touch at 5% of the width and 10% of the height raises the first band above zero; the
        // edit alone relabels the preset USERSET and writes the curve to the store, without any
        // save.
        EffectScreens.touch(a.eqLineView, MotionEvent.ACTION_DOWN, a.eqLineView.getWidth() * 0.05f, a.eqLineView.getHeight() * 0.1f);
        int[] edited = curve(a.eqLineView);
        assertTrue(edited[0] > 0);
        assertEquals("USERSET", a.eqPresetText.getText().toString());
        assertArrayEquals(edited, store.getEqParams());

        a.eqSaveButton.performClick();
        // Request code 1201 must match the one the settings screen uses to start the save screen.
        EQSaveUsersetActivity save = EffectScreens.child(a, EQSaveUsersetActivity.class, 1201);
        // With no usersets stored, the proposed name is the template filled with 1.
        String name = a.getString(com.maven.sunsetplayer.R.string.new_userset_name_template, 1);
        assertEquals(name, save.nameInput.getText().toString());
        save.createButton.performClick();
        assertTrue(save.isFinishing());
        // Creating stores both the name list and the curve, keyed by that name.
        assertArrayEquals(new String[] {name}, store.getUsersetList());
        assertArrayEquals(edited, store.getIntArray(name));

        // The label changes to the new name only after the result is delivered; the curve is
        // unchanged by it.
        EffectScreens.returnResult(a, save);
        assertEquals(name, a.eqPresetText.getText().toString());
        assertArrayEquals(edited, curve(a.eqLineView));

        // The EQ reset goes back to the flat first preset.
        a.eqResetButton.performClick();
        assertEquals(a.presetNames[0], a.eqPresetText.getText().toString());
        // new int[9] is nine zeros: reset restores a flat curve and the first preset's name.
        assertArrayEquals(new int[9], curve(a.eqLineView));
    }

    @Test
    public void eqCurveDrawsLabelsInTheirColourAndStaysWithinItsPoints() {
        EffectSettingActivity a = open();
        a.eqButton.performClick();
        // White labels and values draw white.
        a.eqLineView.setTextHertzcolor(Color.WHITE);
        a.eqLineView.setTextDecibelColor(Color.WHITE);
        List<Integer> textColors = new ArrayList<>();
        // A Canvas subclass records the paint colour of each drawTextOnPath call; 18 calls are
        // expected, all white.
        a.eqLineView.draw(new Canvas(Bitmap.createBitmap(a.eqLineView.getWidth(), a.eqLineView.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawTextOnPath(String text, Path path, float h, float v, Paint paint) {
                textColors.add(paint.getColor());
            }
        });
        assertEquals(18, textColors.size());
        assertTrue(textColors.stream().allMatch(c -> c == Color.WHITE));

        // A rise then a fall: the curve goes no further than its peak.
        List<Float> ys = new ArrayList<>();
        // Points rise from 0 to 100, then fall to 90; the recording canvas keeps each segment's
        // end y, and the maximum must be 100 within 0.001, so the spline never overshoots the peak
        // between points.
        HermiteSpline.drawSpline(new double[] {0, 100, 200}, new double[] {0, 100, 90}, new Canvas() {
            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                ys.add(y1);
            }
        }, new Paint(), false, true);
        assertEquals(100f, Collections.max(ys), 0.001f);
    }

    @Test
    public void helpButtonOpensTheEffectHelp() {
        EffectSettingActivity a = open();
        a.helpButton.performClick();
        // Checks only the target class of the started intent; the help screen itself is not
        // opened.
        assertEquals(HelpEffectActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
