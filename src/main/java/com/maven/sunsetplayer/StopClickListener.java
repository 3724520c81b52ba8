/*
 * Stops playback through the service and resets the play icon, seek bar and time text; with no
 * service bound it does nothing.
 */
package com.maven.sunsetplayer;

import android.os.RemoteException;
import android.view.View;

import com.maven.Decoder.Decoder;

class StopClickListener implements View.OnClickListener { 
	final ControllerActivity activity;

	StopClickListener(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {

		if (activity.playbackService != null) {
			try {
				activity.playbackService.stop();
				activity.playPauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_main_control_play));
			} catch (RemoteException e) {
			}
			// These resets run even when stop() throws.
			activity.seekBar.setProgress(0);
			// The seek bar is left disabled after a stop, and this listener never enables it
			// again.
			activity.seekBar.setEnabled(false);
			activity.currentTimeText.setText(Decoder.formatTime(0));
		}
	}
}
