/*
 * Checks the sleep timer screen's three buttons through the alarm manager's shadow. Confirm
 * schedules an elapsed-realtime wakeup alarm the chosen minutes ahead, cancel leaves alarms as
 * they are, and remove clears them. A helper opens the screen, moves the minute bar, checks the
 * label follows it and presses one button. The first test also delivers the scheduled alarm's
 * intent to the running service and checks that it stops playback.
 */
package com.maven.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.SeekBar;
import android.widget.TextView;

import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.R;
import com.maven.testing.MediaLibrary;
import com.maven.testing.RunningService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerActivityTest {
    /**
     * One shadow for the application's AlarmManager, so alarms set by separate timer screens
     * accumulate in it.
     */
    private final ShadowAlarmManager alarms = shadowOf(
            (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));

    /** Opens the timer as the controller's menu does, sets the minutes and presses one button. */
    private SleepTimerActivity press(int minutes, int button) {
        SleepTimerActivity timer = Robolectric.buildActivity(SleepTimerActivity.class, new Intent()).setup().get();
        ((SeekBar) timer.findViewById(R.id.sbTimerMinute)).setProgress(minutes);
        // The minute label must follow the bar before any button is pressed.
        assertEquals(String.valueOf(minutes), ((TextView) timer.findViewById(R.id.tvTimerMinute)).getText().toString());
        timer.findViewById(button).performClick();
        assertTrue(timer.isFinishing());
        return timer;
    }

    @Test
    public void confirmSetsAnAlarmThatStopsPlayback() throws Exception {
        MediaLibrary.install();
        long song = MediaLibrary.add(MediaLibrary.sample("Evening Bell.mp3"), "Evening Bell", "Maven Band", "Bells", 2);
        PlaybackService service = RunningService.start();
        IPlaybackService binder = RunningService.binder(service);
        binder.setRepeatMode(0);
        binder.setSongList(new long[] {song});
        binder.play();
        RunningService.settle();
        assertTrue(service.isReady());

        long before = SystemClock.elapsedRealtime();
        press(30, R.id.btnTimerConfirm);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // Taking 30 × 60000 = 1,800,000 ms off the trigger time gives the moment the alarm was
        // set, which must fall between the clocks read before and after the press.
        long inThirty = alarm.getTriggerAtMs() - 30 * 60000L;
        assertTrue(before <= inThirty && inThirty <= SystemClock.elapsedRealtime());

        // When it goes off, the service is told to stop.
        Intent command = shadowOf(alarm.operation).getSavedIntent();
        service.onStartCommand(command, 0, 1);
        assertFalse(service.isReady());
    }

    @Test
    public void removeCancelsTheTimerAndCancelLeavesIt() {
        press(10, R.id.btnTimerConfirm);
        press(20, R.id.btnTimerCancel);
        // Cancel at 20 minutes neither adds nor replaces: only the 10-minute alarm is left.
        assertEquals(1, alarms.getScheduledAlarms().size());
        press(20, R.id.btnTimerRemove);
        assertNull(alarms.getNextScheduledAlarm());

        // Confirming zero minutes cancels rather than firing at once.
        press(10, R.id.btnTimerConfirm);
        press(0, R.id.btnTimerConfirm);
        assertNull(alarms.getNextScheduledAlarm());
    }
}
