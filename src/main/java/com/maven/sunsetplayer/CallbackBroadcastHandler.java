/*
 * Forwards playback events from the service to every registered remote callback, choosing the
 * callback method from the message code, inside one broadcast session per message.
 */
package com.maven.sunsetplayer;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

class CallbackBroadcastHandler extends Handler {
	final PlaybackService service;
	CallbackBroadcastHandler(PlaybackService plService){
		service = plService;
	}
	@Override
	public void handleMessage(final Message msg) {
		// cCount is the number of callbacks in this session, and the session must close with
		// finishBroadcast below, which every branch of the switch reaches.
		int cCount = service.playbackCallbacks.beginBroadcast();
		switch (msg.what) {
		case PlaybackService.MSG_ERROR:
			for (int i = 0; i < cCount; ++i) {
				try {
					// A RemoteException from one callback is dropped so the rest still get
					// notified.
					service.playbackCallbacks.getBroadcastItem(i).onPlaybackError(service.errorCode);
				} catch (RemoteException ignored) {
				}
			}
			// nobody is listening, so move on to the next track here
			if (cCount == 0) {
				service.advanceIndex(true);
				if(service.canAdvance){
					try {
						service.binder.play();
					} catch (RemoteException e) {
					}
				}
			}
			
			break;
		case PlaybackService.MSG_PAUSED:
			for (int i = 0; i < cCount; ++i) {
				try {
					service.playbackCallbacks.getBroadcastItem(i).onPlayStateChanged(false);
				} catch (RemoteException ignored) {
				}
			}
			break;
		case 9:
		case 11:
			for (int i = 0; i < cCount; ++i) {
				try {
					service.playbackCallbacks.getBroadcastItem(i).onPlaybackChanged();
				} catch (RemoteException ignored) {
				}
			}
			break;
		default:
			super.handleMessage(msg);
			break;
		}
		service.playbackCallbacks.finishBroadcast();
	}
}
