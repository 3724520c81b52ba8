/*
 * Creates one PlaybackService for a Robolectric test and lets tests drive it. start registers the
 * service's binder, so every later bindService the app makes to PlaybackService receives that same
 * binder. waitFor and settle advance the main looper so that work the service posts there runs.
 */
package com.maven.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.PlaybackServiceStub;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: one PlaybackService created by the test, whose binder every bindService of the app receives. */
public final class RunningService {
    private RunningService() {
    }

    public static PlaybackService start() {
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        IBinder binder = service.onBind(new Intent());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlaybackService.class), binder);
        return service;
    }

    public static IPlaybackService binder(PlaybackService service) {
        return PlaybackServiceStub.asInterface(service.onBind(new Intent()));
    }

    /** Runs the main looper (100 ms of its clock per step) until the condition holds, 10 s at most. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Each step sleeps 10 ms of real time for background threads and moves the looper clock
        // 100 ms. The check after the loop fails the assertion only if the condition still does
        // not hold.
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out waiting for " + what, condition.call());
    }

    /** Waits for the playback thread to finish the (short) track, then runs what it posted to the main looper. */
    public static void settle() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Threads are found by the simple name of their class. Each join waits at most 20 s,
            // and idle runs whether or not the thread has finished.
            if (t.getClass().getSimpleName().equals("PlaybackThread")) {
                t.join(20000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
