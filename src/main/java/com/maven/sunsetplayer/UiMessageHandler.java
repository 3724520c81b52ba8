/*
 * Applies playback events to the controller: code 10 refreshes track info, code 12 shows the play
 * icon, and code 3 reports a track that could not be played. For code 3 it names the file type
 * from arg1, resets and disables the progress and play controls, shows a short toast, asks the
 * service to step back and refreshes again.
 */
package com.maven.sunsetplayer;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.widget.Toast;

import com.maven.Decoder.Decoder;

class UiMessageHandler extends Handler {
	final ControllerActivity activity;

	UiMessageHandler(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
			case 10:
				activity.updateTrackInfo();
				break;
			case 3:
				// arg1 carries the type of the track that could not be played
				final String errorMessage;
				// Example: arg1 102 gives the toast text "cannot play wma file"; an unlisted code
				// leaves the type blank.
				switch (msg.arg1) {
					case 101:
						errorMessage = "ogg";
						break;

					case 102:
						errorMessage = "wma";
						break;

					case 103:
						errorMessage = "wav";
						break;
					case 199:
						errorMessage = "unknown type";
						break;

					default:
						errorMessage = "";
						break;
				}
				activity.updateTrackInfo();
				activity.seekBar.setProgress(0);
				activity.seekBar.setEnabled(false);
				// Play/pause is left disabled here, and this handler never enables it again.
				activity.playPauseButton.setEnabled(false);

				activity.currentTimeText.setText(Decoder.formatTime(0));
				Toast.makeText(activity, "cannot play " + errorMessage + " file", Toast.LENGTH_SHORT).show();
				try {
					// Stepping back moves off the unplayable track, and the second refresh shows
					// the track reached.
					activity.playbackService.previous();

				} catch (RemoteException ex) {
				}
				activity.updateTrackInfo();
				activity.seekBar.setEnabled(false);
				break;


			case 12:
				activity.playPauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_main_control_play));
				break;

			default:
				// Other codes go to the base Handler.
				super.handleMessage(msg);
		}
	}

};
