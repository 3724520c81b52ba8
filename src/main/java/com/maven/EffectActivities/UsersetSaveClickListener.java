/*
 * Saves the current equalizer values under the typed name and selects that userset, then turns
 * preset mode on and finishes with RESULT_OK; an empty name does nothing. A selectedIndex of -1
 * means a new entry, placed after every built-in and user preset.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;

class UsersetSaveClickListener implements View.OnClickListener {

	final EQSaveUsersetActivity activity;
	
	UsersetSaveClickListener(EQSaveUsersetActivity activity) {
		this.activity = activity;
	}
	
	//must handle saves differently if overwriting or creating anew
	public void onClick(View v) {
		String text = activity.nameInput.getText().toString();
		
		//an empty string is invalid
		if((text!=null) && (text.length()>0)) {
			
			try {
				activity.playbackService.saveUserset(text);
				// Example: with 5 built-ins and 2 user presets a new entry gets index 7;
				// overwriting user slot 1 gives 1 + 5 = 6.
				if(activity.selectedIndex == -1 ) 
					if(activity.userPresets != null)  
					activity.playbackService.setEqUsersetIndex(activity.userPresets.length + activity.presetNames.length);
					else
						activity.playbackService.setEqUsersetIndex(activity.presetNames.length);
				else {
					activity.playbackService.setEqUsersetIndex(activity.selectedIndex + activity.presetNames.length);
				}
				activity.playbackService.setEqPresetMode(true);
			}catch(RemoteException e) {}
			
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
	}
	
}
