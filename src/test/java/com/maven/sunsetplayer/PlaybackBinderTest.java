/*
 * Binds the real PlaybackService under Robolectric and checks its binder from the client side.
 * bindService installs the test media library with three songs and binds. It then idles the main
 * looper so the connection callback stores the binder in stub before any test body runs.
 * driveModesAndQueue holds the shared checks and runs once against the local stub and once against
 * a proxy whose every call goes through transact. The third test registers callbacks through a
 * proxy and triggers service events. The system property set before binding is cleared after each
 * test.
 */
package com.maven.sunsetplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.maven.InfoClass.SettingsStore;
import com.maven.testing.MediaLibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A client bound to the running PlaybackService drives it through IPlaybackService, locally and over transact. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackBinderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private IBinder stub;
    /**
     * Media ids of the three songs added in bindService; the first and third use the same sample
     * file but are separate entries with their own titles.
     */
    private long[] ids;

    @Before
    public void bindService() {
        // Set before the bind so it is in force when the connection is made, and cleared in
        // clearProperty so it does not carry into other test classes.
        System.setProperty("robolectric.bindRealServices", "true");
        MediaLibrary.install();
        ids = new long[] {
                MediaLibrary.add(MediaLibrary.sample("Sunset Tone.wav"), "Sunset Tone", "Maven Band", "Tones", 1),
                MediaLibrary.add(MediaLibrary.sample("Evening Bell.mp3"), "Evening Bell", "Maven Band", "Bells", 2),
                MediaLibrary.add(MediaLibrary.sample("Sunset Tone.wav"), "Sunset Tone 2", "Maven Band", "Tones", 1) };
        app.bindService(new Intent(app, PlaybackService.class), new android.content.ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Runs on the main looper, so stub stays null until idle() below drains it.
                stub = binder;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        idle();
    }

    @After
    public void clearProperty() {
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void boundClientDrivesModesAndQueue() throws Exception {
        IPlaybackService service = PlaybackServiceStub.asInterface(stub);
        // asInterface hands back the binder object itself when it lives in this process, so the
        // queue calls below are direct method calls with no parcelling.
        assertSame(stub, service);
        driveModesAndQueue(service);
        // The modes and the queue are kept in the service's settings.
        SettingsStore store = new SettingsStore(app.getSharedPreferences("SaveModule", 0));
        assertEquals(1, store.getPlayMode());
        assertTrue(store.isShuffle());
        // Two songs are saved, not the three the queue held mid-test nor the one it ends with:
        // what the store holds is the list given to setSongList, and appendTracks and the later
        // moves and removals are not in it.
        assertArrayEquals(new long[] {ids[0], ids[1]}, store.getLongArray("songList"));
        // A shorter array saved under another key leaves the queue whole.
        store.saveLongArray("other", new long[] {ids[2]});
        assertArrayEquals(new long[] {ids[0], ids[1]}, store.getLongArray("songList"));
    }

    @Test
    public void proxyCarriesTheSameCallsOverTransact() throws Exception {
        // A binder with no local interface, as one from another process: every call is parcelled through onTransact.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwarding to stub.transact hands each parcel to the real stub's onTransact, so
                // both the proxy's writing side and the stub's reading side run.
                return stub.transact(code, data, reply, flags);
            }
        };
        IPlaybackService proxy = PlaybackServiceStub.asInterface(remote);
        assertTrue(proxy instanceof PlaybackServiceProxy);
        driveModesAndQueue(proxy);
    }

    @Test
    public void registeredCallbacksHearTheServiceEvents() throws Exception {
        // The proxy is built directly, so registerCallback and the other calls here reach the
        // service over transact rather than as local calls.
        IPlaybackService proxy = new PlaybackServiceProxy(stub);
        final List<String> events = new ArrayList<String>();
        IRemoteServiceCallback callback = new RemoteServiceCallbackStub() {
            @Override
            public void onPlaybackError(int code) {
                events.add("error " + code);
            }

            @Override
            public void onPlaybackChanged() {
                events.add("changed");
            }

            @Override
            public void onPlayStateChanged(boolean playing) {
                events.add("playing " + playing);
            }
        };
        IAlbumArtCallback artCallback = new AlbumArtCallbackStub() {
            @Override
            public void notifyAlbumArt() {
                events.add("art");
            }
        };
        proxy.registerCallback(callback);
        proxy.registerAlbumArtCallback(artCallback);
        Intent noisy = new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

        // The sleep timer stops playback and reports a change; the output becoming noisy pauses.
        ((PlaybackServiceImpl) stub).service.onStartCommand(
                new Intent(PlaybackService.ACTION_SLEEP_TIMER), 0, 1);
        idle();
        app.sendBroadcast(noisy);
        idle();
        // A queued song whose file is gone reports error 199.
        long missing = MediaLibrary.add(new File("samples/missing.mp3"), "Gone", "Nobody", "None", 3);
        proxy.setSongList(new long[] {missing});
        proxy.play();
        idle();
        proxy.cacheAllAlbumArt();
        idle();
        // The order is fixed by the steps above: changed from the sleep timer, playing false from
        // the noisy broadcast, error 199 from play, then art from the cache pass.
        assertEquals(Arrays.asList("changed", "playing false", "error 199", "art"), events);

        proxy.unregisterCallback(callback);
        proxy.unregisterAlbumArtCallback(artCallback);
        app.sendBroadcast(noisy);
        proxy.cacheAllAlbumArt();
        idle();
        // With both callbacks unregistered, neither a second noisy broadcast nor another cache
        // pass adds an event, so the list stays at four.
        assertEquals(4, events.size());
    }

    /** Repeat and shuffle modes, then the queue calls and the current index they move. */
    private void driveModesAndQueue(IPlaybackService service) throws RemoteException {
        service.setRepeatMode(1);
        service.setShuffleEnabled(true);
        assertEquals(1, service.getRepeatMode());
        assertTrue(service.isShuffleEnabled());

        service.setSongList(new long[] {ids[0], ids[1]});
        service.appendTracks(new long[] {ids[2]});
        assertArrayEquals(new long[] {ids[0], ids[1], ids[2]}, service.getSongList());
        // setPlayPosition returns true when it moves the index and false when the index is already
        // there, so the repeated call to 2 returns false.
        assertTrue(service.setPlayPosition(2));
        assertFalse(service.setPlayPosition(2));
        // The current track moves with its row.
        service.moveTrack(2, 0);
        assertArrayEquals(new long[] {ids[2], ids[0], ids[1]}, service.getSongList());
        assertEquals(0, service.getCurrentIndex());
        assertEquals(ids[2], service.getCurrentTrackId());
        // Removing a row before the current one shifts the index down.
        service.setPlayPosition(2);
        // removeTrack returns 1 here, the count of rows removed for that id.
        assertEquals(1, service.removeTrack(ids[0]));
        assertArrayEquals(new long[] {ids[2], ids[1]}, service.getSongList());
        assertEquals(1, service.getCurrentIndex());
        // Removing the current, last row wraps the index to the first.
        assertEquals(1, service.removeTrack(ids[1]));
        assertArrayEquals(new long[] {ids[2]}, service.getSongList());
        assertEquals(0, service.getCurrentIndex());
    }

    /**
     * Runs everything posted to the main looper, so broadcasts, the connection callback and
     * service events are delivered before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
