/*
 * Shows a popup with a minute seek bar and confirm, remove and cancel buttons for the playback
 * service's sleep timer. onCreate inflates the layout over a transparent background and hands this
 * activity to the listener classes for the seek bar and each button. It also prepares sleepIntent,
 * a PendingIntent aimed at PlaybackService with the sleep timer action, for those listeners to
 * use.
 */
package com.maven.etc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.R;

/**
 * This activity changes Sleep timer for music playback service
 */
public class SleepTimerActivity extends Activity {

	TextView minuteText; // displays minute text.	
	SeekBar minuteSeek; // determine minute value.

	Button confirmButton,
			removeButton, // removes the timer
			cancelButton;

	// PendingIntent that sends the sleep timer command to the playback service.
	PendingIntent sleepIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title feature must be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.setContentView(R.layout.popup_sleeptimer);

		minuteText = (TextView) findViewById(R.id.tvTimerMinute);
		minuteSeek = (SeekBar) findViewById(R.id.sbTimerMinute);

		confirmButton = (Button) findViewById(R.id.btnTimerConfirm);
		removeButton = (Button) findViewById(R.id.btnTimerRemove);

		cancelButton = (Button) findViewById(R.id.btnTimerCancel);

		minuteSeek.setOnSeekBarChangeListener(new SleepTimerSeekListener(this));

		Intent intent = new Intent(getApplicationContext(), PlaybackService.class);

		intent.setAction("com.maven.sunsetplayer.musicservicecommand.sleeptimer");
		// With request code 0 and no flags, a matching PendingIntent that already exists is
		// returned rather than a new one.
		sleepIntent = PendingIntent.getService(this, 0, intent, 0);

		confirmButton.setOnClickListener(new SleepTimerConfirmListener(this));

		removeButton.setOnClickListener(new SleepTimerRemoveListener(this));

		cancelButton.setOnClickListener(new SleepTimerCancelListener(this));

	}

}
