/*
 * Shows album art on the controller screen: a message with code 104 carries a Bitmap that becomes
 * the art view's background.
 */
package com.maven.sunsetplayer;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

class AlbumArtHandler extends Handler {
	final ControllerActivity activity;

	AlbumArtHandler(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
    	public void handleMessage(Message msg) {
    		switch (msg.what) {
    			// msg.obj must hold a Bitmap for this code, or the cast throws; all other codes
    			// are ignored.
    			case 104:
    				activity.albumArtView.setBackgroundDrawable(new BitmapDrawable((Bitmap) msg.obj));
    				break;
    			default:
    				break;
    		}
    	}
}
