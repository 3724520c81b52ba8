/*
 * Drives every control of the now-playing screen against the running playback service, checking
 * each effect through the service's fields and its PlaybackServiceImpl binder and what the screen
 * shows through its views. Setup turns fade-out off in the default preferences, fills the library
 * with two ten-minute silent tracks and the short sample, and starts the service. Each test then
 * opens the screen, usually after delivering the browser's start request and choosing a queue
 * index. Most checks poll with waitFor, because the service plays on its own thread and reports to
 * the screen through the main looper. Teardown keeps stopping until the playback thread has ended,
 * then idles and destroys the screen, so every test must create the controller.
 */
package com.maven.sunsetplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.maven.testing.RunningService.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.maven.EffectActivities.VolumeEffectActivity;
import com.maven.InfoClass.CompanyInfoActivity;
import com.maven.InfoClass.SettingsActivity;
import com.maven.InfoClass.SongInfoActivity;
import com.maven.etc.SleepTimerActivity;
import com.maven.list.TrackBrowserActivity;
import com.maven.menu.PopupMenu;
import com.maven.testing.MediaLibrary;
import com.maven.testing.RunningService;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The now-playing screen on the running service: each control changes the service and the screen. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingControlsTest {
    /**
     * Titles in queue order: indexes 0 and 1 are the ten-minute silences, 2 the short sample.
     */
    private static final String[] TITLES = {"Long Tone", "Night Tone", "Evening Bell"};
    private final Application app = RuntimeEnvironment.getApplication();
    private PlaybackService service;
    private PlaybackServiceImpl binder;
    private ActivityController<ControllerActivity> controller;
    private ControllerActivity screen;

    @Before
    public void startService() throws Exception {
        // commit writes at once, so the setting is stored before the service starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("use_fadeout", false).commit();
        MediaLibrary.install();
        // Ten minutes of silence: a track that keeps playing.
        File tone = MediaLibrary.silence(new File(app.getFilesDir(), "tone.wav"), 600, 16);
        MediaLibrary.add(tone, TITLES[0], "Maven Band", "Tones", 1);
        MediaLibrary.add(tone, TITLES[1], "Maven Band", "Tones", 1);
        MediaLibrary.add(MediaLibrary.sample("Evening Bell.mp3"), TITLES[2], "Maven Band", "Bells", 2);
        service = RunningService.start();
        // The concrete binder, for calls and state the screen does not reach.
        binder = (PlaybackServiceImpl) service.binder;
    }

    @After
    public void stopService() throws Exception {
        // Stop is sent again on every pass until the thread has ended, joining at most 100 ms each
        // time, so no playback thread carries into the next test.
        while (service.playbackThread != null && service.playbackThread.isAlive()) {
            binder.stop();
            service.playbackThread.join(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // controller is set only by connect, so a test that never opens the screen would fail here
        // on null.
        controller.destroy();
    }

    /** Picks the track as the library browser does, opens the screen. */
    private void open(int index) throws Exception {
        // The library browser's start request, delivered as the system does.
        service.onStartCommand(new Intent(app, PlaybackService.class), 0, 1);
        // Chooses the queue index before the screen binds, so its first update shows that track.
        binder.setPlayPosition(index);
        connect();
    }

    private void connect() {
        controller = Robolectric.buildActivity(ControllerActivity.class).setup();
        screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the service plays and its playback thread has started the output. */
    private void awaitPlaying() throws Exception {
        // Both must hold: the binder reporting play and the thread having started output.
        waitFor("playback", () -> binder.isPlaying() && service.outputStarted);
    }

    @Test
    public void connectingShowsTheTrackAndStartsIt() throws Exception {
        open(0);
        awaitPlaying();
        assertEquals(TITLES[0], screen.titleText.getText().toString());
        assertEquals("Maven Band", screen.artistText.getText().toString());
        // Ten minutes of silence shows as 10:00 with a bar max of 600000 ms.
        assertEquals("10:00", screen.totalTimeText.getText().toString());
        assertEquals(600000, screen.seekBar.getMax());
        assertShows(screen.playPauseButton, R.drawable.selector_main_control_pause);
    }

    @Test
    public void aFreshServiceShowsTheRestoredSongAndPlaysAfterAPause() throws Exception {
        // The process was killed: the service is back with its saved queue, and the screen binds
        // before any start request reaches it.
        connect();
        assertEquals(TITLES[0], screen.titleText.getText().toString());
        // The restored track shows a 0:00 total before anything has played.
        assertEquals("0:00", screen.totalTimeText.getText().toString());
        // Headphones out before anything has played, then play.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        // A becoming-noisy broadcast before any playback must still leave the service paused, and
        // the play press must then start it.
        assertTrue(binder.isPaused());
        screen.playPauseButton.performClick();
        awaitPlaying();
    }

    @Test
    public void playPausePausesAndResumesTheService() throws Exception {
        open(0);
        awaitPlaying();
        screen.playPauseButton.performClick();
        assertTrue(binder.isPaused());
        // isPaused is set by the click at once; isPlaying turns false only once the playback
        // thread acts, hence the wait.
        waitFor("pause", () -> !binder.isPlaying());
        assertShows(screen.playPauseButton, R.drawable.selector_main_control_play);

        screen.playPauseButton.performClick();
        awaitPlaying();
        assertShows(screen.playPauseButton, R.drawable.selector_main_control_pause);
    }

    @Test
    public void aFadingPauseEndsAfterOneSecondOfTheSong() throws Exception {
        // Fading on, as the settings screen sets it. The song is 8 kHz mono.
        binder.setUseFadeOut(true);
        open(0);
        waitFor("a second played", () -> binder.isPlaying() && binder.getPlaySeconds() >= 1);
        int before = binder.getPlaySeconds();
        screen.playPauseButton.performClick();
        service.playbackThread.join(20000);
        // Joining waits for the fade to end and the thread to exit; at most two more whole seconds
        // may have passed, the one-second fade plus one for whole-second rounding.
        assertTrue(binder.getPlaySeconds() - before <= 2);
    }

    @Test
    public void aPauseAsTheSongEndsLeavesTheNextSongPlaying() throws Exception {
        open(2);
        // The playback thread has decoded the last of the song and is finishing it.
        for (long end = System.nanoTime() + 20_000_000_000L; !service.reachedEnd; Thread.sleep(1)) {
            assertTrue("the song's end", System.nanoTime() < end);
        }
        screen.playPauseButton.performClick();
        // Where the pause still reached a playing song, play goes on from it.
        if (binder.isPaused()) {
            screen.playPauseButton.performClick();
        }
        waitFor("the next song", () -> binder.getCurrentIndex() == 0 && binder.isPlaying() && service.outputStarted);
    }

    @Test
    public void nextPreviousAndSwipesChangeTheTrack() throws Exception {
        open(0);
        // At least 1000 ms of progress, so the reset to 0 after next is a real change.
        waitFor("progress", () -> screen.seekBar.getProgress() >= 1000);
        screen.nextButton.performClick();
        assertEquals(0, screen.seekBar.getProgress());
        assertEquals("0:00", screen.currentTimeText.getText().toString());
        // Locked until the service reports the new track.
        assertFalse(screen.nextButton.isClickable());
        showsTrack(1);
        screen.previousButton.performClick();
        // Like next, previous disables the seek bar until the service reports the new track.
        assertFalse(screen.seekBar.isEnabled());
        showsTrack(0);
        // Swipes across the art: from 0.8 to 0.1 of its width goes to the next track, the reverse
        // back to the previous one.
        swipe(0.8f, 0.1f);
        showsTrack(1);
        swipe(0.1f, 0.8f);
        showsTrack(0);
    }

    private void showsTrack(int index) throws Exception {
        // The service and the screen must agree on the index at once; the title and the unlocked
        // controls follow once the service reports.
        assertEquals(index, binder.getCurrentIndex());
        assertEquals(index, screen.currentTrack);
        awaitPlaying();
        waitFor(TITLES[index], () -> TITLES[index].equals(screen.titleText.getText().toString())
                && screen.nextButton.isClickable() && screen.seekBar.isEnabled());
    }

    @Test
    public void stopEndsPlaybackAndResetsTheScreen() throws Exception {
        open(0);
        waitFor("progress", () -> screen.seekBar.getProgress() >= 1000);
        screen.stopButton.performClick();
        waitFor("stop", () -> !binder.isPlaying());
        // Stop resets the service position to 0, and the screen to a disabled bar at 0:00 with the
        // play icon.
        assertEquals(0, binder.getPlaySeconds());
        assertEquals(0, screen.seekBar.getProgress());
        assertFalse(screen.seekBar.isEnabled());
        assertEquals("0:00", screen.currentTimeText.getText().toString());
        assertShows(screen.playPauseButton, R.drawable.selector_main_control_play);
    }

    @Test
    public void draggingTheBarPausesSeeksTheServiceAndResumes() throws Exception {
        open(0);
        awaitPlaying();
        // The listener the screen registered on its bar, called directly to play a drag.
        var drag = shadowOf(screen.seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(screen.seekBar);
        // Starting a drag pauses the service at once.
        assertTrue(binder.isPaused());
        screen.seekBar.setProgress(60500);
        // 60500 ms shows as 1:00 because the label keeps whole seconds.
        assertEquals("1:00", screen.currentTimeText.getText().toString());
        drag.onStopTrackingTouch(screen.seekBar);
        waitFor("play from 1:00", () -> binder.isPlaying() && binder.getPlaySeconds() > 60);

        // A release in the last second seeks one second earlier.
        drag.onStartTrackingTouch(screen.seekBar);
        screen.seekBar.setProgress(599100);
        drag.onStopTrackingTouch(screen.seekBar);
        // 599100 falls in the last second of the 600000 ms track, so the release moves the bar
        // back 1000 ms to 598100 and the service lands at 598 seconds or later.
        assertEquals(598100, screen.seekBar.getProgress());
        assertTrue(binder.getPlaySeconds() >= 598);

        // With the service lost, a drag does nothing and ends.
        ((ServiceConnection) ReflectionHelpers.getField(screen, "serviceConnection")).onServiceDisconnected(null);
        drag.onStartTrackingTouch(screen.seekBar);
        drag.onStopTrackingTouch(screen.seekBar);
        // trackingTouch is the screen's drag flag; false shows the drag ended instead of staying
        // open.
        assertFalse(screen.trackingTouch);
    }

    @Test
    public void repeatCyclesAndShuffleToggles() throws Exception {
        open(0);
        // Icons indexed by repeat mode; the queue starts at mode 2, and each click steps 2 to 0 to
        // 1 to 2.
        int[] icons = {R.drawable.main_loop_none, R.drawable.main_loop_one, R.drawable.main_loop_all};
        assertShows(screen.repeatButton, icons[2]);
        for (int mode = 0; mode < 3; mode++) {
            screen.repeatButton.performClick();
            assertEquals(mode, binder.getRepeatMode());
            assertShows(screen.repeatButton, icons[mode]);
        }
        screen.shuffleButton.performClick();
        assertTrue(binder.isShuffleEnabled());
        assertShows(screen.shuffleButton, R.drawable.main_shuffle_on);
        screen.shuffleButton.performClick();
        assertFalse(binder.isShuffleEnabled());
        assertShows(screen.shuffleButton, R.drawable.main_shuffle_off);
    }

    @Test
    public void menuItemsAndButtonsOpenTheirScreens() throws Exception {
        open(0);
        // Each menu item is reached by pressing MENU and clicking its row, then the started intent
        // is checked for its target class.
        opened(SleepTimerActivity.class, fromMenu("Sleep timer"));
        // Settings reaches the service this screen is bound to.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                opened(SettingsActivity.class, fromMenu("Settings"))).setup().get();
        // Read before the click so the test holds whatever the stored setting is.
        boolean lockScreen = service.useLockScreen;
        settings.findPreference("use_lockscreen").performClick(settings.getPreferenceScreen());
        assertEquals(!lockScreen, service.useLockScreen);
        Intent songInfo = opened(SongInfoActivity.class, fromMenu("Song info"));
        // The song-info intent carries the current track's id under songId.
        assertEquals(binder.getCurrentTrackId(), songInfo.getLongExtra("songId", 0));
        opened(CompanyInfoActivity.class, fromMenu("Info"));

        screen.findViewById(R.id.btnNowPlaying).performClick();
        Intent list = opened(TrackBrowserActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_EDIT, list.getAction());
        assertEquals("nowplaying", list.getStringExtra("playlist"));
        screen.findViewById(R.id.btnVolumeEffect).performClick();
        var volume = shadowOf(screen).getNextStartedActivityForResult();
        opened(VolumeEffectActivity.class, volume.intent);
        // Volume effect is opened for a result with request code 1234.
        assertEquals(1234, volume.requestCode);

        // A menu with no items does not show, and can still be filled.
        PopupMenu empty = new PopupMenu(screen, null, screen.getLayoutInflater(), R.id.llController);
        // show reports false for an empty menu, and filling it with an empty list afterwards must
        // not throw.
        assertFalse(empty.show());
        empty.setItems(new ArrayList<>());
    }

    /**
     * Returns the intent so callers can check its extras or build the activity from it.
     */
    private static Intent opened(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent fromMenu(String caption) {
        // Only a MENU key-down is sent; the screen opens its popup from onKeyDown.
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches captions by case-insensitive containment; the matched view is
        // the caption and its parent is the clickable row.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewsWithText(found, caption,
                View.FIND_VIEWS_WITH_TEXT);
        // "Info" also matches "Song info": the item is the last match.
        ((View) found.get(found.size() - 1).getParent()).performClick();
        // Choosing an item must close the popup.
        assertFalse(screen.popupMenu.isShown());
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertShows(ImageView view, int drawableId) {
        // Compares the resource id the shadow recorded when the drawable was created.
        assertEquals(drawableId, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private void swipe(float fromX, float toX) {
        View art = screen.albumArtView;
        // Falls back to 100 px when the view has no laid-out width, so the swipe still covers a
        // distance; at 100 px, 0.8 to 0.1 runs from x 80 to x 10.
        float width = Math.max(art.getWidth(), 100);
        // A down and an up with no move events in between, both at time 0 and y 0.
        art.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width * fromX, 0, 0));
        art.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, width * toX, 0, 0));
    }
}
