/*
 * Shared Robolectric helpers for the effect screen tests. bindRealService runs before a screen
 * opens and unbindRealService after the test, and store() opens the same preferences file the
 * service uses, so values written through it are what the screens read. open, child and
 * returnResult drive an activity's lifecycle and the result handoff between a parent and the
 * screen it started, idling the main looper after each step so posted work has run. angle, curve
 * and knobValue read private view state by reflection, while turn and touch feed synthetic
 * gestures to a view.
 */
package com.maven.EffectActivities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.maven.InfoClass.SettingsStore;
import com.maven.display.EQLineCanvasView;
import com.maven.display.JogShuttleImageView;
import com.maven.testing.MediaLibrary;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;

/** Test helper for the effect screens: opens them with the real service bound, turns knobs, reads the dials. */
final class EffectScreens {
    private EffectScreens() {
    }

    static void bindRealService() {
        // A system property, so it stays set for the whole JVM until unbindRealService clears it.
        System.setProperty("robolectric.bindRealServices", "true");
        MediaLibrary.install();
    }

    static void unbindRealService() {
        System.clearProperty("robolectric.bindRealServices");
    }

    /** The store the service keeps its settings in. */
    static SettingsStore store() {
        // Mode 0 is Context.MODE_PRIVATE; a new wrapper is built on each call, but all share one
        // preferences file.
        return new SettingsStore(RuntimeEnvironment.getApplication().getSharedPreferences("SaveModule", 0));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; idle then runs
        // whatever the screen posted to the main looper during that.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the parent started for a result, checking its class and request code. */
    static <T extends Activity> T child(Activity parent, Class<T> screen, int requestCode) {
        // Pops the parent's next start-for-result; if none was recorded this is null and the next
        // line fails with a NullPointerException.
        IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // Built from the exact intent the parent sent, so its extras reach the child.
        return open(screen, started.intent);
    }

    /** Hands the finished child's result back to the parent. */
    static void returnResult(Activity parent, Activity child) {
        // The child's own starting intent tells the parent's shadow which pending request the
        // result answers; code and data are whatever the child passed to setResult.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    static float angle(JogShuttleImageView jog) {
        // Private field read by name; renaming it in the view makes every knob assertion fail here
        // with an AssertionError.
        return (Float) field(JogShuttleImageView.class, "lastRotation", jog);
    }

    static int[] curve(EQLineCanvasView view) {
        // Cloned so later edits to the view's array do not change the snapshot a test compares.
        return ((int[]) field(EQLineCanvasView.class, "pointValues", view)).clone();
    }

    /** The value 0..range that a knob at its current angle stands for (45..315 degrees, reversed). */
    static int knobValue(JogShuttleImageView jog, int range) {
        // The angle is truncated before multiplying and the product is divided as an integer.
        // Examples: 315 degrees gives 0; 45 degrees with range 30 gives 270*30/270 = 30; 180
        // degrees with range 60 gives 135*60/270 = 30.
        return ((int) (315.0f - angle(jog))) * range / 270;
    }

    /** Drags a finger around the knob's centre through the given angles (degrees, counter-clockwise from 3 o'clock). */
    static void turn(View jog, float... degrees) {
        // Assumes a square view; the finger runs on a circle of 0.8 times the half-width so it
        // stays inside the view.
        float c = jog.getWidth() / 2f;
        for (int i = 0; i < degrees.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            double rad = Math.toRadians(degrees[i]);
            // Screen y grows downward, so the sine is subtracted to make angles run
            // counter-clockwise: 90 is straight above the centre, 0 to its right.
            touch(jog, action, (float) (c + c * 0.8 * Math.cos(rad)), (float) (c - c * 0.8 * Math.sin(rad)));
        }
        double last = Math.toRadians(degrees[degrees.length - 1]);
        // Lifts at the last point so the view receives a complete gesture ending where the drag
        // stopped.
        touch(jog, MotionEvent.ACTION_UP, (float) (c + c * 0.8 * Math.cos(last)), (float) (c - c * 0.8 * Math.sin(last)));
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; meta state 0 means no modifier keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // MotionEvent instances come from a pool; recycle hands this one back once dispatch has
        // returned.
        event.recycle();
    }

    private static Object field(Class<?> type, String name, Object owner) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Wraps reflection failures so a missing or renamed field fails the test rather than
            // needing a checked exception at every caller.
            throw new AssertionError(e);
        }
    }
}
