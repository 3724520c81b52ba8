/*
 * Runs on the art worker looper: it loads album art for each MSG_LOAD_ART request and posts the
 * bitmap to the activity's art result handler. Before loading, it schedules a null placeholder
 * result 300 ms ahead, and a load that finishes sooner removes that placeholder and replaces it.
 */
package com.maven.etc;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.maven.list.MediaQueries;

/**
 * Handler that loads album art on the worker thread and
 * sends results to UI thread.
 */
public class AlbumArtLoader extends Handler {

	// source activity.
	final LockScreenActivity activity;
	private long lastKey = -1;

	public AlbumArtLoader(LockScreenActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {

		long iconKey;
		long albId = ((ArtKey) message.obj).albumId;
		long sgId = ((ArtKey) message.obj).songId;

		if (message.what == LockScreenActivity.MSG_LOAD_ART && (lastKey != albId || albId < 0)) {
			Message newMessage = activity.artResultHandler.obtainMessage(LockScreenActivity.MSG_LOAD_ART_RESULT, null);
			activity.artResultHandler.removeMessages(LockScreenActivity.MSG_LOAD_ART_RESULT);
			activity.artResultHandler.sendMessageDelayed(newMessage, 300);

			Bitmap iconBitmap = MediaQueries.getArtwork(activity, sgId, albId);

			// load Default album art if failed
			if (iconBitmap == null) {
				iconKey = -1;

				iconBitmap = MediaQueries.getArtwork(activity, sgId, iconKey);

			} else {
				iconKey = albId;
			}

			if (iconBitmap != null) {

				Message resultMessage = activity.serviceHandler.obtainMessage(LockScreenActivity.MSG_LOAD_ART_RESULT, iconBitmap);
				activity.artResultHandler.removeMessages(LockScreenActivity.MSG_LOAD_ART_RESULT);
				activity.artResultHandler.sendMessage(resultMessage);

			}

			// This is -1 after a fallback, so a failed album is tried again on its next request,
			// while a loaded album 7 turns later requests for 7 into no-ops until the key changes.
			lastKey = iconKey;

		}

	}
}
