/*
 * Cycles the repeat mode on each click, sends it to the playback service and updates the icon to
 * match.
 */
package com.maven.sunsetplayer;

import android.os.RemoteException;
import android.view.View;

class RepeatClickListener implements View.OnClickListener {
	final ControllerActivity activity;

	RepeatClickListener(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// cycles through none, one and all
		activity.repeatMode = (activity.repeatMode+1) % 3;
		try {
			// The mode has already changed locally, so the icon updates even if this call throws.
			activity.playbackService.setRepeatMode(activity.repeatMode);
		} catch (RemoteException e) {
		}
		// Example: mode 2 becomes (2+1) % 3 = 0, which shows the none icon.
		switch (activity.repeatMode) {
			case 0:
				activity.repeatButton.setImageResource(R.drawable.main_loop_none);
				break;
			case 1:
				activity.repeatButton.setImageResource(R.drawable.main_loop_one);
				break;
			case 2:
				activity.repeatButton.setImageResource(R.drawable.main_loop_all);
				break;
		}
	}
}
