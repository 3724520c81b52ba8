/*
 * Re-enables the controller's seek bar on any message, whatever its code.
 */
package com.maven.sunsetplayer;

import android.os.Handler;
import android.os.Message;

class SeekEnableHandler extends Handler {
	final ControllerActivity activity;

	SeekEnableHandler(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		activity.seekBar.setEnabled(true);
	}
}
