/*
 * Exercises the volume screen's three knobs: balance and pre-volume, each 0..60, stored and pushed
 * to the bound service, and the main knob, which sets the music stream volume through
 * AudioManager. A knob's angle is 315 minus value times 270 over its range, so after each turn the
 * gauge, the knob angle and the stored value must agree. Volume keys move the stream volume by one
 * and the knob follows. Also covered are an unlimited knob's relative turning and snapping, and
 * the warning toast once pre-volume passes 57.
 */
package com.maven.EffectActivities;

import static com.maven.EffectActivities.EffectScreens.angle;
import static com.maven.EffectActivities.EffectScreens.knobValue;
import static com.maven.EffectActivities.EffectScreens.store;
import static com.maven.EffectActivities.EffectScreens.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.maven.InfoClass.SettingsStore;
import com.maven.display.JogShuttleImageView;
import com.maven.sunsetplayer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VolumeEffectActivityTest {

    private SettingsStore store;

    @Before
    public void setUp() {
        EffectScreens.bindRealService();
        store = store();
        // Seeded before open so the screen's gauges and knobs start at 20 and 40.
        store.setBalanceStep(20);
        store.setSubVolumeStep(40);
    }

    @After
    public void tearDown() {
        EffectScreens.unbindRealService();
    }

    private VolumeEffectActivity open() {
        return EffectScreens.open(VolumeEffectActivity.class, new Intent());
    }

    @Test
    public void balanceAndPreVolumeKnobsReachTheServiceAndTheirGauges() throws Exception {
        VolumeEffectActivity a = open();
        assertEquals(20, a.balanceGauge.getProgress());
        // Integer arithmetic: 20*270/60 = 90 puts balance at 225 degrees; 40 gives 315 - 180 =
        // 135.
        assertEquals(315 - 20 * 270 / 60, angle(a.volumeBalanceJog), 0f);
        assertEquals(40, a.preGauge.getProgress());
        assertEquals(315 - 40 * 270 / 60, angle(a.volumePreJog), 0f);

        // A quarter turn ends near the middle, where the balance knob snaps to the centre.
        turn(a.volumeBalanceJog, 90, 0);
        // The drag is expected to snap exactly to the centre: 180 degrees reads back as 135*60/270
        // = 30.
        int balance = knobValue(a.volumeBalanceJog, 60);
        assertEquals(30, balance);
        assertEquals(balance, a.balanceGauge.getProgress());
        // The bound service must report the same value as the gauge and the store.
        assertEquals(balance, a.service.getBalanceMode());
        assertEquals(balance, store.getBalanceStep());

        // Moving from 0 to 90 is counter-clockwise, the reverse of the balance turn, so pre-volume
        // falls below its seeded 40.
        turn(a.volumePreJog, 0, 90);
        int pre = knobValue(a.volumePreJog, 60);
        assertTrue(pre < 40);
        assertEquals(pre, a.preGauge.getProgress());
        assertEquals(pre, a.service.getSubVolumeStep());
        assertEquals(pre, store.getSubVolumeStep());
    }

    @Test
    public void mainKnobAndVolumeKeysSetTheMusicStreamVolume() {
        AudioManager audio = (AudioManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Set before open so the screen reads 5; flag 0 shows no volume UI.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        VolumeEffectActivity a = open();
        assertEquals(5, a.mainGauge.getProgress());
        // With a maximum of 15, for example, 5*270/15 = 90 puts the knob at 225 degrees.
        assertEquals(315 - 5 * 270 / max, angle(a.volumeMainJog), 0f);

        turn(a.volumeMainJog, 90, 0);
        // Kept so the knob can be turned back to this angle later.
        float knobAngle = angle(a.volumeMainJog);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(volume > 5);
        assertEquals(knobValue(a.volumeMainJog, max), volume);
        assertEquals(volume, a.mainGauge.getProgress());

        // The activity handles the key: the volume drops by one and both gauge and knob follow.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(volume - 1, a.mainGauge.getProgress());
        assertEquals(315 - (volume - 1) * 270 / max, angle(a.volumeMainJog), 0f);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(volume, a.mainGauge.getProgress());

        // After a key press, the knob turned back to where it stood sets that volume again.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // The knob turns 1/1.7 of the finger's move, so the gap is scaled by 1.7; after the drop
        // the gap is negative, making the drag clockwise, which raises the volume back.
        turn(a.volumeMainJog, 90, 90 + (knobAngle - angle(a.volumeMainJog)) * 1.7f);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(volume, a.mainGauge.getProgress());
    }

    @Test
    public void anUnlimitedKnobTurnsFromEachTouchAndSnapsOnEveryRevolution() {
        JogShuttleImageView jog = open().volumeBalanceJog;
        // Unlimited removes the 45..315 stops; the listener records every angle the knob reports.
        jog.setLimited(false);
        List<Float> angles = new ArrayList<>();
        jog.setOnAngleListener((theta, fromUser) -> angles.add(theta));
        // A new touch away from where the last one lifted turns the knob by the finger's move only.
        turn(jog, 0, 10);
        float before = angle(jog);
        // The second touch starts 180 degrees from where the first lifted, yet only its own
        // 10-degree move counts, scaled to 10/1.7 about 5.88 degrees.
        turn(jog, 180, 190);
        assertEquals(10 / 1.7f, angle(jog) - before, 0.01f);

        // Past a full revolution the knob still snaps to its centre.
        float[] path = new float[110];
        // 110 points 10 degrees apart run from 190 to 1280 degrees, three finger revolutions; at
        // 1/1.7 the knob covers about 641 degrees.
        for (int i = 0; i < path.length; i++) {
            path[i] = 190 + 10 * i;
        }
        angles.clear();
        turn(jog, path);
        // An exact 180 among the reported angles shows the centre snap still fires past a full
        // turn.
        assertTrue(angles.contains(180f));
    }

    @Test
    public void preVolumeOver57Warns() {
        VolumeEffectActivity a = open();
        // A small turn stays under the limit: no warning.
        turn(a.volumePreJog, 30, 0);
        // A 30-degree clockwise drag keeps pre-volume within 57, so no toast appears.
        assertTrue(a.preGauge.getProgress() <= 57);
        assertEquals(0, ShadowToast.shownToastCount());

        // Turned to the end of its range the pre-volume is 60.
        turn(a.volumePreJog, 180, 90, 0, -90);
        // A 270-degree clockwise drag pins pre-volume at its maximum 60, and the saturation
        // warning is the latest toast.
        assertEquals(60, a.preGauge.getProgress());
        assertEquals(a.getString(R.string.effect_saturation_alert), ShadowToast.getTextOfLatestToast());
    }
}
