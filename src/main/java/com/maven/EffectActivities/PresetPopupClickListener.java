/*
 * Opens the EQ preset popup for a result under requestCodePreset, so its result returns to the
 * activity under that code.
 */
package com.maven.EffectActivities;

import android.content.Intent;
import android.view.View;

class PresetPopupClickListener implements View.OnClickListener {

	PresetPopupClickListener(EffectSettingActivity activity) {
		this.activity = activity;
	}

	final EffectSettingActivity activity;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, EQPresetPopupActivity.class);
		activity.startActivityForResult(intent, activity.requestCodePreset);
	}
}
