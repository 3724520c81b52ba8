/*
 * Runs the three home-screen widget providers against a real PlaybackService over a library of two
 * rows that share one sample file. Setup mounts storage, fills the library and starts the service
 * before any widget is created, so each provider's onUpdate command finds the service. Tests read
 * the views the widget manager shadow holds for each id, click their buttons and hand the started
 * command to the service. They then settle the playback thread so the service's pushes reach all
 * three widgets.
 */
package com.maven.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.maven.EffectActivities.EffectHotkeyActivity;
import com.maven.InfoClass.SettingsStore;
import com.maven.list.MusicBrowserActivity;
import com.maven.sunsetplayer.ControllerActivity;
import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.R;
import com.maven.testing.MediaLibrary;
import com.maven.testing.RunningService;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowEnvironment;

/** The three home-screen widgets, placed beside a running PlaybackService. */
@RunWith(RobolectricTestRunner.class)
public class AppWidgetTest {
    /**
     * Index i ties SIZES, providers and ids together, and each size is also the suffix of that
     * widget's layout and view ids.
     */
    private static final String[] SIZES = {"4x1", "4x2", "4x4"};

    private final Application app = RuntimeEnvironment.getApplication();
    private PlaybackService service;
    private IPlaybackService binder;
    private ShadowAppWidgetManager widgets;
    private final int[] ids = new int[3];

    @Before
    public void placeWidgets() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MediaLibrary.install();
        MediaLibrary.add(MediaLibrary.sample("Evening Bell.mp3"), "Evening Bell", "Maven Band", "Bells", 2);
        // Both rows point at the same sample, so both get a decodable duration; this second title
        // and artist are what a next press shows.
        MediaLibrary.add(MediaLibrary.sample("Evening Bell.mp3"), "Second Bell", "Dusk Trio", "Chimes", 3);
        service = RunningService.start();
        binder = RunningService.binder(service);
        // Repeat off and a stop give a known start: the 4x4 shows main_loop_none and a tap opens
        // the library.
        binder.setRepeatMode(0);
        binder.stop();

        widgets = shadowOf(AppWidgetManager.getInstance(app));
        List<Class<? extends AppWidgetProvider>> providers = Arrays.asList(
                MediaAppWidgetProvider_4x1.class, MediaAppWidgetProvider_4x2.class, MediaAppWidgetProvider_4x4.class);
        for (int i = 0; i < 3; i++) {
            // For i = 1 the layout looked up is album_appwidget_4x2.
            ids[i] = widgets.createWidget(providers.get(i), id("album_appwidget_" + SIZES[i], "layout"));
        }
    }

    private int id(String name, String type) {
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    private View view(int i, String name) {
        // getViewFor gives the view last built for that widget; for i = 0 and "title" the id
        // looked up is title_4x1.
        return widgets.getViewFor(ids[i]).findViewById(id(name + "_" + SIZES[i], "id"));
    }

    private String text(int i, String name) {
        return String.valueOf(((TextView) view(i, name)).getText());
    }

    private static int image(View view) {
        // Icons are compared by the drawable resource id each image was created from.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Clicks a widget button and hands the service the command it started. */
    private void press(View button) throws Exception {
        button.performClick();
        // A button click only records the started service, so the test delivers the command itself
        // after checking that it targets PlaybackService.
        Intent command = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, PlaybackService.class), command.getComponent());
        service.onStartCommand(command, 0, 1);
        // Without this, the widgets would still show the state from before the command.
        RunningService.settle();
    }

    private void assertTrack(String title, String artist, int playIcon) {
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, view(i, "title").getVisibility());
            assertEquals(title, text(i, "title"));
            assertEquals(artist, text(i, "artist"));
            assertEquals(playIcon, image(view(i, "btnWidgetPlay")));
        }
    }

    private void assertTapOpens(Class<?> screen) {
        for (int i = 0; i < 3; i++) {
            // The click goes to each layout's root view, and each started activity is consumed in
            // turn, so one is expected per widget.
            widgets.getViewFor(ids[i]).findViewById(id("album_appwidget_" + SIZES[i], "id")).performClick();
            assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void placedWidgetsShowInitialViewsThenTheServiceFillsThem() throws Exception {
        String initial = app.getString(R.string.widget_initial_text);
        for (int i = 0; i < 3; i++) {
            // Before settling, the views are the providers' initial ones: title hidden, the artist
            // line holding the initial text, and the 4x2 and 4x4 effect labels showing EQ.
            assertEquals(View.GONE, view(i, "title").getVisibility());
            assertEquals(initial, text(i, "artist"));
        }
        assertEquals("EQ", text(1, "effect"));
        assertEquals("EQ", text(2, "effect"));

        // Each onUpdate asked the service (its command receiver) to fill its widgets.
        RunningService.settle();
        assertTrack("Evening Bell", "Maven Band", R.drawable.selector_widget_4x4_play);
        String effect = new SettingsStore(app.getSharedPreferences("SaveModule", 0)).getCurrentEffectName();
        // The 4x2 and 4x4 effect labels are checked against the effect name kept in the SaveModule
        // preferences.
        assertEquals(effect, text(1, "effect"));
        assertEquals(effect, text(2, "effect"));
        View widget4x4 = widgets.getViewFor(ids[2]);
        assertEquals(R.drawable.main_loop_none, image(widget4x4.findViewById(R.id.btnWidgetPlayMode)));
        assertEquals(R.drawable.main_shuffle_off, image(widget4x4.findViewById(R.id.btnWidgetShuffleMode)));
        assertTapOpens(MusicBrowserActivity.class);

        // Without a card no track is shown, whatever the service holds.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // A command makes the service push widget views again, and with the card removed they show
        // the missing-card text.
        service.onStartCommand(new Intent(PlaybackService.ACTION_SHUFFLE_MODE), 0, 1);
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, view(i, "title").getVisibility());
            assertEquals(app.getString(R.string.sdcard_missing_title_nosdcard), text(i, "artist"));
        }
    }

    @Test
    public void buttonsDriveTheServiceAndEveryWidgetFollows() throws Exception {
        RunningService.settle();
        // Play on the 4x1 turns all three widgets to the pause icon and puts the service in the
        // foreground; while it plays, a tap opens ControllerActivity instead of the library.
        press(view(0, "btnWidgetPlay"));
        assertTrack("Evening Bell", "Maven Band", R.drawable.selector_widget_4x4_pause);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertTapOpens(ControllerActivity.class);

        // Next on the 4x2 and previous on the 4x4 move between the two rows, so any widget's
        // buttons drive the one service.
        press(view(1, "btnWidgetNext"));
        assertTrack("Second Bell", "Dusk Trio", R.drawable.selector_widget_4x4_pause);
        press(view(2, "btnWidgetPrev"));
        assertTrack("Evening Bell", "Maven Band", R.drawable.selector_widget_4x4_pause);

        View widget4x4 = widgets.getViewFor(ids[2]);
        press(widget4x4.findViewById(R.id.btnWidgetPlayMode));
        // One press moves repeat mode from 0 to 1, whose icon is main_loop_one.
        assertEquals(1, binder.getRepeatMode());
        assertEquals(R.drawable.main_loop_one, image(widgets.getViewFor(ids[2]).findViewById(R.id.btnWidgetPlayMode)));
        press(widgets.getViewFor(ids[2]).findViewById(R.id.btnWidgetShuffleMode));
        assertEquals(R.drawable.main_shuffle_on, image(widgets.getViewFor(ids[2]).findViewById(R.id.btnWidgetShuffleMode)));
    }

    @Test
    public void anEffectChangeUpdatesTheEffectLabels() throws Exception {
        RunningService.settle();
        // The home screen builds each widget from its last push alone.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        EffectHotkeyActivity hotkey = Robolectric.buildActivity(EffectHotkeyActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The effect button is found by its tag, and the name stored for it is just MEX.
        hotkey.getWindow().getDecorView().findViewWithTag("MEX(Maestro)").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String effect = new SettingsStore(app.getSharedPreferences("SaveModule", 0)).getCurrentEffectName();
        assertEquals("MEX", effect);
        // Because views are rebuilt from each push, matching labels show that the effect name was
        // part of the last push to each widget.
        assertEquals(effect, text(1, "effect"));
        assertEquals(effect, text(2, "effect"));
        // Nothing plays, so a tap still opens the library.
        assertTapOpens(MusicBrowserActivity.class);
    }
}
