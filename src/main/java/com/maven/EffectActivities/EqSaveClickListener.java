/*
 * Handles the EQ save button: when the preset label reads USERSET it opens the save screen,
 * otherwise it shows a short toast naming the current preset.
 */
package com.maven.EffectActivities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class EqSaveClickListener implements View.OnClickListener {

	EqSaveClickListener(EffectSettingActivity activity) {
		this.activity = activity;
	}

	final EffectSettingActivity activity;

	@Override
	public void onClick(View v) {
		if (!activity.eqPresetText.getText().equals("USERSET")) {
			Toast.makeText(
					activity,
					"there is no difference with "
							+ activity.eqPresetText.getText(),
					Toast.LENGTH_SHORT).show();

		} else {
			Intent intent = new Intent();
			intent.setClass(activity, EQSaveUsersetActivity.class);
			// The result returns to the activity under requestCodeEqSave.
			activity.startActivityForResult(intent, activity.requestCodeEqSave);
		}
	}
}
