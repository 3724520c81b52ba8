/*
 * Lets the user scrub the seek bar. Starting a drag pauses the service and sets userSeeking, which
 * keeps the progress poll off the bar. Releasing the bar seeks to the chosen millisecond position,
 * clicks play/pause and clears both flags.
 */
package com.maven.sunsetplayer;

import android.os.RemoteException;
import android.widget.SeekBar;

import com.maven.Decoder.Decoder;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final ControllerActivity activity;

	SeekBarListener(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		  // This runs for user drags and for setProgress calls alike, so the time label follows
		  // the bar in every case.
		  activity.currentTimeText.setText(Decoder.formatTime(progress));
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// trackingTouch ignores a second start until the stop handler resets it.
		if (!activity.trackingTouch) {
			activity.trackingTouch = true;
			activity.userSeeking = true;
			try {
				activity.playbackService.pause(true);
				activity.seekBar.setClickable(false);
			} catch (RemoteException e) {
			} catch (NullPointerException ne) {
			}
		}
	}
	@Override
	public void onStopTrackingTouch (SeekBar seekBar) {
		int seek = seekBar.getProgress();
		// keep a margin of 1000 before the end
		if (seek > seekBar.getMax()-1000) {
			// Example: with a max of 215000, a release at 214500 is past 214000, so the seek goes
			// to 213500.
			seek = seek-1000;
		}
		try {
			activity.playbackService.seekTo(seek);
			activity.seekBar.setProgress(seek);
		} catch (RemoteException e) {
		} catch (NullPointerException ne) {
		}
		// Play/pause is clicked to toggle the service back from the pause made at drag start.
		activity.playPauseButton.performClick();
		activity.userSeeking = false;
		activity.trackingTouch = false;
	}
    }
