/*
 * Applies the tapped preset on the preset popup: the row's integer tag becomes the userset index,
 * then either a user preset's stored values or a built-in preset number is written and preset mode
 * is turned on. The popup finishes with RESULT_OK and, unlike the hotkey version, sends no
 * broadcast.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;

class PresetClickListener implements View.OnClickListener {

	final EQPresetPopupActivity activity;
	
	PresetClickListener(EQPresetPopupActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		
		String str = "" + v.getTag();
		
		//select this preset
		int id = Integer.parseInt(str);
		try {
			activity.playbackService.setEqUsersetIndex(id);
		} catch (RemoteException e) {}
		
		
		//if a user preset is selected, we set the values directly
		try {
			// Tags at or above presetNames.length are user rows, numbered after the built-ins by
			// PresetServiceConnection.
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
		activity.finish();
	}
	
}
