/*
 * Fills the lock screen once the playback service binds: it wraps the binder, registers the
 * activity's callback, requests album art and shows the title, album, play state and duration. A
 * RemoteException skips the rest of that setup, but the progress loop still starts. On disconnect
 * it clears the service reference, which makes refreshPlaybackInfo and ProgressHandler do nothing.
 */
package com.maven.etc;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.maven.Decoder.Decoder;
import com.maven.sunsetplayer.PlaybackServiceStub;
import com.maven.sunsetplayer.R;

/**
 * Connection to the playback service that fills the lock screen UI once connected.
 */
class PlaybackServiceConnection implements ServiceConnection {

	// source activity.
	final LockScreenActivity activity;

	PlaybackServiceConnection(LockScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder serviceBinder) {
		activity.mPlaybackService = PlaybackServiceStub.asInterface(serviceBinder);

		// register callback
		try {
			activity.mPlaybackService.registerCallback(activity.serviceCallback);

			// refreshing album art
			activity.mArtLoader.removeMessages(LockScreenActivity.MSG_LOAD_ART);
			activity.mArtLoader.obtainMessage(LockScreenActivity.MSG_LOAD_ART, new ArtKey(
				activity.mPlaybackService.getAlbumId(),
				activity.mPlaybackService.getCurrentTrackId()))
				.sendToTarget();

			activity.songName.setText(activity.mPlaybackService.getTitle());
			activity.albumName.setText(activity.mPlaybackService.getAlbum());

			if (activity.mPlaybackService.isPaused()) {
				activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_lockscreen_play));

			} else {
				activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_lockscreen_pause));
			}

			// Seconds become milliseconds to match the seek bar, so 180 s gives a max of 180000.
			int duration = activity.mPlaybackService.getDurationSeconds() * 1000;

			activity.progressBar.setMax(duration);
			activity.durationText.setText(Decoder.formatTime(duration));

		} catch (RemoteException ex) {
		}

		// Starts ProgressHandler's per-second loop; that handler returns early and stops while the
		// service is null.
		activity.timeHandler.sendEmptyMessage(0);
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {

		activity.mPlaybackService = null;
	}
}
