/*
 * Polls the playback service for the play position and moves the time text and seek bar to it. It
 * then reposts itself every 500 ms, so one message keeps the loop running.
 */
package com.maven.sunsetplayer;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.maven.Decoder.Decoder;

class ProgressUpdateHandler extends Handler {
	final ControllerActivity activity;

	ProgressUpdateHandler(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		// Returning without reposting ends the loop while no service is bound, and only a new
		// message restarts it.
		if (activity.playbackService == null) {
			return;
		}

		if (activity.progressUpdateEnabled) {
			try {
				int position = activity.playbackService.getPlaySeconds();
				// A paused player, position 0 or a user drag leaves the display alone, so the bar
				// is not pulled from under the user's finger.
				if (!activity.playbackService.isPaused() 
					&& position != 0 
					&& !activity.userSeeking) {

					// position is in seconds, the seek bar in milliseconds
					activity.currentTimeText.setText(Decoder.formatTime(position*1000));
					activity.seekBar.setProgress(position*1000);
				}
			} catch (RemoteException ex) {
			}
		}
		sendMessageDelayed(obtainMessage(), 500);
	}
};
