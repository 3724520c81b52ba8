package com.maven.etc;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.maven.Decoder.Decoder;

/**
 * Handler that updates the progress bar and the clock every second.
 */
class ProgressHandler extends Handler {

	// source activity.
	final LockScreenActivity activity;

	ProgressHandler(LockScreenActivity activity) {
		this.activity = activity;
	}

	/**
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message message) {
		// Each tick updates the position, then the clock. It reschedules itself every 1000 ms only
		// while visible, so onPause ends the loop and onResume restarts it.
		int seconds;

		// Returning here also skips the reschedule. The loop waits for the message
		// onServiceConnected sends.
		if (activity.mPlaybackService == null) {
			return;
		}

		if (activity.updatingProgress) {
			// get current playing position
			try {
				// Whole seconds, scaled to milliseconds below to match setMax(duration). For
				// example, 75 becomes 75000.
				seconds = activity.mPlaybackService.getPlaySeconds();

				// update prog bar when this music isn't paused
				if (!activity.mPlaybackService.isPaused() && seconds != 0) {

					// if seeking, don't update playback states from here.
					if (!activity.seeking) {
						// set Seeker for play offset.
						activity.elapsedText.setText(Decoder.formatTime(seconds * 1000));
						activity.progressBar.setProgress(seconds * 1000);
					}
				}

			} catch (RemoteException ex) {
				// do nothing
			}
		}

		// update clock.
		activity.timeText.setText(activity.getCurrentTime());
		activity.dateText.setText(activity.getDateText());
		activity.dayText.setText(activity.getWeekdayText());
		activity.ampmText.setText(activity.getAmPmText());

		// redraw every second while the UI is visible
		if (activity.visible) {
			// Sends a what-0 message to itself.
			sendMessageDelayed(obtainMessage(), 1000);
		}
	}

}
