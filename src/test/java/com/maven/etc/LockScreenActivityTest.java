package com.maven.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {
    private IPlaybackService binder;
    private LockScreenActivity lock;

    /** A track has played when the screen goes off; the service then opens the lock screen. */
    @Before
    public void openLockScreen() throws Exception {
        MediaLibrary.install();
        long first = MediaLibrary.add(MediaLibrary.sample("Evening Bell.mp3"), "Evening Bell", "Maven Band", "Bells", 2);
        long second = MediaLibrary.add(MediaLibrary.sample("Evening Bell.mp3"), "Second Bell", "Dusk Trio", "Chimes", 3);
        PlaybackService service = RunningService.start();
        binder = RunningService.binder(service);
        binder.setRepeatMode(0);
        binder.setSongList(new long[] {first, second});
        binder.startNotification();
        RunningService.settle();
        lock = Robolectric.buildActivity(LockScreenActivity.class,
                new Intent(service, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return String.valueOf(((TextView) lock.findViewById(id)).getText());
    }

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
        String[] before = clock(Calendar.getInstance());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String[] shown = {text(R.id.tvTime), text(R.id.tvDate), text(R.id.tvDayOfWeek), text(R.id.tvAMPM)};
        String[] after = clock(Calendar.getInstance());
        assertTrue(Arrays.toString(shown), Arrays.equals(shown, before) || Arrays.equals(shown, after));

        assertEquals("Evening Bell", text(R.id.tvLockSongName));
        assertEquals("Bells", text(R.id.tvLockAlbumName));
        assertEquals("0:02", text(R.id.tvLockSongDuration));
        SeekBar position = (SeekBar) lock.findViewById(R.id.sbLockMusicPosition);
        assertEquals(2000, position.getMax());
        assertEquals(binder.getPlaySeconds() * 1000, position.getProgress());
        assertEquals("0:0" + binder.getPlaySeconds(), text(R.id.tvLockNowTime));

        // The art is loaded on a worker thread and handed back to the screen.
        ImageView art = (ImageView) lock.findViewById(R.id.ivLockAlbumArt);
        for (int i = 0; i < 50 && !hasBitmap(art.getBackground()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        assertTrue(hasBitmap(art.getBackground()));
    }

    private static boolean hasBitmap(Drawable d) {
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null;
    }

    private static int playStateBroadcasts() {
        int count = 0;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (PlaybackService.PLAY_STATE_CHANGED.equals(sent.getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void buttonsDriveTheServiceAndUnlockCloses() throws Exception {
        click(R.id.btnLockNext);
        assertEquals("Second Bell", binder.getTitle());
        click(R.id.btnLockPrev);
        assertEquals("Evening Bell", binder.getTitle());

        int playStates = playStateBroadcasts();
        lock.findViewById(R.id.btnLockPlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(playStates + 1, playStateBroadcasts());
        assertEquals(R.drawable.selector_lockscreen_pause,
                shadowOf(((ImageView) lock.findViewById(R.id.btnLockPlay)).getDrawable()).getCreatedFromResId());

        click(R.id.btnLockUnlocker);
        assertTrue(lock.isFinishing());
    }
}
