package com.maven.sunsetplayer;

/**
 * Service callbacks arrive on binder threads, so each event is posted to the UI handler instead of
 * touching views.
 */
class PlaybackCallback extends RemoteServiceCallbackStub { 
	final ControllerActivity activity;

	PlaybackCallback(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPlaybackChanged() {
		activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(10));
	}

	@Override
	public void onPlaybackError(int errorCode) {
		// Message 3 carries errorCode in arg1, which the UI handler reads as the type code of an
		// unplayable track.
		activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(3,
					       	errorCode,0));
	}

	@Override
	public void onPlayStateChanged(boolean playing) {
		if (!playing) { // if stopped
			activity.uiHandler.sendMessage(activity.uiHandler.obtainMessage(12));
		}
	}
}
