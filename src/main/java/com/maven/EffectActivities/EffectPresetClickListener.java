/*
 * Applies the tapped preset row on the playback service and closes the hotkey screen. The row tag
 * is parsed as an index: below presetNames.length it picks a built-in preset, otherwise a user
 * preset whose stored values are written directly. Preset mode is switched on, an effect-changed
 * broadcast is sent and the activity finishes with RESULT_OK.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;

class EffectPresetClickListener implements View.OnClickListener {

	final EffectHotkeyActivity activity;
	
	EffectPresetClickListener(EffectHotkeyActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		String tagName = "" + v.getTag();
		
		//select this preset
		int id = Integer.parseInt(tagName);
		try {
			activity.playbackService.setEqUsersetIndex(id);
		} catch (RemoteException e) {}
		
		
		//if a user preset is selected, we set the values directly
		try {
			// A user row's slot in userPresets is its tag minus presetNames.length, matching the
			// numbering used when the rows were built.
			if (id >= activity.presetNames.length) {
				int[] userDefined = activity.playbackService.getUsersetValues(activity.userPresets
						[id-activity.presetNames.length]);
				activity.playbackService.setEffectValues(userDefined);
			} else {
				activity.playbackService.setEffectCPreset(id);	
				activity.playbackService.setEffectCEnabled(true);
			}
			activity.playbackService.setEqPresetMode(true);
		} catch (RemoteException e) {}
		
		activity.setResult(Activity.RESULT_OK); 
		activity.broadcastEffectChange("com.maven.sunsetplayer.effectchanged");
		activity.finish();
	}
	
}
