/*
 * Robolectric test that walks the launch path screen by screen, saving a PNG of each screen. It
 * seeds the media library, builds one PlaybackService and makes every bind return that service's
 * binder. It then drives the splash, notice, browser and controller activities in order, reading
 * each started intent to build the next activity. shot() idles the main looper and hands queued
 * start requests to the service before drawing. The @After step stops playback until the binder
 * reports it stopped.
 */
package com.maven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.maven.InfoClass.LogoActivity;
import com.maven.InfoClass.NoticePopupActivity;
import com.maven.list.MusicBrowserActivity;
import com.maven.sunsetplayer.ControllerActivity;
import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.PlaybackServiceStub;
import com.maven.sunsetplayer.R;
import com.maven.testing.MediaLibrary;
import com.maven.testing.RunningService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Starts the app as a person would: the launcher with the media provider filled from the audio
 * files of -Dmusic.dir (default samples/), through the splash and the notice to the library
 * browser, then the first song on the now-playing screen. Each screen goes to target/tour/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTourTest {
    /**
     * Screens land here as NAME.png, for example target/tour/1-splash.png.
     */
    private final File out = new File("target/tour");
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<PlaybackService> service;

    @Test
    public void launcherReachesTheBrowserAndPlaysTheFirstSong() throws Exception {
        MediaLibrary.install();
        // (?i) makes the extension match case-insensitive, so "a.MP3" counts.
        File[] files = new File(System.getProperty("music.dir", "samples"))
                .listFiles((dir, name) -> name.matches("(?i).*\\.(mp3|wav|ogg|flac)"));
        // Sorted so that files[0] is the song the final title check expects first in the list.
        Arrays.sort(files);
        for (File file : files) {
            // Strips only the last extension: "Evening Bell.mp3" becomes "Evening Bell". The
            // parent folder's name is passed in the album position.
            String title = file.getName().replaceFirst("\\.[^.]+$", "");
            MediaLibrary.add(file, title, "<unknown>", file.getParentFile().getName(), -1);
        }
        out.mkdirs();
        // The host's part: one running service for every bind, and each start request delivered to it.
        service = Robolectric.buildService(PlaybackService.class).create();
        // onBind(null) is taken once here, so every bindService on this component gets the same
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlaybackService.class), service.get().onBind(null));

        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        shot(logo, "1-splash");
        // Advances the paused main looper by 1.5 seconds, so posts delayed up to then run before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent noticeIntent = shadowOf(logo).getNextStartedActivityForResult().intent;
        NoticePopupActivity notice = Robolectric.buildActivity(NoticePopupActivity.class, noticeIntent).setup().get();
        shot(notice, "2-notice");
        notice.findViewById(R.id.btnConfirm).performClick();
        // Feeds the notice's result code back to the splash, which is what lets the splash start
        // the browser read next.
        shadowOf(logo).receiveResult(noticeIntent, shadowOf(notice).getResultCode(), null);

        Intent browserIntent = shadowOf(logo).getNextStartedActivity();
        assertEquals(MusicBrowserActivity.class.getName(), browserIntent.getComponent().getClassName());
        MusicBrowserActivity browser = Robolectric.buildActivity(MusicBrowserActivity.class, browserIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView songs = (ListView) browser.findViewById(R.id.lvSongs);
        // One list row per sample file.
        assertEquals(files.length, songs.getAdapter().getCount());
        shot(browser, "3-browser");
        // Row 0 is clicked with its own view and id, as a real tap would supply them.
        songs.performItemClick(songs.getChildAt(0), 0, songs.getAdapter().getItemId(0));

        Intent playIntent = shadowOf(browser).getNextStartedActivity();
        ControllerActivity player = Robolectric.buildActivity(ControllerActivity.class, playIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String title = ((TextView) player.findViewById(R.id.tvTitle)).getText().toString();
        assertEquals(files[0].getName().replaceFirst("\\.[^.]+$", ""), title);
        // Waits until the service, reached through the same binder, reports that it is playing.
        RunningService.waitFor("playback", () -> PlaybackServiceStub.asInterface(service.get().onBind(null)).isPlaying());
        shot(player, "4-now-playing");
    }

    @After
    public void stopPlayback() throws Exception {
        // Playback ends with the test, so no later test's looper hears from this service.
        IPlaybackService binder = RunningService.binder(service.get());
        // stop() and settle() repeat until isPlaying is false, so a start request still in flight
        // cannot leave the service playing.
        do {
            binder.stop();
            RunningService.settle();
        } while (binder.isPlaying());
    }

    private void shot(Activity activity, String name) throws IOException {
        // Idles first, so pending layout and posts are done before the picture is taken.
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            // Delivers each queued startService intent to the one service, with flags 0 and start
            // id 1.
            service.withIntent(start).startCommand(0, 1);
        }
        View root = activity.getWindow().getDecorView();
        // A decor view that was never laid out has zero size, so the picture falls back to 480 by
        // 800.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            // For PNG the quality value is ignored. The assertion fails if the encoder reports
            // that it could not write.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, png));
        }
    }
}
