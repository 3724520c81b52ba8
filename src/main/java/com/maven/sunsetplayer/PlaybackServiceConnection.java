/*
 * Binds the controller to the playback service. On connect it stores the service interface,
 * registers the controller's callback, copies the song list and track index, and queues an
 * album-art lookup for the current track. It then fills the title, artist, times, play/pause,
 * repeat, shuffle and effect views from the service. Both the normal path and the early-failure
 * path end with the same three calls that start progress, refresh track info and report readiness.
 * On disconnect it clears the reference, which several listeners and the progress handler check
 * first.
 */
package com.maven.sunsetplayer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.maven.Decoder.Decoder;
import com.maven.etc.ArtKey;

class PlaybackServiceConnection implements ServiceConnection {
	final ControllerActivity activity;

	PlaybackServiceConnection(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onServiceConnected(ComponentName classname, IBinder obj) {
		activity.playbackService = PlaybackServiceStub.asInterface(obj);
		try {
			activity.playbackService.registerCallback(activity.serviceCallback);

			activity.playQueue = activity.playbackService.getSongList();
			activity.currentTrack = activity.playbackService.getCurrentIndex();
			// Any pending art request with code 103 is dropped, so only the current track's art is
			// looked up.
			activity.albumArtWorker.removeMessages(103);
			activity.albumArtWorker.obtainMessage(103,
				       	new ArtKey(activity.playbackService.getAlbumId(), activity.playbackService.getCurrentTrackId())).sendToTarget();

			if (!activity.playbackService.isPlaying()) {
				activity.playbackService.playUnlessFirstCommand();
			}

		} catch (RemoteException ex) {
			// If this first block fails, view setup is skipped but the same three closing calls
			// still run, so the controller still refreshes and is still told it is ready.
			activity.progressHandler.sendEmptyMessage(0);
			activity.updateTrackInfo();
			activity.onServiceReady();
			return;
		}
		// duration stays 0 if the inner block throws early, so the seek bar max becomes 0.
		int duration = 0;
		try {
			try {
				activity.titleText.setText(activity.playbackService.getTitle());

				activity.artistText.setText(activity.playbackService.getArtist());
				

				// The service reports seconds, while the seek bar and time text use milliseconds:
				// a 215-second track gives a max of 215000.
				duration = activity.playbackService.getDurationSeconds() * 1000;
				activity.totalTimeText.setText(Decoder.formatTime(duration));
				activity.currentTimeText.setText(Decoder.formatTime(0));
			} catch (RemoteException ex) {
			} 
			activity.seekBar.setMax(duration);

			if (activity.playbackService.isPaused()) {
				activity.playPauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_main_control_play));
			} else {
				activity.playPauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_main_control_pause));
			}
	
			activity.repeatMode = activity.playbackService.getRepeatMode();
			// Modes 0, 1 and 2 map to the none, one and all loop icons; any other value leaves the
			// icon unchanged.
			switch (activity.repeatMode) {
				case 0:
					activity.repeatButton.setImageResource(R.drawable.main_loop_none);
					break;
				case 1:
					activity.repeatButton.setImageResource(R.drawable.main_loop_one);
					break;
				case 2:
					activity.repeatButton.setImageResource(R.drawable.main_loop_all);
					break;
			}
			activity.shuffleOn = activity.playbackService.isShuffleEnabled();
			if (activity.shuffleOn) {
				activity.shuffleButton.setImageResource(R.drawable.main_shuffle_on);
			} else {
				activity.shuffleButton.setImageResource(R.drawable.main_shuffle_off);
			}

			if (activity.playbackService.isMavenEnabled()) {
				activity.showEffectOn();
			} else {
				activity.showEffectOff();
			}

		} catch (RemoteException ex) {
		}

		// These three calls come last, so the views are filled before onServiceReady runs.
		activity.progressHandler.sendEmptyMessage(0);
		activity.updateTrackInfo();
		activity.onServiceReady();

	}
	@Override
	public void onServiceDisconnected(ComponentName classname) {
		// Clearing the reference makes the null-checking code skip service calls until the next
		// connect.
		activity.playbackService = null;
	}
}
