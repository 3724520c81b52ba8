/*
 * Converts user drags of the pre-volume knob to a 0..60 step, sends new steps to the service,
 * toggles a warning toast near the top of the range and moves the pre-volume gauge.
 */
package com.maven.EffectActivities;

import android.os.RemoteException;

import com.maven.display.OnAngleListener;

/**
 * Sets the pre-volume (0..60) from user drags and warns near the top of the range.
 */
class PreVolumeKnobListener implements OnAngleListener {

	PreVolumeKnobListener(VolumeEffectActivity context)
	{
		activity = context;
	}

	final VolumeEffectActivity activity;

	@Override
	public void onAngleChanged(float theta, boolean fromUser) {

		if (fromUser) {
			// Theta 72 gives 243 * 60 / 270 = 54.
			activity.preVolumeLevel = ((int) (315.0f - theta)) * 60 / 270;
			try {
				if (activity.service != null) {
					// Only new values are sent to the service.
					if (activity.preAnchor != activity.preVolumeLevel) {
						activity.service.setSubVolumeStep(activity.preVolumeLevel);
						activity.preAnchor = activity.preVolumeLevel;
					}

					// Warn while the pre-volume is near its maximum
					if (activity.preVolumeLevel > 57) {
						// Levels 58 to 60 show the toast; because this sits inside the service
						// check, the toast is never toggled while no service is bound.
						activity.toast.show();
					} else {
						activity.toast.cancel();
					}
				}
			} catch (RemoteException e) {
			}

			// The gauge updates even when no service is bound.
			activity.preGauge.setProgress(activity.preVolumeLevel);
		}
	}
}
