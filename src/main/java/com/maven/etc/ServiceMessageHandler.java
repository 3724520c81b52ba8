package com.maven.etc;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.widget.Toast;

import com.maven.sunsetplayer.R;

/**
 * Runs on the main thread and handles LockScreenActivity's MSG_UPDATE_UI, MSG_ERROR and MSG_SHOW_PLAY.
 */
class ServiceMessageHandler extends Handler {

	final LockScreenActivity activity;

	ServiceMessageHandler(LockScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message customMessage) {
		switch (customMessage.what) {
			case LockScreenActivity.MSG_UPDATE_UI: {
				// refresh ui's albumart, album name, song name, and duration.
				activity.refreshPlaybackInfo();

				break;
			}
			case LockScreenActivity.MSG_ERROR: {
				// error occurs. 
				String file_extension = "";

				// Any other cause gives "this", producing "cannot play this file".
				switch (customMessage.arg1) {
					case 101: {
						file_extension = "ogg";
						break;
					}
					case 102: {
						file_extension = "wma";
						break;
					}
					case 103: {
						file_extension = "wav";
						break;
					}
					case 199: {
						file_extension = "unknown type";
						break;
					}
					default: {
						file_extension = "this";
						break;
					}
				}

				// Refreshed both before and after next(), so the views match the service at each
				// step.
				activity.refreshPlaybackInfo();

				Toast.makeText(activity, "cannot play " + file_extension + " file",
					Toast.LENGTH_SHORT).show();

				// Assumes mPlaybackService is still connected; a null field would throw outside
				// this try.
				try {
					// Play next track.
					activity.mPlaybackService.skipNext();

				} catch (RemoteException ex) {
					// do nothing just continue.
				}

				activity.refreshPlaybackInfo();

				break;
			}
			case LockScreenActivity.MSG_SHOW_PLAY: {
				// play state changed notices that music has been paused.
				activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_lockscreen_play));
				break;
			}
			default: {
				super.handleMessage(customMessage);
				break;
			}
		}
	}

}
