/*
 * Reacts to the player's broadcasts: a metadata change re-reads the current track index from the
 * service and refreshes track info, while a stop broadcast clicks the stop button so the stop
 * listener's handling runs.
 */
package com.maven.sunsetplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

class PlaybackStateReceiver extends BroadcastReceiver {
	final ControllerActivity activity;

	PlaybackStateReceiver(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
  		String action = intent.getAction();
        // The action must match exactly; any other action is ignored.
        if (action.equals("com.maven.sunsetplayer.metachanged")) {
			try {
				activity.currentTrack = activity.playbackService.getCurrentIndex();
			} catch (RemoteException e) {
			}
			// Track info is refreshed even if reading the index threw.
			activity.updateTrackInfo();
		} else if (action.equals("com.maven.sunsetplayer.stopplaying")) {
			activity.stopButton.performClick();
		}
	}
    }
