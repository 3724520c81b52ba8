/*
 * Checks that the shortcut receiver is registered for package added and replaced broadcasts and
 * that, on ACTION_PACKAGE_ADDED, it broadcasts one launcher install-shortcut intent that opens the
 * splash activity. The receiver is called directly with two actions and only one broadcast
 * results, so the boot-completed call must send nothing.
 */
package com.maven.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.maven.InfoClass.LogoActivity;
import com.maven.sunsetplayer.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutInstallerTest {

    @Test
    public void packageAddedBroadcastsALauncherShortcut() {
        Application app = RuntimeEnvironment.getApplication();
        // The host's package manager answers with its own adaptive icon; a device gives the manifest's PNG.
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getDrawable(R.drawable.icon));
        // The manifest registers it for both package broadcasts, which carry a package: URI.
        for (String action : new String[] {Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REPLACED}) {
            assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(action, Uri.parse("package:" + app.getPackageName()))));
        }
        // These intents carry no package URI; calling onReceive directly bypasses the manifest
        // filter, so only the receiver's own action check applies.
        new ShortcutInstaller().onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED));
        new ShortcutInstaller().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Exactly one broadcast across both calls.
        assertEquals(1, sent.size());
        Intent shortcut = sent.get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals(app.getString(R.string.app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent launch = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
        assertEquals(LogoActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON));
        // The default of true makes this pass only when the extra is present and false.
        assertFalse(shortcut.getBooleanExtra("duplicate", true));
    }
}
