/*
 * Notifies every registered album-art callback on message code 153; any other code just opens and
 * closes the broadcast session.
 */
package com.maven.sunsetplayer;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

class ListenerBroadcastHandler extends Handler {
	final PlaybackService service;
	ListenerBroadcastHandler(PlaybackService plService){
		service = plService;
	}
	@Override
	public void handleMessage(final Message msg) {
		int cCount = service.albumArtCallbacks.beginBroadcast();
		switch (msg.what) {
		case 153:
			for (int i = 0; i < cCount; ++i) {
				try {
					service.albumArtCallbacks.getBroadcastItem(i).notifyAlbumArt();
				} catch (RemoteException e) {
					// A failing callback only gets its stack trace printed, and the loop
					// continues.
					e.printStackTrace();
				}
			}
			break;
		}
		service.albumArtCallbacks.finishBroadcast();
	}
}
