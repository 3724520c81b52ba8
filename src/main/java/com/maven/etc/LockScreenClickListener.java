package com.maven.etc;

import android.os.RemoteException;
import android.view.View;

import com.maven.Decoder.Decoder;
import com.maven.sunsetplayer.R;

/**
 * Prev, play/pause and next controls. mPlaybackService must already be connected; only
 * RemoteException is caught.
 */
class LockScreenClickListener implements View.OnClickListener {

	final LockScreenActivity activity;

	LockScreenClickListener(LockScreenActivity activity) {
		this.activity = activity;
	}

	/**
	 * Handles the previous, play/pause and next buttons.
	 * @param v clicked button
	 */
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
				case R.id.btnLockPrev: {
					// Play prev music. And stop updating music position progress bar.
					activity.updatingProgress = false;
					activity.progressBar.setProgress(0);

					activity.progressBar.setClickable(false);
					activity.elapsedText.setText(Decoder.formatTime(0));

					activity.mPlaybackService.previous();

					activity.progressBar.setClickable(true);
					activity.updatingProgress = true;
					break;
				}
				case R.id.btnLockPlay: {
					// The icon follows the state read before the call; it is not re-read
					// afterwards.
					if (!activity.mPlaybackService.isPlaying()) // currently not playing
					{
						activity.mPlaybackService.play();
						activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_lockscreen_pause));

					} else {
						activity.mPlaybackService.pause(false);
						activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_lockscreen_play));

					}
					break;
				}
				case R.id.btnLockNext: {
					// Play next music. And stop updating music position progress bar.
					activity.updatingProgress = false;
					activity.progressBar.setProgress(0);

					activity.elapsedText.setText(Decoder.formatTime(0));
					activity.mPlaybackService.skipNext();

					activity.progressBar.setClickable(true);
					activity.updatingProgress = true;
					break;
				}
				default: {
					break;
				}

			}
		} catch (RemoteException e) {
			// A failed call still leaves the progress bar usable and updating.
			activity.progressBar.setClickable(true);
			activity.updatingProgress = true;
		}
	}

}
