/*
 * Runs the library browser, the now-playing controller and the now-playing list against the real
 * playback service, which the browser binds through MediaQueries. Each test picks a song by title
 * from the browser's cursor rows, follows the activity intent that pick starts to the controller,
 * and then waits on the service's playback thread and the main looper so the controller shows what
 * the service reported. The library holds two copies of one sample under different titles, so
 * tracks differ by title and path while both decode the same way. Assertions read the service's
 * songList, currentIndex, currentPath and reachedEnd fields directly.
 */
package com.maven.sunsetplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import com.maven.InfoClass.SettingsStore;
import com.maven.list.MediaQueries;
import com.maven.list.MusicBrowserActivity;
import com.maven.list.TrackBrowserActivity;
import com.maven.testing.MediaLibrary;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The library browser, the now-playing screen and the now-playing list with the real playback service. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPlaybackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final File bellFile = MediaLibrary.sample("Evening Bell.mp3");
    private File chimeFile;
    private long bell;
    private long chime;

    @Before
    public void fillLibrary() throws Exception {
        // Cleared in tearDown, since system properties are shared by the whole JVM.
        System.setProperty("robolectric.bindRealServices", "true");
        MediaLibrary.install();
        // Repeat off: a track that ends stops the service instead of playing on.
        new SettingsStore(app.getSharedPreferences("SaveModule", 0)).setPlayMode(0);
        chimeFile = folder.newFile("Night Chime.mp3");
        // The same bytes under a second name give another playable file with its own path.
        Files.copy(bellFile.toPath(), chimeFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        bell = MediaLibrary.add(bellFile, "Evening Bell", "Maven Band", "Bells", 2);
        chime = MediaLibrary.add(chimeFile, "Night Chime", "Maven Band", "Chimes", 1);
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void choosingASongPlaysItOnTheNowPlayingScreen() throws Exception {
        ControllerActivity screen = choose("Night Chime");
        PlaybackService service = service();
        // The queue holds both songs with the bell first, and the chosen chime is index 1.
        assertArrayEquals(new long[] {bell, chime}, service.songList);
        assertEquals(1, service.currentIndex);
        assertEquals(chimeFile.getAbsolutePath(), service.currentPath);
        // The track was decoded to its end.
        assertTrue(service.reachedEnd);
        assertEquals("Night Chime", screen.titleText.getText().toString());
        assertEquals("Maven Band", screen.artistText.getText().toString());
        // 0:02 is the sample's length, which both copies share.
        assertEquals("0:02", screen.totalTimeText.getText().toString());
    }

    @Test
    public void anUnplayableSongShowsTheToastAndStepsBack() throws Exception {
        File broken = folder.newFile("Broken.mp3");
        FileOutputStream out = new FileOutputStream(broken);
        // Plain text under an .mp3 name, which the service cannot decode.
        out.write("not audio".getBytes("UTF-8"));
        out.close();
        MediaLibrary.add(broken, "Zz Broken", "Nobody", "None", 3);
        ControllerActivity screen = choose("Zz Broken");
        assertTrue(ShadowToast.showedToast("cannot play unknown type file"));
        // After the failure the service is back on index 1, the chime, and the screen keeps its
        // title.
        assertEquals(1, service().currentIndex);
        assertEquals(chimeFile.getAbsolutePath(), service().currentPath);
        assertEquals("Night Chime", screen.titleText.getText().toString());
    }

    @Test
    public void theNowPlayingListPlaysTheChosenRow() throws Exception {
        ControllerActivity screen = choose("Evening Bell");
        assertEquals(bellFile.getAbsolutePath(), service().currentPath);
        screen.findViewById(R.id.btnNowPlaying).performClick();
        TrackBrowserActivity list = Robolectric.buildActivity(TrackBrowserActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        ListView rows = (ListView) list.findViewById(R.id.lvSongs);
        // The now-playing list shows the queue's titles as plain strings, in queue order.
        assertEquals(2, rows.getCount());
        assertEquals("Evening Bell", rows.getItemAtPosition(0));
        assertEquals("Night Chime", rows.getItemAtPosition(1));
        // A null view with position 1 picks the chime; the list must then finish.
        rows.performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        settle();
        assertEquals(1, service().currentIndex);
        assertEquals(chimeFile.getAbsolutePath(), service().currentPath);
        assertEquals("Night Chime", screen.titleText.getText().toString());
    }

    /** Picks the song in the library browser and opens the now-playing screen it starts. */
    private ControllerActivity choose(String title) throws Exception {
        MusicBrowserActivity browser = Robolectric.buildActivity(MusicBrowserActivity.class).setup().get();
        idle();
        // Robolectric records the browser's startService without delivering it: deliver it as the system does.
        service().onStartCommand(new Intent(app, PlaybackService.class), 0, 1);
        ListView songs = (ListView) browser.findViewById(R.id.lvSongs);
        int row = 0;
        // Column 1 of each row's cursor holds the title; a title not in the list walks past the
        // last row and fails with an exception.
        while (!title.equals(((Cursor) songs.getItemAtPosition(row)).getString(1))) {
            row++;
        }
        songs.performItemClick(null, row, songs.getItemIdAtPosition(row));
        Intent next = shadowOf(app).getNextStartedActivity();
        // The pick must start the controller and nothing else first.
        assertEquals(ControllerActivity.class.getName(), next.getComponent().getClassName());
        ControllerActivity screen = Robolectric.buildActivity(ControllerActivity.class, next).setup().get();
        settle();
        return screen;
    }

    private static PlaybackService service() {
        // MediaQueries.service holds the binder the browser bound; its service field leads to the
        // PlaybackService instance.
        return ((PlaybackServiceImpl) MediaQueries.service).service;
    }

    /** Lets the playback thread finish, then delivers what it sent to the screen. */
    private static void settle() throws InterruptedException {
        // Repeated three times, and the thread re-read each round, so that a playback thread
        // started by messages the previous idle handled is also joined; each join waits at most 20
        // seconds.
        for (int i = 0; i < 3; i++) {
            Thread thread = service().playbackThread;
            if (thread != null) {
                thread.join(20000);
            }
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
