/*
 * Ends the lock screen when the unlock control is clicked by finishing the activity it was given.
 */
package com.maven.etc;

import android.view.View;

class UnlockClickListener implements View.OnClickListener {

	// source activity.
	final LockScreenActivity activity;

	UnlockClickListener(LockScreenActivity activity) {
		this.activity = activity;
	}

	// Just finishes this activity.
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
