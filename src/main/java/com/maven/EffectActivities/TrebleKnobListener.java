/*
 * Converts user drags of the treble knob to a 0..30 step and sends it to the Q setter of the
 * effect that effectIndex selects, but only when the step differs from savedTreble.
 */
package com.maven.EffectActivities;

import android.os.RemoteException;

import com.maven.display.OnAngleListener;

/**
 * Maps user drags of this knob to the treble setters of the selected effect.
 */
class TrebleKnobListener implements OnAngleListener {

	TrebleKnobListener(EffectSettingActivity activity) {
		this.activity = activity;
	}

	final EffectSettingActivity activity;

	@Override
	public void onAngleChanged(float theta, boolean fromUser) {
		if (fromUser) {
			// Truncating 0..30 mapping: theta 180 gives 135 * 30 / 270 = 15.
			activity.lastTreble = ((int) (315.0f - theta)) * 30
					/ 270;

			try {
				// Sends only when the step changed. EQ (4) matches no case but still updates
				// savedTreble.
				if ((activity.playbackService != null)
						&& (activity.savedTreble != activity.lastTreble)) {
					switch (activity.effectIndex) {
					case 0:
						activity.playbackService.setEffectDQ(activity.lastTreble);
						break;
					case 1:
						activity.playbackService.setEffectEQ(activity.lastTreble);
						break;
					case 2:
						activity.playbackService.setEffectFQ(activity.lastTreble);
						break;
					case 3:
						activity.playbackService.setEffectGQ(activity.lastTreble);
						break;
					case 5:
						activity.playbackService.setEffectHQ(activity.lastTreble);
						break;
					}
					// Skipped when the service call throws, so that step is retried on the next
					// drag; a null playbackService also leaves it unchanged.
					activity.savedTreble = activity.lastTreble;
				}
			} catch (RemoteException e) {
			}
		}
	}
}
