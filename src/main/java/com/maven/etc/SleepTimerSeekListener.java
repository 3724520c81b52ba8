/*
 * Slider listener that copies each progress value into the activity's minuteText. The touch start
 * and stop events need no action.
 */
package com.maven.etc;

import android.widget.SeekBar;

/**
 * Shows the chosen number of minutes while the sleep-timer slider moves.
 */
class SleepTimerSeekListener implements SeekBar.OnSeekBarChangeListener {

	// source activity.
	final SleepTimerActivity activity;

	SleepTimerSeekListener(SleepTimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// fromUser is not checked, so programmatic changes update the text too. The text always
		// matches the minuteSeek progress that the confirm listener reads.
		activity.minuteText.setText(String.valueOf(progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}

}
