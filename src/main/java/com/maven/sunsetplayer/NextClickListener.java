/*
 * Handles the next-track button: it resets the progress display, locks the transport controls,
 * asks the playback service to skip ahead and stores the new track index in the controller.
 */
package com.maven.sunsetplayer;

import android.os.RemoteException;
import android.view.View;

import com.maven.Decoder.Decoder;

class NextClickListener implements View.OnClickListener { 
	final ControllerActivity activity;

	NextClickListener(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {

		// Turning off progress updates keeps the periodic poll from writing the old track's
		// position back onto the reset seek bar.
		activity.progressUpdateEnabled = false;
		activity.seekBar.setProgress(0);
		activity.seekBar.setClickable(false);
		activity.currentTimeText.setText(Decoder.formatTime(0));

		// The controls stay locked during the skip; in this method only the no-service branch
		// below unlocks them.
		activity.previousButton.setClickable(false);
		activity.nextButton.setClickable(false);
		activity.playPauseButton.setClickable(false);

		if (activity.playbackService != null) {
			try {
				activity.playbackService.skipNext();
				activity.currentTrack = activity.playbackService.getCurrentIndex();
			} catch (RemoteException e) {
			}
		} else {
			// With no service nothing is skipped, so the controls are unlocked again at once.
			activity.previousButton.setClickable(true);
			activity.nextButton.setClickable(true);
			activity.playPauseButton.setClickable(true);
			activity.seekBar.setClickable(true);
		}
		activity.progressUpdateEnabled = true;
	}
}
