/*
 * Checks that the settings screen reaches the playback service that is already running and bound.
 * Each checkbox must flip both its own checked state and a matching private boolean field of the
 * service, which is read by reflection. The brightness slider is then checked against the window's
 * screenBrightness attribute. The service must be started, bound and the main looper idled before
 * the settings activity is built, so the binding is in place when the screen comes up.
 */
package com.maven.InfoClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import com.maven.list.MediaQueries;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.testing.MediaLibrary;
import com.maven.testing.RunningService;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Uses reflection on PlaybackService itself; a name not declared there throws
     * NoSuchFieldException, which fails the test.
     */
    private static boolean flag(PlaybackService service, String name) throws ReflectiveOperationException {
        Field f = PlaybackService.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getBoolean(service);
    }

    /**
     * Passes the preference screen so the click goes through the preference's own click handling;
     * an unknown key gives null and a NullPointerException.
     */
    private static void click(SettingsActivity settings, String key) {
        Preference preference = settings.findPreference(key);
        preference.performClick(settings.getPreferenceScreen());
    }

    /**
     * -1 is the WindowManager.LayoutParams value for no brightness override.
     */
    private static float brightness(SettingsActivity settings) {
        return settings.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void checkboxesReachTheRunningServiceAndBrightnessSetsTheWindow() throws Exception {
        MediaLibrary.install();
        PlaybackService service = RunningService.start();
        // The library screen (under the controller) has bound the service through MediaQueries.
        MediaQueries.bindToService(RuntimeEnvironment.getApplication(), null);
        // Runs the posted connection callbacks so the bind completes before the settings activity
        // is created.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // Each pair is a preference key and the service field it is expected to drive.
        String[][] checks = {{"use_autopause", "useAutoPause"}, {"use_mediabutton", "useMediaButton"},
                {"use_lockscreen", "useLockScreen"}, {"use_fadeout", "useFadeOut"}, {"use_brightness", "useBrightness"}};
        for (String[] check : checks) {
            CheckBoxPreference box = (CheckBoxPreference) settings.findPreference(check[0]);
            // The starting state is read, not assumed, so the loop holds whatever the stored
            // defaults are.
            boolean before = box.isChecked();
            click(settings, check[0]);
            assertEquals(!before, box.isChecked());
            // The key is the assertion message, so a failure names the checkbox.
            assertEquals(check[0], !before, flag(service, check[1]));
        }

        // use_brightness is on now: the slider is enabled, and each click stores and applies its value.
        assertEquals(-1f, brightness(settings), 0f);
        assertTrue(settings.findPreference("brightness").isEnabled());
        // One click is expected to store 101 under the brightness key and to set the window to
        // log10(2.07), within 1e-6 for float rounding.
        click(settings, "brightness");
        assertEquals(101, settings.findPreference("brightness").getSharedPreferences().getInt("brightness", 0));
        assertEquals((float) Math.log10(2.07), brightness(settings), 1e-6f);

        // Turning use_brightness off restores -1 and disables the slider; turning it back on
        // reapplies the level stored earlier without another slider click.
        click(settings, "use_brightness");
        assertEquals(-1f, brightness(settings), 0f);
        assertFalse(settings.findPreference("brightness").isEnabled());
        click(settings, "use_brightness");
        assertEquals((float) Math.log10(2.07), brightness(settings), 1e-6f);
    }
}
