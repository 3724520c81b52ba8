/*
 * Reacts to package added or replaced broadcasts by asking the launcher to install a shortcut for
 * the player package. installShortcut reads the package's label, icon and launch activity, builds
 * a MAIN intent for that activity, and broadcasts the launcher's install-shortcut action carrying
 * it.
 */
package com.maven.etc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Installs a launcher shortcut when the package is added or replaced.
 */
public class ShortcutInstaller extends BroadcastReceiver {

	private String packageAddedAction = "android.intent.action.PACKAGE_ADDED";
	private String packageReplacedAction = "android.intent.action.PACKAGE_REPLACED";

	public static void installShortcut(Context context, String packageName) {
		final PackageManager packageManager = context.getPackageManager();

		// If the package is not installed, the catch below swallows the lookup failure and no
		// shortcut is sent.
		try {
			ApplicationInfo info = packageManager.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);

			Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
			String className = launchIntent.getComponent().getClassName();

			String packageTitle = packageManager.getApplicationLabel(info).toString();
			final Drawable packageIcon = packageManager.getApplicationIcon(info);

			Intent sourceIntent = new Intent(Intent.ACTION_MAIN);
			// The class name is bound to the target package's own context so the shortcut opens
			// that app's activity.
			Context remoteContext = context.createPackageContext(packageName,
					Context.CONTEXT_IGNORE_SECURITY);
			sourceIntent.setClassName(remoteContext, className);

			Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, sourceIntent);
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, packageTitle);
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON,
					((BitmapDrawable) packageIcon).getBitmap());
			// With duplicate set to false, the launcher is asked not to add a second shortcut of
			// the same name.
			shortcutIntent.putExtra("duplicate", false);

			context.sendBroadcast(shortcutIntent);

		} catch (PackageManager.NameNotFoundException ex) {

		}

	}

	/**
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
	 * android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		// Every matching broadcast installs the player's shortcut, whichever package the broadcast
		// names.
		if (intent.getAction().equals(packageAddedAction) || intent.getAction().equals(packageReplacedAction)) {
			installShortcut(context, "com.maven.sunsetplayer");
		}
	}

}
