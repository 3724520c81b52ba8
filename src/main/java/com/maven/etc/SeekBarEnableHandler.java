/*
 * Re-enables the lock screen seek bar whenever any message reaches this handler, whatever its
 * code.
 */
package com.maven.etc;

import android.os.Handler;
import android.os.Message;

class SeekBarEnableHandler extends Handler {

	final LockScreenActivity activity;

	SeekBarEnableHandler(LockScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		activity.progressBar.setEnabled(true);
	}

}
