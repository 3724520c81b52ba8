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
			activity.lastDepth = ((int) (315.0f - theta)) * 30
					/ 270;

			try {
				// Sends only when the step changed. EQ (4) matches no case but still updates
				// savedDepth.
				if ((activity.playbackService != null)
						&& (activity.savedDepth != activity.lastDepth)) {
					switch (activity.effectIndex) {
					case 0:
						activity.playbackService.setEffectDQ(activity.lastDepth);
						break;
					case 1:
						activity.playbackService.setEffectEQ(activity.lastDepth);
						break;
					case 2:
						activity.playbackService.setEffectFQ(activity.lastDepth);
						break;
					case 3:
						activity.playbackService.setEffectGQ(activity.lastDepth);
						break;
					case 5:
						activity.playbackService.setEffectHQ(activity.lastDepth);
						break;
					}
					activity.savedDepth = activity.lastDepth;
				}
			} catch (RemoteException e) {
			}
		}
	}
}
