package com.maven.testing;

import android.media.AudioTrack;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Pipe;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The device's audio output for the host: a write of 16-bit PCM takes all the samples and blocks
 * as long as they last, in native I/O as on a phone, so the writing thread stays RUNNABLE
 * (Robolectric's own AudioTrack drops the samples at once and reports none written).
 */
@Implements(AudioTrack.class)
public class PacedAudioTrack extends ShadowAudioTrack {
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "audio-clock");
        thread.setDaemon(true);
        return thread;
    });

    @RealObject
    private AudioTrack track;

    @Implementation
    protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
        long micros = size / Math.max(1, track.getChannelCount()) * 1000000L / Math.max(1, track.getSampleRate());
        try {
            Pipe pipe = Pipe.open();
            CLOCK.schedule(() -> pipe.sink().write(ByteBuffer.allocate(1)), micros, TimeUnit.MICROSECONDS);
            pipe.source().read(ByteBuffer.allocate(1));
            pipe.source().close();
            pipe.sink().close();
        } catch (IOException e) {
            return 0;
        }
        return size;
    }
}
