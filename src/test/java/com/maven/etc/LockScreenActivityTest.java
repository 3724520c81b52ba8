/*
 * Exercises the lock screen against the real playback service. Setup queues two tracks with repeat
 * off, starts playback, lets the service settle and then opens the lock screen as the service
 * would, with FLAG_ACTIVITY_NEW_TASK. Tests read the clock, title, album, duration and position
 * views, drag the seek bar through its registered listener, and press the transport buttons,
 * checking both the binder's state and the broadcasts the service sends. Because the service
 * reports from its own thread, helpers poll the main looper through RunningService until a view
 * changes. After each test playback is stopped so the next test starts from a stopped service.
 */
package com.maven.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.R;
import com.maven.testing.MediaLibrary;
import com.maven.testing.RunningService;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The service's binder interface, used both to drive playback and to read its state back.
     */
    private IPlaybackService binder;
    private LockScreenActivity lock;

    /** A track has played when the screen goes off; the service then opens the lock screen. */
    @Before
    public void openLockScreen() throws Exception {
        MediaLibrary.install();
        // The first track is the sample file, whose length the tests expect to show as 0:02; the
        // second is a generated file in the temporary folder.
        long first = MediaLibrary.add(MediaLibrary.sample("Evening Bell.mp3"), "Evening Bell", "Maven Band", "Bells", 2);
        long second = MediaLibrary.add(MediaLibrary.silence(tmp.newFile("quiet.wav"), 60, 16), "Quiet Hour", "Dusk Trio", "Chimes", 3);
        PlaybackService service = RunningService.start();
        binder = RunningService.binder(service);
        // Repeat mode 0 lets a finished track stop instead of looping; the drag test relies on the
        // first song having ended by itself.
        binder.setRepeatMode(0);
        binder.setSongList(new long[] {first, second});
        binder.play();
        // Waits for the service's work to finish before the lock screen reads it.
        RunningService.settle();
        lock = Robolectric.buildActivity(LockScreenActivity.class,
                new Intent(service, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        // Delivers the bind and the first updates posted while the activity was set up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopPlayback() throws Exception {
        binder.stop();
    }

    /** Runs the main looper until the view no longer shows {@code old}; returns what it shows. */
    private String changed(int id, String old) throws Exception {
        // The lambda is the condition waitFor polls; the string names it in the failure message.
        RunningService.waitFor("a change from " + old, () -> !old.equals(text(id)));
        return text(id);
    }

    private String text(int id) {
        return String.valueOf(((TextView) lock.findViewById(id)).getText());
    }

    /**
     * Formats the four fields the screen is expected to show for one moment: hours 00 to 11 (KK),
     * minutes, month and day, weekday, and the label picked by Calendar.AM_PM.
     */
    private static String[] clock(Calendar c) {
        Date now = c.getTime();
        return new String[] {new SimpleDateFormat("KK:mm", Locale.US).format(now),
                new SimpleDateFormat("MMMM  dd", Locale.US).format(now),
                new SimpleDateFormat("EEEE", Locale.US).format(now),
                c.get(Calendar.AM_PM) == Calendar.PM ? "PM" : "Утра"};
    }

    private void click(int id) throws InterruptedException {
        lock.findViewById(id).performClick();
        RunningService.settle();
    }

    @Test
    public void showsTheClockAndTheTrack() throws Exception {
        // Taking the clock before and after the one-second idle covers a minute or day rollover in
        // between: the shown fields must match one of the two snapshots.
        String[] before = clock(Calendar.getInstance());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String[] shown = {text(R.id.tvTime), text(R.id.tvDate), text(R.id.tvDayOfWeek), text(R.id.tvAMPM)};
        String[] after = clock(Calendar.getInstance());
        assertTrue(Arrays.toString(shown), Arrays.equals(shown, before) || Arrays.equals(shown, after));

        assertEquals("Evening Bell", text(R.id.tvLockSongName));
        assertEquals("Bells", text(R.id.tvLockAlbumName));
        // At the host's default size the art gives way: title and album show whole.
        for (int id : new int[] {R.id.tvLockSongName, R.id.tvLockAlbumName}) {
            View name = lock.findViewById(id);
            Rect seen = new Rect();
            // The visible rectangle must exist and be as tall as the view, so no part of the text
            // is clipped.
            assertTrue(name.getGlobalVisibleRect(seen) && seen.height() == name.getHeight());
        }
        assertEquals("0:02", text(R.id.tvLockSongDuration));
        SeekBar position = (SeekBar) lock.findViewById(R.id.sbLockMusicPosition);
        assertEquals(2000, position.getMax());
        // The bar counts milliseconds, so a max of 2000 fits the two-second track and the progress
        // equals the service's whole seconds times 1000.
        assertEquals(binder.getPlaySeconds() * 1000, position.getProgress());
        // The 0:0 prefix assumes fewer than ten seconds played, which the two-second track
        // ensures.
        assertEquals("0:0" + binder.getPlaySeconds(), text(R.id.tvLockNowTime));

        // The art is loaded on a worker thread and handed back to the screen.
        ImageView art = (ImageView) lock.findViewById(R.id.ivLockAlbumArt);
        // Polls until the background is a BitmapDrawable that actually holds a bitmap.
        RunningService.waitFor("the art", () -> hasBitmap(art.getBackground()));
    }

    private static boolean hasBitmap(Drawable d) {
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null;
    }

    /**
     * Counts every broadcast with this action since the test began; callers compare a count taken
     * before a step with one taken after, since earlier broadcasts stay in the list.
     */
    private static int broadcasts(String action) {
        int count = 0;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(sent.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aDragAfterTheSongEndedByItselfPlaysItAgain() throws Exception {
        // The drag with no move is expected to send exactly one more STOP_PLAYING broadcast and
        // leave the first track current.
        int ends = broadcasts(PlaybackService.STOP_PLAYING);
        SeekBar bar = (SeekBar) lock.findViewById(R.id.sbLockMusicPosition);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        drag.onStopTrackingTouch(bar);
        RunningService.settle();
        assertEquals("Evening Bell", binder.getTitle());
        assertEquals(ends + 1, broadcasts(PlaybackService.STOP_PLAYING));
    }

    @Test
    public void withTheServiceLostADragDoesNothing() throws Exception {
        ((ServiceConnection) ReflectionHelpers.getField(lock, "serviceConnection")).onServiceDisconnected(null);
        SeekBar bar = (SeekBar) lock.findViewById(R.id.sbLockMusicPosition);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        drag.onStopTrackingTouch(bar);
        assertFalse(lock.trackingTouch);
    }

    @Test
    public void buttonsAndSeekBarDriveTheServiceAndUnlockCloses() throws Exception {
        // Next is pressed without settling: the binder's title changes at once, while the screen's
        // text follows only after the service's update reaches the main looper.
        lock.findViewById(R.id.btnLockNext).performClick();
        assertEquals("Quiet Hour", binder.getTitle());
        assertEquals("Quiet Hour", changed(R.id.tvLockSongName, "Evening Bell"));
        RunningService.waitFor("playback", binder::isPlaying);

        // A drag pauses, seeks to where the finger lets go and plays on from there.
        SeekBar bar = (SeekBar) lock.findViewById(R.id.sbLockMusicPosition);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // Calls ProgressBar's internal setter with fromUser true, as a finger move would, so the
        // listener sees a user change; public setProgress reports fromUser false.
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, bar, "setProgressInternal", ClassParameter.from(int.class, 30000),
                ClassParameter.from(boolean.class, true), ClassParameter.from(boolean.class, false));
        drag.onStopTrackingTouch(bar);
        // 30000 ms shows as 0:30, the point the release seeks to.
        assertEquals(30000, bar.getProgress());
        assertEquals("0:30", text(R.id.tvLockNowTime));
        RunningService.waitFor("playback from 0:30", () -> binder.isPlaying() && binder.getPlaySeconds() >= 30);
        String later = changed(R.id.tvLockNowTime, "0:30");
        // The pattern accepts 0:31 through 0:59, so playback must have moved on past the seek
        // point.
        assertTrue(later, later.matches("0:(3[1-9]|[45]\\d)"));

        click(R.id.btnLockPrev);
        assertEquals("Evening Bell", binder.getTitle());
        assertEquals("Evening Bell", changed(R.id.tvLockSongName, "Quiet Hour"));

        // Counted just before the press, so only broadcasts caused by this press are compared.
        int playStates = broadcasts(PlaybackService.PLAY_STATE_CHANGED);
        lock.findViewById(R.id.btnLockPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(playStates + 1, broadcasts(PlaybackService.PLAY_STATE_CHANGED));
        assertEquals(R.drawable.selector_lockscreen_pause,
                shadowOf(((ImageView) lock.findViewById(R.id.btnLockPlay)).getDrawable()).getCreatedFromResId());

        // The unlocker goes through the same settle as the other buttons before the screen is
        // checked for finishing.
        click(R.id.btnLockUnlocker);
        assertTrue(lock.isFinishing());
    }
}
