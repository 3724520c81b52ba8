/*
 * Click handler for the sleep-timer screen's cancel action: it only finishes the activity it was
 * given and never touches an alarm.
 */
package com.maven.etc;

import android.view.View;

/**
 * Closes the screen and leaves the sleep timer as it was.
 */
class SleepTimerCancelListener implements View.OnClickListener {

	// source activity.
	final SleepTimerActivity activity;

	SleepTimerCancelListener(SleepTimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
