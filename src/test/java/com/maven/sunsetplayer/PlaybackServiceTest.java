/*
 * Starts PlaybackService under Robolectric against a test media library and drives it through its
 * PlaybackServiceImpl binder, intents, broadcasts and telephony state. Each test adds songs first,
 * because start() creates the service, which loads its queue from the library at that point.
 * Playback runs on a real thread, so tests poll with waitFor, join the thread in awaitEnd or
 * stopThread, and call idle() to deliver what the service posts to the main looper. The test
 * callback records errors, play-state changes and playback-change counts into fields that the
 * assertions read. tearDown clears the repeat mode and stops any thread still running so one
 * test's playback does not outlive it.
 */
package com.maven.sunsetplayer;

import static org.bytedeco.ffmpeg.global.avcodec.*;
import static org.bytedeco.ffmpeg.global.avformat.*;
import static org.bytedeco.ffmpeg.global.avutil.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.maven.testing.RunningService.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.maven.InfoClass.SettingsStore;
import com.maven.etc.LockScreenActivity;
import com.maven.testing.MediaLibrary;

import org.bytedeco.ffmpeg.avcodec.AVCodec;
import org.bytedeco.ffmpeg.avcodec.AVCodecContext;
import org.bytedeco.ffmpeg.avformat.AVFormatContext;
import org.bytedeco.ffmpeg.avformat.AVIOContext;
import org.bytedeco.ffmpeg.avutil.AVDictionary;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    /** About 33 hours: the playback thread needs many seconds to decode it. */
    private static final int LONG = 120000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> errors = new ArrayList<>();
    private final List<Boolean> playStates = new ArrayList<>();
    private int playbackChanges;
    /**
     * JUnit makes a new instance per test, so these lists and the counter start empty in each
     * test.
     */
    private final RemoteServiceCallbackStub callback = new RemoteServiceCallbackStub() {
        @Override
        public void onPlaybackError(int code) {
            errors.add(code);
        }

        @Override
        public void onPlaybackChanged() {
            playbackChanges++;
        }

        @Override
        public void onPlayStateChanged(boolean playing) {
            playStates.add(playing);
        }
    };
    private PlaybackService service;
    private PlaybackServiceImpl binder;

    @Before
    public void setUp() {
        MediaLibrary.install();
        // Fade-out is turned off before any service is created, so a pause or stop ends the thread
        // without a fade running first.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("use_fadeout", false).commit();
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            // Repeat mode is reset first because, under repeat, a finished track makes the service
            // start a new playback thread, which would keep stopThread's loop chasing fresh
            // threads.
            binder.setRepeatMode(0);
            stopThread();
        }
    }

    private File wav(String name, int seconds, int bits) throws Exception {
        // Silent WAV files of the given length in seconds and bits per sample, made in the
        // per-test temporary folder.
        return MediaLibrary.silence(tmp.newFile(name), seconds, bits);
    }

    /** Writes a WMA (wmav2) file with no audio through FFmpeg's muxer. */
    private File wma() throws Exception {
        String path = new File(tmp.getRoot(), "u.wma").getAbsolutePath();
        AVFormatContext out = new AVFormatContext(null);
        // An ASF container, which carries the WMA stream.
        avformat_alloc_output_context2(out, null, "asf", path);
        AVCodec codec = avcodec_find_encoder(AV_CODEC_ID_WMAV2);
        AVCodecContext ctx = avcodec_alloc_context3(codec);
        // 44100 Hz, float planar samples, 128 kbit/s, with a default two-channel layout set on the
        // next line.
        ctx.sample_rate(44100).sample_fmt(AV_SAMPLE_FMT_FLTP).bit_rate(128000);
        av_channel_layout_default(ctx.ch_layout(), 2);
        assertEquals(0, avcodec_open2(ctx, codec, (AVDictionary) null));
        // The stream's parameters are copied from the opened encoder so the header describes a WMA
        // stream.
        avcodec_parameters_from_context(avformat_new_stream(out, null).codecpar(), ctx);
        AVIOContext io = new AVIOContext(null);
        avio_open(io, path, AVIO_FLAG_WRITE);
        out.pb(io);
        // Header and trailer are written with no packets between them, so the file declares a WMA
        // stream but holds no audio.
        avformat_write_header(out, (AVDictionary) null);
        av_write_trailer(out);
        avio_closep(out.pb());
        avcodec_free_context(ctx);
        avformat_free_context(out);
        return new File(path);
    }

    private long add(File file, String title) {
        return MediaLibrary.add(file, title, "Maven Band", "Evening", 1);
    }

    private void start() {
        // create() runs onCreate without a bind; the binder is read from the service's field and
        // cast, so the tests call its methods directly.
        service = Robolectric.buildService(PlaybackService.class).create().get();
        binder = (PlaybackServiceImpl) service.binder;
        // Registered at once so errors and events from the first play are recorded.
        binder.registerCallback(callback);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void stopThread() throws Exception {
        // A single stop may land before a new thread has started, so the loop re-reads
        // playbackThread each pass, stops again and joins for at most 100 ms until no live thread
        // remains.
        while (service.playbackThread != null && service.playbackThread.isAlive()) {
            binder.stop();
            service.playbackThread.join(100);
        }
        // Delivers what the service posted to the main looper while stopping.
        idle();
    }

    /** Waits until a paused or stopped playback thread has ended. */
    private void awaitEnd() throws InterruptedException {
        // Joins for at most ten seconds and does not fail on timeout; the idle that follows
        // delivers events the thread posted as it ended.
        service.playbackThread.join(10000);
        idle();
    }

    private void playAt(int index) throws Exception {
        // Any running thread is stopped first, so the new index plays on a thread of its own.
        stopThread();
        binder.setPlayPosition(index);
        binder.play();
    }

    @Test
    public void playsQueuePausesSeeksResumesAndStops() throws Exception {
        add(wav("long.wav", LONG, 16), "Long Tone");
        start();
        binder.play();
        // The audio track takes its rate and channel count from the file: 8000 Hz mono for these
        // generated WAVs.
        assertEquals(8000, service.audioTrack.getSampleRate());
        assertEquals(1, service.audioTrack.getChannelCount());
        Notification n = shadowOf(service).getLastForegroundNotification();
        // While playing, the foreground notification is ongoing and shows the title as its text
        // and the artist as its title.
        assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags & Notification.FLAG_ONGOING_EVENT);
        assertEquals("Long Tone", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Maven Band", n.extras.getString(Notification.EXTRA_TITLE));
        waitFor("position", () -> binder.getPlaySeconds() >= 2 && binder.isPlaying());

        binder.pause(false);
        awaitEnd();
        assertFalse(binder.isPlaying());
        assertTrue(binder.isPaused());
        int paused = binder.getPlaySeconds();
        Thread.sleep(50);
        // The position does not move while paused.
        assertEquals(paused, binder.getPlaySeconds());

        // Seeking while paused at 1000 ms sets both the reported seconds and the decoder's
        // position to 1.
        binder.seekTo(1000);
        assertEquals(1, binder.getPlaySeconds());
        assertEquals(1, service.decoder.getCurrentPosition());
        binder.play();
        waitFor("position after resume", () -> binder.getPlaySeconds() > 1 && binder.isPlaying());

        binder.stop();
        awaitEnd();
        assertFalse(binder.isPlaying());
        // Stop resets the position to 0 and takes the service out of the foreground.
        assertEquals(0, binder.getPlaySeconds());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void nextAndPreviousWrapByRepeatMode() throws Exception {
        for (int i = 0; i < 3; i++) {
            add(wav("t" + i + ".wav", LONG, 16), "Track " + i);
        }
        start();
        // Under repeat mode 2, next from the last index 2 wraps to 0, and previous from 0 wraps
        // back to 2.
        binder.setRepeatMode(2);
        playAt(2);
        binder.skipNext();
        assertEquals(0, binder.getCurrentIndex());
        assertEquals("Track 0", binder.getTitle());
        waitFor("playback", binder::isPlaying);
        binder.previous();
        assertEquals(2, binder.getCurrentIndex());
        assertEquals("Track 2", binder.getTitle());

        // Under repeat mode 0 there is no wrap: previous at index 0 stays at 0, and next moves to
        // 1.
        binder.setRepeatMode(0);
        playAt(0);
        binder.previous();
        assertEquals(0, binder.getCurrentIndex());
        binder.skipNext();
        assertEquals(1, binder.getCurrentIndex());
        waitFor("playback", binder::isPlaying);
    }

    @Test
    public void endOfTrackFollowsRepeatMode() throws Exception {
        add(wav("short.wav", 1, 16), "Short");
        add(wav("long.wav", LONG, 16), "Long");
        start();
        // In mode 0 the one-second track ends on its own thread: no new thread starts, the index
        // stays 0 and a STOP_PLAYING broadcast goes out.
        binder.setRepeatMode(0);
        binder.play();
        Thread first = service.playbackThread;
        awaitEnd();
        assertSame(first, service.playbackThread);
        assertEquals(0, binder.getCurrentIndex());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> PlaybackService.STOP_PLAYING.equals(i.getAction())));

        binder.setRepeatMode(1);
        binder.play();
        Thread repeated = service.playbackThread;
        // Under repeat mode 1 the end of the short track starts a new thread on the same index, so
        // a changed thread object marks the repeat.
        waitFor("a repeat", () -> service.playbackThread != repeated);
        assertEquals(0, binder.getCurrentIndex());

        // Switched during the repeats, mode 2 makes the next end of the short track advance to
        // index 1.
        binder.setRepeatMode(2);
        // outputStarted is set once the next track's own thread has started its output.
        waitFor("the next track", () -> "Long".equals(binder.getTitle()) && service.outputStarted);
        assertEquals(1, binder.getCurrentIndex());
    }

    @Test
    public void unplayableFilesReachTheErrorCallbackOrAreSkipped() throws Exception {
        // The queue is built as index 0 a text file named .mp3, 1 the silent WMA, 2 an 8-bit WAV,
        // 3 a playable WAV, and 4 id 999 with no media entry.
        File text = tmp.newFile("x.mp3");
        Files.write(text.toPath(), "not audio".getBytes("UTF-8"));
        add(text, "Text");
        add(wma(), "Wma");
        add(wav("u8.wav", 1, 8), "Eight bit");
        add(wav("long.wav", LONG, 16), "Long");
        start();
        // The last one is a queued song gone from the media store.
        binder.appendTracks(new long[] {999});
        // Index 3 is left out because it plays; each other index is played and stopped in turn.
        for (int i : new int[] {0, 1, 2, 4}) {
            playAt(i);
            stopThread();
        }
        // One code per attempt, in queue order: 199 for the text file, 102 for the WMA, 199 for
        // the 8-bit WAV and 199 for the missing song.
        assertEquals(List.of(199, 102, 199, 199), errors);

        // With nobody listening, the service moves past unplayable tracks by itself.
        binder.unregisterCallback(callback);
        playAt(0);
        // Starting at 0 with no callback registered, the service passes indexes 0 to 2 itself and
        // ends playing index 3.
        waitFor("a playable track", () -> service.currentIndex == 3 && binder.isPlaying());
    }

    @Test
    public void commandIntentsAndBroadcastsDriveThePlayer() throws Exception {
        for (int i = 0; i < 3; i++) {
            add(wav("t" + i + ".wav", LONG, 16), "Track " + i);
        }
        start();
        binder.play();
        // A "command" extra works like an action; a handled command returns START_STICKY, while
        // the unknown action at the end returns START_NOT_STICKY.
        assertEquals(Service.START_STICKY, command(new Intent().putExtra("command", "next")));
        assertEquals(1, binder.getCurrentIndex());
        waitFor("playback", binder::isPlaying);
        command(new Intent(PlaybackService.ACTION_PREVIOUS));
        assertEquals(0, binder.getCurrentIndex());
        waitFor("playback", binder::isPlaying);
        command(new Intent(PlaybackService.ACTION_TOGGLE_PAUSE));
        awaitEnd();
        assertTrue(binder.isPaused());
        command(new Intent().putExtra("command", "togglepause"));
        waitFor("playback", binder::isPlaying);
        command(new Intent(PlaybackService.ACTION_PAUSE));
        awaitEnd();
        assertTrue(binder.isPaused());
        command(new Intent().putExtra("command", "stop"));
        // Stop clears the paused state and leaves the service no longer ready.
        assertFalse(binder.isPaused());
        assertFalse(service.isReady());

        SettingsStore settings = new SettingsStore(app.getSharedPreferences("SaveModule", 0));
        // After the play-mode action, repeat mode is 0 both on the binder and in the SaveModule
        // settings.
        command(new Intent(PlaybackService.ACTION_PLAY_MODE));
        assertEquals(0, binder.getRepeatMode());
        assertEquals(0, settings.getPlayMode());
        command(new Intent(PlaybackService.ACTION_SHUFFLE_MODE));
        assertTrue(settings.isShuffle());
        // Shuffle goes off again before the broadcasts below, which expect next to move from 0 to
        // 1.
        binder.setShuffleEnabled(false);

        binder.play();
        int changes = playbackChanges;
        command(new Intent(PlaybackService.ACTION_SLEEP_TIMER));
        awaitEnd();
        assertFalse(binder.isPlaying());
        // The sleep timer ends playback and reports at least one more playback change.
        assertTrue(playbackChanges > changes);
        assertEquals(Service.START_NOT_STICKY, command(new Intent("unknown")));

        // The same commands as broadcasts reach the service's command receiver.
        binder.play();
        app.sendBroadcast(new Intent(PlaybackService.SERVICE_COMMAND).putExtra("command", "next"));
        idle();
        assertEquals(1, binder.getCurrentIndex());
        waitFor("playback", binder::isPlaying);
        app.sendBroadcast(new Intent(PlaybackService.ACTION_TOGGLE_PAUSE));
        idle();
        assertTrue(binder.isPaused());
        app.sendBroadcast(new Intent(PlaybackService.ACTION_TOGGLE_PAUSE));
        idle();
        waitFor("playback", binder::isPlaying);
        app.sendBroadcast(new Intent(PlaybackService.SERVICE_COMMAND).putExtra("command", "previous"));
        idle();
        assertEquals(0, binder.getCurrentIndex());
        app.sendBroadcast(new Intent(PlaybackService.SERVICE_COMMAND).putExtra("command", "stop"));
        idle();
        awaitEnd();
        assertFalse(service.isReady());
    }

    private int command(Intent intent) {
        return service.onStartCommand(intent, 0, 1);
    }

    @Test
    public void mediaButtonsNoisyAndScreenOff() throws Exception {
        for (int i = 0; i < 2; i++) {
            add(wav("t" + i + ".wav", LONG, 16), "Track " + i);
        }
        start();
        binder.play();
        mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(1, binder.getCurrentIndex());
        waitFor("playback", binder::isPlaying);
        mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        awaitEnd();
        assertTrue(binder.isPaused());
        mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        waitFor("playback", binder::isPlaying);
        // With media buttons turned off, the previous key is ignored and the index stays 1.
        binder.setUseMediaButton(false);
        mediaButton(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals(1, binder.getCurrentIndex());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        // Screen off during playback starts LockScreenActivity.
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());

        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        awaitEnd();
        assertTrue(binder.isPaused());
        // The list holds a single false: of the pauses so far, only the noisy one has reported a
        // play-state change to the callback.
        assertEquals(List.of(false), playStates);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        // Once paused, screen off starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        binder.play();
        // With auto-pause off, the noisy broadcast leaves playback running.
        binder.setUseAutoPause(false);
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        waitFor("playback", binder::isPlaying);
    }

    private void mediaButton(int key) {
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_UP, key)));
        idle();
    }

    @Test
    public void callsPauseAndIdleResumesOnlyWhatTheyPaused() throws Exception {
        add(wav("long.wav", LONG, 16), "Long");
        start();
        binder.play();
        waitFor("playback", binder::isPlaying);
        // A ringing call pauses playback; offhook and then idle resume it.
        callState(TelephonyManager.CALL_STATE_RINGING);
        awaitEnd();
        assertTrue(binder.isPaused());
        callState(TelephonyManager.CALL_STATE_OFFHOOK);
        callState(TelephonyManager.CALL_STATE_IDLE);
        waitFor("playback", binder::isPlaying);

        binder.pause(false);
        awaitEnd();
        // After a manual pause the same call cycle leaves playback paused, so idle resumes only a
        // pause the call itself made.
        callState(TelephonyManager.CALL_STATE_OFFHOOK);
        callState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(binder.isPaused());
    }

    private void callState(int state) {
        // The service's own TelephonyManager is driven through its shadow; idle() delivers the
        // state change to the service's listener.
        shadowOf(service.telephonyManager).setCallState(state);
        idle();
    }

    @Test
    public void queueAndSettingsSurviveANewService() throws Exception {
        long a = add(wav("a.wav", 1, 16), "A");
        long b = add(wav("b.wav", 1, 16), "B");
        start();
        // A new service's queue defaults to the library's songs in the order they were added.
        assertArrayEquals(new long[] { a, b }, binder.getSongList());

        binder.setSongList(new long[] { b, a });
        binder.setRepeatMode(0);
        binder.setShuffleEnabled(true);
        binder.setPlayPosition(1);
        binder.play();
        awaitEnd();
        service.onDestroy();
        // onDestroy unregisters the service's AudioEventReceiver.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver instanceof AudioEventReceiver));

        // A second service restores the reordered queue, index 1 (so title A), repeat mode 0 and
        // shuffle from what the first saved.
        start();
        assertArrayEquals(new long[] { b, a }, binder.getSongList());
        assertEquals(1, binder.getCurrentIndex());
        assertEquals("A", binder.getTitle());
        assertEquals(0, binder.getRepeatMode());
        assertTrue(service.isShuffle());

        // A saved song gone from the media store leaves the next service with no track.
        binder.setSongList(new long[] { 999 });
        service.onDestroy();
        start();
        assertNull(binder.getTitle());
    }

    @Test
    public void cacheAllAlbumArtTellsListeners() throws Exception {
        File art = tmp.newFile("art.jpg");
        Files.write(art.toPath(), new byte[] { 1, 2, 3, 4 });
        ContentValues album = new ContentValues();
        // An album row with id 7 whose album_art points at the four-byte file written above.
        album.put("_id", 7);
        album.put("album_art", art.getAbsolutePath());
        album.put("album_key", "evening");
        app.getContentResolver().insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, album);
        start();
        final int[] told = new int[1];
        binder.registerAlbumArtCallback(new AlbumArtCallbackStub() {
            @Override
            public void notifyAlbumArt() {
                told[0]++;
            }
        });
        binder.cacheAllAlbumArt();
        idle();
        // Caching copies the art byte for byte under external storage, named by the album id as
        // 7.jpg.
        File cached = new File(Environment.getExternalStorageDirectory(), "MAVEN_IMG/7.jpg");
        assertArrayEquals(new byte[] { 1, 2, 3, 4 }, Files.readAllBytes(cached.toPath()));
        // The art callback is told exactly once for the cache pass.
        assertEquals(1, told[0]);
    }
}
