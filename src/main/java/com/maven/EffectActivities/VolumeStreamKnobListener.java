/*
 * Turns user drags on the main volume knob into the music stream volume by inverting the angle
 * mapping. mainAnchor holds the last applied step, so angles within the same step do not set the
 * volume again.
 */
package com.maven.EffectActivities;

import android.media.AudioManager;

import com.maven.display.OnAngleListener;

class VolumeStreamKnobListener implements OnAngleListener {

	VolumeStreamKnobListener(VolumeEffectActivity context) {
		activity = context;
	}

	final VolumeEffectActivity activity;

	@Override
	public void onAngleChanged(float theta, boolean fromUser) {
		if (fromUser && activity.service != null) {
			// With a maximum of 15, theta 225 gives 90 * 15 / 270 = 5; integer division truncates.
			activity.mainVolume = (((int) (315.0f - theta)) * activity.audioManager
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) / 270;

			if (activity.mainAnchor != activity.mainVolume) {
				// Flags 0 changes the volume without showing the system volume panel.
				activity.audioManager.setStreamVolume(
						AudioManager.STREAM_MUSIC, activity.mainVolume, 0);
				activity.mainGauge.setProgress(activity.mainVolume);
				activity.mainAnchor = activity.mainVolume;
			}
		}
	}
}
