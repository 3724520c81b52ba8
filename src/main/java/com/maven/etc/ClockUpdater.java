package com.maven.etc;

/**
 * Updates the clock texts of the lock screen.
 */
class ClockUpdater implements Runnable {

	// source activity.
	final LockScreenActivity activity;

	ClockUpdater(LockScreenActivity activity) {
		this.activity = activity;
	}

	/**
	 * Same four clock updates ProgressHandler does each tick. It touches views, so it must run on
	 * the UI thread.
	 */
	@Override
	public void run() {
		activity.timeText.setText(activity.getCurrentTime());
		activity.dateText.setText(activity.getDateText());
		activity.dayText.setText(activity.getWeekdayText());
		activity.ampmText.setText(activity.getAmPmText());
	}

}
