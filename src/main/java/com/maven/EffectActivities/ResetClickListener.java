/*
 * Resets the EQ to preset 0 and user set 0 on the playback service, then redraws the current
 * preset on screen.
 */
package com.maven.EffectActivities;

import android.os.RemoteException;
import android.view.View;

class ResetClickListener implements View.OnClickListener {

	ResetClickListener(EffectSettingActivity activity) {
		this.activity = activity;
	}

	final EffectSettingActivity activity;

	@Override
	public void onClick(View v) {
		try {
			activity.playbackService.setEffectCPreset(0);
			activity.playbackService.setEqUsersetIndex(0);
			// Runs only after both setters succeed; if either remote call throws, the screen is
			// not refreshed.
			activity.refreshCurrentPreset();
		} catch (RemoteException e) {
		}
	}
}
