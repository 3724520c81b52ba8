/*
 * Opens the user preset dialog for a tapped delete button, passing the button's integer tag to
 * MediaQueries.createUserPresetDialog; nothing is shown when that returns null.
 */
package com.maven.EffectActivities;

import android.app.AlertDialog;
import android.view.View;

import com.maven.list.MediaQueries;

class PresetDialogClickListener implements View.OnClickListener {

	final EQPresetPopupActivity activity;
	
	PresetDialogClickListener(EQPresetPopupActivity activity) {
		this.activity = activity;
	}
	

	public void onClick(View v) {		
		//only user defined presets can be deleted
		String str = "" + v.getTag();
		
		AlertDialog.Builder alert = 
			MediaQueries.createUserPresetDialog(activity, Integer.parseInt(str));
		
		if (alert != null) {
			alert.show();
		}
	}
	
}
