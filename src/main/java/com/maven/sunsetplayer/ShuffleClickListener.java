/*
 * Toggles shuffle on click, tells the playback service and swaps the icon to match.
 */
package com.maven.sunsetplayer;

import android.os.RemoteException;
import android.view.View;

class ShuffleClickListener implements View.OnClickListener { 
	final ControllerActivity activity;

	ShuffleClickListener(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The flag flips locally first, so the icon follows the new value even if the service call
		// throws.
		activity.shuffleOn = !activity.shuffleOn;
		try {
			activity.playbackService.setShuffleEnabled(activity.shuffleOn);
		} catch (RemoteException e) {
		}
		if (activity.shuffleOn) {
			activity.shuffleButton.setImageResource(R.drawable.main_shuffle_on);
		} else {
			activity.shuffleButton.setImageResource(R.drawable.main_shuffle_off);
		}
	}
}
