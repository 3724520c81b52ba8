// Stand-in for the phone's audio output, because Robolectric's AudioTrack drops the samples at once: a
// Robolectric shadow of AudioTrack, set for every test and the start command in robolectric.properties.
package com.maven.testing;

import android.media.AudioTrack;

import java.io.IOException;
import java.nio.channels.Selector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * A write of 16-bit PCM takes all the samples and blocks as long as they last, in native I/O as on
 * a phone, so the writing thread stays RUNNABLE.
 */
@Implements(AudioTrack.class)
public class PacedAudioTrack extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;

    /**
     * Ignores the blocking flag and waits out the samples' play time even for a non-blocking
     * write, which on a phone returns at once.
     */
    @Implementation
    protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
        long nanos = size / Math.max(1, track.getChannelCount()) * 1000000000L / Math.max(1, track.getSampleRate());
        long deadline = System.nanoTime() + nanos;
        try (Selector clock = Selector.open()) {
            for (long left = nanos; left > 0; left = deadline - System.nanoTime()) {
                clock.select(Math.max(1, left / 1000000));
            }
        } catch (IOException e) {
            return 0;
        }
        return size;
    }
}
