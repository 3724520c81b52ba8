package com.maven.EffectActivities;

import android.os.RemoteException;

import com.maven.display.OnJogAngleChangeListener;

/**
 * Maps user drags of this knob to the depth setters of the selected effect.
 */
class SecondKnobListener implements OnJogAngleChangeListener {

	SecondKnobListener(EffectSettingActivity activity) {
		this.activity = activity;
	}

	final EffectSettingActivity activity;

	@Override
	public void onAngleChanged(float theta, boolean fromUser) {
		if (fromUser) {
			// Uses the 0..30 mapping: theta 315 gives 0, theta 45 gives 30.
			activity.lastTreble = ((int) (315.0f - theta)) * 30 / 270;
			try {
				// Skips the call when the step has not changed since the last one sent.
				if ((activity.playbackService != null)
						&& (activity.savedTreble != activity.lastTreble)) {
					switch (activity.effectIndex) {
					case 0:
						activity.playbackService.setXomeDepth(activity.lastTreble);
						break;
					case 1:
						activity.playbackService.setMexDepth(activity.lastTreble);
						break;
					case 2:
						activity.playbackService.setLiveDepth(activity.lastTreble);
						break;
					case 3:
						activity.playbackService.setWideDepth(activity.lastTreble);
						break;
					case 5:
						activity.playbackService.setNormalDepth(activity.lastTreble);
						break;
					}
					// Not updated when the call fails, so the same value is retried on the next
					// drag.
					activity.savedTreble = activity.lastTreble;
				}
			} catch (RemoteException e) {
			}
		}
	}
}
