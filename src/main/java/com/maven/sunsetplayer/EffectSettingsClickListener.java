/*
 * Opens the effect settings screen from the controller on click, with no extras.
 */
package com.maven.sunsetplayer;

import android.content.Intent;
import android.view.View;

import com.maven.EffectActivities.EffectSettingActivity;

class EffectSettingsClickListener implements View.OnClickListener { 
	final ControllerActivity activity;

	EffectSettingsClickListener(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

		// The explicit class in the intent means only that activity is started.
		Intent i = new Intent(activity, EffectSettingActivity.class);
		activity.startActivity(i);
	}
}
