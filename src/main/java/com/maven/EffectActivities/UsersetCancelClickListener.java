/*
 * Cancels saving a userset: it turns equalizer preset mode off on the playback service, ignoring a
 * RemoteException, then finishes with RESULT_CANCELED.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;

class UsersetCancelClickListener implements View.OnClickListener {

	final EQSaveUsersetActivity activity;
	
	UsersetCancelClickListener(EQSaveUsersetActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		try {
			activity.playbackService.setEqPresetMode(false);
		}catch(RemoteException e) {}
		
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
	
}
