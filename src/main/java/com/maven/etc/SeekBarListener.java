package com.maven.etc;

import android.os.RemoteException;
import android.widget.SeekBar;

import com.maven.Decoder.Decoder;

/**
 * Seek bar change listener that does actual works.
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	// source activity.
	final LockScreenActivity activity;

	SeekBarListener(LockScreenActivity activity) {
		this.activity = activity;
	}

	/**
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onProgressChanged(android.widget.SeekBar,
	 * int, boolean)
	 */
	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {

		// displays how much playback elapsed.
		activity.elapsedText.setText(Decoder.formatTime(progress));
	}

	/**
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onStartTrackingTouch(android.widget.SeekBar)
	 */
	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		// The guard makes a repeated start event pause only once. seeking stops ProgressHandler
		// from moving the thumb under the finger.
		if (!activity.trackingTouch) { // check if SeekBar is held by user
			activity.trackingTouch = true;
			activity.seeking = true;

			try {
				// The NullPointerException catch covers a drag before the service connects.
				activity.mPlaybackService.pause(true); // pause current playback 
				activity.progressBar.setClickable(false);
			} catch (RemoteException ne) {
			} catch (NullPointerException ne) {
			}
		}
	}

	/**
	 * @see android.widget.SeekBar.OnSeekBarChangeListener#onStopTrackingTouch(android.widget.SeekBar)
	 */
	@Override
	public void onStopTrackingTouch(SeekBar bar) {

		// convert invalid value.
		int seekValue = bar.getProgress();

		// A release within the last second is pulled back 1000 ms. With max 200000, releasing at
		// 199500 seeks to 198500; exactly 199000 stays as is.
		if (seekValue > bar.getMax() - 1000) { // keep the position one second before the end
			seekValue -= 1000;
		}

		// After the seek, performClick toggles play/pause through the click listener. A drag
		// started during playback therefore resumes it. Without a connected service neither runs.
		try {
			activity.mPlaybackService.seekTo(seekValue);
			activity.progressBar.setProgress(seekValue);

			// toggles playback through the play button.
			activity.playButton.performClick();
		} catch (RemoteException re) {
		} catch (NullPointerException ne) {
		}

		// Tracking started in onStartTrackingTouch ends here.
		activity.seeking = false;
		// Cleared last so the next drag can pause again.
		activity.trackingTouch = false;

	}

}
