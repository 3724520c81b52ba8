/*
 * Converts user drags of the bass knob to a 0..30 step and sends it to the bass setter of
 * whichever effect effectIndex selects, skipping steps already sent.
 */
package com.maven.EffectActivities;

import android.os.RemoteException;

import com.maven.display.OnAngleListener;

/**
 * Turns knob drags into bass values for the selected effect.
 */
class BassKnobListener implements OnAngleListener {

	BassKnobListener(EffectSettingActivity activity) {
		this.activity = activity;
	}

	final EffectSettingActivity activity;

	@Override
	public void onAngleChanged(float theta, boolean fromUser) {
		if (fromUser) {
			// Reverses the 0..30 knob mapping and truncates: theta 200 gives 115 * 30 / 270 = 12.
			activity.lastBass = ((int) (315.0f - theta)) * 30
					/ 270;

			// A RemoteException skips the savedBass update, so the same step is sent again on the
			// next drag.
			try {
				if ((activity.playbackService != null)
						&& (activity.savedBass != activity.lastBass)) {
					// Indices 0..3 and 5 each have their own Mode setter; index 4 matches no case
					// and sends nothing.
					switch (activity.effectIndex) {
					case 0:
						activity.playbackService.setEffectDMode(activity.lastBass);
						break;
					case 1:
						activity.playbackService.setEffectEMode(activity.lastBass);
						break;
					case 2:
						activity.playbackService.setEffectFMode(activity.lastBass);
						break;
					case 3:
						activity.playbackService.setEffectGMode(activity.lastBass);
						break;
					case 5:
						activity.playbackService.setEffectHMode(activity.lastBass);
						break;
					}
					// Also updated for EQ (4), which has no setter here.
					activity.savedBass = activity.lastBass;
				}
			} catch (RemoteException e) {
			}

		}

	}
}
