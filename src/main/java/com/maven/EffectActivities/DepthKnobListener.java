/*
 * Converts user drags of the depth knob to a 0..30 step and sends it to the Gain setter of the
 * effect that effectIndex selects.
 */
package com.maven.EffectActivities;

import android.os.RemoteException;

import com.maven.display.OnAngleListener;

/**
 * Maps user drags of this knob to the depth setters of the selected effect.
 */
class DepthKnobListener implements OnAngleListener {

	DepthKnobListener(EffectSettingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shared with the bass and treble listeners, which read the same effectIndex and
	 * playbackService but keep their own last and saved fields.
	 */
	final EffectSettingActivity activity;

	@Override
	public void onAngleChanged(float theta, boolean fromUser) {
		if (fromUser) {
			// Uses the 0..30 mapping: theta 315 gives 0, theta 45 gives 30.
			activity.lastDepth = ((int) (315.0f - theta)) * 30 / 270;
			try {
				// Skips the call when the step has not changed since the last one sent.
				if ((activity.playbackService != null)
						&& (activity.savedDepth != activity.lastDepth)) {
					// Index 4 matches no case, so nothing is sent but savedDepth still moves to
					// the new step.
					switch (activity.effectIndex) {
					case 0:
						activity.playbackService.setEffectDGain(activity.lastDepth);
						break;
					case 1:
						activity.playbackService.setEffectEGain(activity.lastDepth);
						break;
					case 2:
						activity.playbackService.setEffectFGain(activity.lastDepth);
						break;
					case 3:
						activity.playbackService.setEffectGGain(activity.lastDepth);
						break;
					case 5:
						activity.playbackService.setEffectHGain(activity.lastDepth);
						break;
					}
					// Not updated when the call fails, so the same value is retried on the next
					// drag.
					activity.savedDepth = activity.lastDepth;
				}
			} catch (RemoteException e) {
			}
		}
	}
}
