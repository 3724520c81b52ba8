/*
 * Converts the balance knob's angle to a 0..60 level, sends each new level to the service and
 * always moves the balance gauge to match.
 */
package com.maven.EffectActivities;

import android.os.RemoteException;

import com.maven.display.OnAngleListener;

/**
 * Sets the balance from this knob in the range 0..60.
 */
class BalanceKnobListener implements OnAngleListener {

	BalanceKnobListener(VolumeEffectActivity volumeEffectActivity) {
		activity = volumeEffectActivity;
	}

	final VolumeEffectActivity activity;

	@Override
	public void onAngleChanged(float theta, boolean fromUser) {
		// Unlike the other knob listeners, this runs without checking fromUser. Theta 180 gives
		// 135 * 60 / 270 = 30.
		activity.balanceLevel = ((int) (315.0f - theta)) * 60
				/ 270;
		try {
			if (activity.service != null
					&& activity.balanceAnchor != activity.balanceLevel) {
				activity.service.setBalanceMode(activity.balanceLevel);
				// balanceAnchor keeps the last level sent, so callbacks at an unchanged step make
				// no service call.
				activity.balanceAnchor = activity.balanceLevel;
			}
		} catch (RemoteException e) {
		}
		// The gauge follows the knob even with no service bound.
		activity.balanceGauge.setProgress(activity.balanceLevel);
	}
}
