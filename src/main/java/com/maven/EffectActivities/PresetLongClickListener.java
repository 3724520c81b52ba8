/*
 * Opens the same user preset dialog as the delete button when a user preset row is long-pressed,
 * using the row's integer tag.
 */
package com.maven.EffectActivities;

import android.app.AlertDialog;
import android.view.View;

import com.maven.list.MediaQueries;

class PresetLongClickListener implements View.OnLongClickListener {

	final EQPresetPopupActivity activity;
	
	PresetLongClickListener(EQPresetPopupActivity activity) {
		this.activity = activity;
	}
	
	public boolean onLongClick(View v) {
		String str = "" + v.getTag();
		// A tag that is not an integer makes parseInt throw before any dialog is built.
		AlertDialog.Builder alert = MediaQueries.createUserPresetDialog(
				activity, Integer.parseInt(str));
		
		if (alert != null) {
			alert.show();
		}
		
		//return true if the callback consumed the long click, false otherwise
		return alert != null;
	}
	
}
