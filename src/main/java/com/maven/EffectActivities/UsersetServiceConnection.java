/*
 * On binding, stores the playback service handle and fills the save dialog with a generated
 * default name, or finishes at once when generateDefaultName returns null.
 */
package com.maven.EffectActivities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.maven.sunsetplayer.R;

class UsersetServiceConnection implements ServiceConnection {
	
	final EQSaveUsersetActivity activity;
	
	UsersetServiceConnection(EQSaveUsersetActivity activity) {
		this.activity = activity;
	}

	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.playbackService = 
			com.maven.sunsetplayer.PlaybackServiceStub.asInterface(service);
		
		String defaultName = activity.generateDefaultName();
		if(defaultName == null)
			activity.finish();
		else {
			String prompt = String.format(activity.getString(R.string.save_userset_prompt), defaultName);
			activity.promptView.setText(prompt);
			
			activity.nameInput.setText(defaultName);
			activity.nameInput.setSelection(defaultName.length());
			
			// The watcher is attached after the default text is set, so filling in the default
			// does not run the button update.
			activity.nameInput.addTextChangedListener(activity.textWatcher);
		}
	}

	public void onServiceDisconnected(ComponentName name) {
		activity.playbackService = null;
	}

}
