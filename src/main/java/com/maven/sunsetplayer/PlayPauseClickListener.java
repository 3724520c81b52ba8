/*
 * Toggles playback from the play/pause button: if the service is not playing, it starts the
 * controller's current track and shows the pause icon, otherwise it pauses and shows the play
 * icon; with no service bound it does nothing.
 */
package com.maven.sunsetplayer;

import android.os.RemoteException;
import android.view.View;

class PlayPauseClickListener implements View.OnClickListener { 
	final ControllerActivity activity;

	PlayPauseClickListener(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {

		try {
			if (activity.playbackService != null) {
				if (!activity.playbackService.isPlaying()) {
					// The index is set before play() so playback starts from the controller's
					// currentTrack.
					activity.playbackService.setCurrentIndex(activity.currentTrack);

					activity.playbackService.play();
					activity.playPauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_main_control_pause));
				} else {
					activity.playbackService.pause(false);
					activity.playPauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_main_control_play));
				}
			}
		} catch (RemoteException e) {
		}
	}
}
