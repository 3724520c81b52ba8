package com.maven.etc;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

/**
 * Art results are sent to UI Thread.
 */
class ArtResultHandler extends Handler {

	final LockScreenActivity activity;

	/**
	 * Built as an activity field on the main thread, so it handles messages on the main looper.
	 */
	ArtResultHandler(LockScreenActivity activity) {
		this.activity = activity;
	}

	/**
	 * handleMessage that sets albumArt bitmap image to display
	 * as album art ImageView.
	 * @param message message carrying the album art bitmap.
	 */
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			// obj is null for the placeholder message AlbumArtLoader queues before loading.
			case LockScreenActivity.MSG_LOAD_ART_RESULT: {
				// Manage View updates in UI thread
				activity.albumArt.setBackgroundDrawable(new BitmapDrawable((Bitmap) message.obj));
				break;
			}
		}
	}

}
