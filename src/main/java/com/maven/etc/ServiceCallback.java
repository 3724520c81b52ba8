package com.maven.etc;

import com.maven.sunsetplayer.RemoteServiceCallbackStub;

/**
 * Receives playback service callbacks and forwards them to the service handler.
 */
class ServiceCallback extends RemoteServiceCallbackStub {

	/**
	 * Binder callbacks are not on the main thread, so each one only posts to serviceHandler.
	 */
	final LockScreenActivity activity;

	ServiceCallback(LockScreenActivity activity) {
		this.activity = activity;
	}

	// After this callback is called, simply send an update-ui message
	@Override
	public void onPlaybackChanged() {
		activity.serviceHandler.sendMessage(activity.serviceHandler.obtainMessage(LockScreenActivity.MSG_UPDATE_UI));
	}

	// here is where this service notifies errors
	@Override
	public void onPlaybackError(int cause) {
		// cause travels in arg1. ServiceMessageHandler maps 101-103 and 199 to a file type.
		activity.serviceHandler.sendMessage(activity.serviceHandler.obtainMessage(LockScreenActivity.MSG_ERROR, cause, 0));
	}

	@Override
	public void onPlayStateChanged(boolean isPlaying) {
		// Only pauses are forwarded. The pause icon is set by refreshPlaybackInfo and the click
		// listener.
		if (!isPlaying) {
			activity.serviceHandler.sendMessage(activity.serviceHandler.obtainMessage(LockScreenActivity.MSG_SHOW_PLAY));
		}
	}

}
