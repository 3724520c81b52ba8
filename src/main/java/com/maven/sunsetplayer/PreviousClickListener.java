/*
 * Handles the previous-track button like the next button: it resets progress, disables the seek
 * bar and transport controls, asks the service to step back and stores the new index.
 */
package com.maven.sunsetplayer;

import android.os.RemoteException;
import android.view.View;

import com.maven.Decoder.Decoder;

class PreviousClickListener implements View.OnClickListener { 
	final ControllerActivity activity;

	PreviousClickListener(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {

		// Progress updates are suspended during the reset, so the periodic poll does not overwrite
		// position 0.
		activity.progressUpdateEnabled = false;
		activity.seekBar.setProgress(0);
		// Unlike the next button, this disables the seek bar rather than only making it
		// unclickable; the no-service branch restores both states.
		activity.seekBar.setEnabled(false);
		activity.currentTimeText.setText(Decoder.formatTime(0));

		activity.previousButton.setClickable(false);
		activity.nextButton.setClickable(false);
		activity.playPauseButton.setClickable(false);

		
		if (activity.playbackService != null) {
			try {
				activity.playbackService.previous();
				activity.currentTrack = activity.playbackService.getCurrentIndex();
			} catch (RemoteException e) {
			}
		} else {
			activity.previousButton.setClickable(true);
			activity.nextButton.setClickable(true);
			activity.playPauseButton.setClickable(true);
			activity.seekBar.setClickable(true);
			activity.seekBar.setEnabled(true);
		}
		
		// Updates resume after the call so the new track's position can be shown.
		activity.progressUpdateEnabled = true;
	}
}
