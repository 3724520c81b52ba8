/*
 * Opens the effect help screen on a click, starting it for a result under the activity's
 * requestCodePreset code.
 */
package com.maven.EffectActivities;

import android.content.Intent;
import android.view.View;

import com.maven.InfoClass.HelpEffectActivity;

class HelpClickListener implements View.OnClickListener {

	HelpClickListener(EffectSettingActivity activity) {
		this.activity = activity;
	}

	final EffectSettingActivity activity;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, HelpEffectActivity.class);
		activity.startActivityForResult(intent, activity.requestCodePreset);
	}
}
