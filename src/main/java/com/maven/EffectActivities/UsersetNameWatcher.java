/*
 * Keeps the save button of the userset dialog in step with the typed name on each text change. A
 * blank name disables it; otherwise matchPresetName decides whether it is disabled, labelled as
 * overwrite, or labelled as save.
 */
package com.maven.EffectActivities;

import android.text.Editable;
import android.text.TextWatcher;

import com.maven.sunsetplayer.R;

class UsersetNameWatcher implements TextWatcher {

	final EQSaveUsersetActivity activity;
	
	UsersetNameWatcher(EQSaveUsersetActivity activity) {
		this.activity = activity;
	}
	
	public void afterTextChanged(Editable s) {}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Reads the full text from nameInput rather than from the sequence passed in.
			String newName = activity.nameInput.getText().toString();
			
			int lookup;
			// trim() makes a name of only spaces count as empty, while a name with surrounding
			// spaces is passed to matchPresetName as typed.
			if(newName.trim().length() == 0)
				activity.createButton.setEnabled(false);
			else {
				activity.createButton.setEnabled(true);
				lookup = activity.matchPresetName(newName);
				// matchPresetName 0 means overwrite text and enabled; 1 means disabled; any other
				// value means save text and enabled.
				if(lookup == 0) {
					activity.createButton.setEnabled(true);
					activity.createButton.setText(R.string.save_userset_overwrite_text);
				} else if(lookup == 1) {
					activity.createButton.setEnabled(false);
				} else {
					activity.createButton.setEnabled(true);
					activity.createButton.setText(R.string.save_userset_save_text);
				}
			}
		}
	
}
