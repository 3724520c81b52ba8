/*
 * Click handler that reads the minute slider of its SleepTimerActivity and then either sets or
 * cancels one alarm for the activity's sleepIntent. It finishes the screen in both cases.
 */
package com.maven.etc;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

/**
 * Sets the sleep timer to the chosen minutes from now, then closes the screen. Zero minutes
 * cancels it instead.
 */
class SleepTimerConfirmListener implements View.OnClickListener {

	// source activity.
	final SleepTimerActivity activity;

	SleepTimerConfirmListener(SleepTimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		int minutes = activity.minuteSeek.getProgress();

		if (minutes > 0) {
			// ELAPSED_REALTIME_WAKEUP counts from boot and includes time asleep. The 60000L makes
			// the product long: 30 minutes gives now + 1800000 ms. Setting an alarm again with the
			// same PendingIntent replaces the earlier one.
			alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + minutes * 60000L, activity.sleepIntent);
		} else {
			alarmManager.cancel(activity.sleepIntent);
		}
		activity.finish();
	}

}
