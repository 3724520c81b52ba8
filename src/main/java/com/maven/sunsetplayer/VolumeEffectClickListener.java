/*
 * Opens the volume effect screen on click and waits for its result.
 */
package com.maven.sunsetplayer;

import android.content.Intent;
import android.view.View;

import com.maven.EffectActivities.VolumeEffectActivity;

class VolumeEffectClickListener implements View.OnClickListener { 
	final ControllerActivity activity;

	VolumeEffectClickListener(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, VolumeEffectActivity.class);
		// Request code 1234 lets the returned result be matched to this launch.
		activity.startActivityForResult(intent, 1234);
	}
}
