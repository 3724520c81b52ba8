package com.maven.sunsetplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Binder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.maven.InfoClass.CompanyInfoActivity;
import com.maven.InfoClass.SettingsActivity;
import com.maven.InfoClass.SongInfoActivity;
import com.maven.etc.SleepTimerActivity;
import com.maven.testing.MediaLibrary;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The now-playing screen against a recording service: each control calls the service and updates the screen. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingControlsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<String>();
    private final Map<String, Object> answers = new HashMap<String, Object>();
    private ControllerActivity screen;

    @Before
    public void openScreen() {
        MediaLibrary.install();
        final Binder binder = new Binder();
        IPlaybackService service = (IPlaybackService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IPlaybackService.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("asBinder")) {
                        return binder;
                    } else if (name.equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    } else if (name.equals("equals")) {
                        return proxy == args[0];
                    } else if (name.equals("toString")) {
                        return "recording service";
                    }
                    calls.add(args == null ? name : name + " " + Arrays.toString(args));
                    Class<?> type = method.getReturnType();
                    if (answers.containsKey(name)) {
                        return answers.get(name);
                    }
                    return type == boolean.class ? (Object) false : type == int.class ? (Object) 0
                            : type == long.class ? (Object) 0L : null;
                });
        binder.attachInterface(service, "com.maven.sunsetplayer.IPlaybackService");
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class), binder);
        answers.put("getTitle", "Evening Bell");
        answers.put("getArtist", "Maven Band");
        answers.put("getDurationSeconds", 180);
        screen = Robolectric.buildActivity(ControllerActivity.class).setup().get();
        idle();
    }

    @Test
    public void connectingShowsTheTrackAndPreparesPlayback() {
        assertTrue(calls.contains("playOrPause"));
        assertEquals("Evening Bell", screen.titleText.getText().toString());
        assertEquals("Maven Band", screen.artistText.getText().toString());
        assertEquals("3:00", screen.totalTimeText.getText().toString());
        assertEquals(180000, screen.seekBar.getMax());
    }

    @Test
    public void playPauseStartsAndPausesTheService() {
        calls.clear();
        screen.playPauseButton.performClick();
        assertEquals(Arrays.asList("isPlaying", "setPositionIndex [0]", "startNotification"), calls);
        assertShows(screen.playPauseButton, R.drawable.selector_main_control_pause);

        answers.put("isPlaying", true);
        calls.clear();
        screen.playPauseButton.performClick();
        assertEquals(Arrays.asList("isPlaying", "stopPlayback [false]"), calls);
        assertShows(screen.playPauseButton, R.drawable.selector_main_control_play);
    }

    @Test
    public void nextPreviousAndSwipesChangeTrack() {
        answers.put("getCurrentIndex", 1);
        screen.seekBar.setProgress(5000);
        calls.clear();
        screen.nextButton.performClick();
        assertEquals(Arrays.asList("skipNext", "getCurrentIndex"), calls);
        assertEquals(1, screen.currentTrack);
        assertEquals(0, screen.seekBar.getProgress());
        assertEquals("0:00", screen.currentTimeText.getText().toString());
        // Locked until the service reports the new track.
        assertFalse(screen.nextButton.isClickable());
        screen.updateTrackInfo();
        assertTrue(screen.nextButton.isClickable());

        calls.clear();
        screen.previousButton.performClick();
        assertEquals(Arrays.asList("restartPlayback", "getCurrentIndex"), calls);
        assertFalse(screen.seekBar.isEnabled());
        screen.updateTrackInfo();

        calls.clear();
        swipe(screen.albumArtView, 0.8f, 0.1f);
        swipe(screen.albumArtView, 0.1f, 0.8f);
        assertEquals(Arrays.asList("skipNext", "getCurrentIndex", "restartPlayback", "getCurrentIndex"), calls);
    }

    @Test
    public void stopResetsTheScreen() {
        screen.playPauseButton.performClick();
        screen.seekBar.setProgress(60000);
        calls.clear();
        screen.stopButton.performClick();
        assertEquals(Arrays.asList("stopService"), calls);
        assertEquals(0, screen.seekBar.getProgress());
        assertFalse(screen.seekBar.isEnabled());
        assertEquals("0:00", screen.currentTimeText.getText().toString());
        assertShows(screen.playPauseButton, R.drawable.selector_main_control_play);
    }

    @Test
    public void draggingTheBarPausesSeeksAndResumes() {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(screen.seekBar).getOnSeekBarChangeListener();
        calls.clear();
        listener.onStartTrackingTouch(screen.seekBar);
        assertEquals(Arrays.asList("stopPlayback [true]"), calls);
        screen.seekBar.setProgress(179500);
        assertEquals("2:59", screen.currentTimeText.getText().toString());
        calls.clear();
        listener.onStopTrackingTouch(screen.seekBar);
        // A release in the last second seeks one second earlier, then playback resumes.
        assertEquals(Arrays.asList("seekTo [178500]", "isPlaying", "setPositionIndex [0]", "startNotification"), calls);
        assertEquals(178500, screen.seekBar.getProgress());
    }

    @Test
    public void repeatCyclesAndShuffleToggles() {
        calls.clear();
        screen.repeatButton.performClick();
        assertShows(screen.repeatButton, R.drawable.main_loop_one);
        screen.repeatButton.performClick();
        assertShows(screen.repeatButton, R.drawable.main_loop_all);
        screen.repeatButton.performClick();
        assertShows(screen.repeatButton, R.drawable.main_loop_none);
        assertEquals(Arrays.asList("setRepeatMode [1]", "setRepeatMode [2]", "setRepeatMode [0]"), calls);

        calls.clear();
        screen.shuffleButton.performClick();
        assertShows(screen.shuffleButton, R.drawable.main_shuffle_on);
        screen.shuffleButton.performClick();
        assertShows(screen.shuffleButton, R.drawable.main_shuffle_off);
        assertEquals(Arrays.asList("setShuffleEnabled [true]", "setShuffleEnabled [false]"), calls);
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        answers.put("getCurrentTrackId", 7L);
        assertEquals(SleepTimerActivity.class.getName(), openFromMenu("Sleep timer").getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), openFromMenu("Settings").getComponent().getClassName());
        Intent songInfo = openFromMenu("Song info");
        assertEquals(SongInfoActivity.class.getName(), songInfo.getComponent().getClassName());
        assertEquals(7L, songInfo.getLongExtra("songId", 0));
        assertEquals(CompanyInfoActivity.class.getName(), openFromMenu("Info").getComponent().getClassName());
    }

    @Test
    public void screenButtonsOpenTheNowPlayingListAndEffects() {
        screen.findViewById(R.id.btnNowPlaying).performClick();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, list.getAction());
        assertEquals("nowplaying", list.getStringExtra("playlist"));
        screen.findViewById(R.id.btnVolumeEffect).performClick();
        assertEquals(1234, shadowOf(screen).getNextStartedActivityForResult().requestCode);
    }

    private Intent openFromMenu(String caption) {
        screen.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        findCaption(content, caption).performClick();
        assertFalse(screen.popupMenu.isShown());
        return shadowOf(app).getNextStartedActivity();
    }

    /** The clickable menu item whose caption is the given text. */
    private static View findCaption(View view, String caption) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findCaption(group.getChildAt(i), caption);
                if (found != null) {
                    return found;
                }
            }
        } else if (view instanceof TextView && caption.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        return null;
    }

    private void assertShows(ImageView view, int drawableId) {
        assertTrue(image(app.getResources().getDrawable(drawableId)).sameAs(image(view.getDrawable())));
    }

    /** The image of a drawable; for a selector, that of its default item. */
    private static Bitmap image(Drawable drawable) {
        if (drawable instanceof StateListDrawable) {
            StateListDrawable selector = (StateListDrawable) drawable;
            drawable = selector.getStateDrawable(selector.getStateCount() - 1);
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        float width = Math.max(view.getWidth(), 100);
        float y = view.getHeight() / 4f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width * fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, width * toX, y, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
