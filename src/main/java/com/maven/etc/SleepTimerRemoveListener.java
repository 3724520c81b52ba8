/*
 * Click handler that cancels any alarm scheduled with the activity's sleepIntent and finishes the
 * screen, whatever the slider shows.
 */
package com.maven.etc;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;

/**
 * Removes the sleep timer, then closes the screen.
 */
class SleepTimerRemoveListener implements View.OnClickListener {

	// source activity.
	final SleepTimerActivity activity;

	SleepTimerRemoveListener(SleepTimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// Cancelling matches on the PendingIntent, so it removes an alarm that
		// SleepTimerConfirmListener set. With no alarm set it has no effect.
		alarmManager.cancel(activity.sleepIntent);
		activity.finish();
	}

}
