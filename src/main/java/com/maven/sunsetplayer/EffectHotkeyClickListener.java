/*
 * Opens the effect hotkey screen when its view is clicked, passing along the effect name the
 * controller currently shows.
 */
package com.maven.sunsetplayer;

import android.content.Intent;
import android.view.View;

import com.maven.EffectActivities.EffectHotkeyActivity;

class EffectHotkeyClickListener implements View.OnClickListener { 
	final ControllerActivity activity;

	EffectHotkeyClickListener(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, EffectHotkeyActivity.class);
		// The extra holds the text view's current CharSequence under the key currentEffect.
		intent.putExtra("currentEffect", activity.effectNameText.getText());
		activity.startActivity(intent);
	}
}
