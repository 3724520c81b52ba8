/*
 * Handler on the HandlerThread looper that ControllerActivity starts. It decodes art off the main
 * thread and posts the bitmap to albumArtHandler, which ControllerActivity creates on its own
 * thread.
 */
package com.maven.sunsetplayer;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.maven.etc.ArtKey;
import com.maven.list.MediaQueries;

/**
 * Loads album art on the worker looper (what 103, obj ArtKey) and hands the bitmap to the
 * controller's AlbumArtHandler as what 104.
 */
class AlbumArtWorker extends Handler {
    final ControllerActivity activity;

    AlbumArtWorker(ControllerActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 103) {
            ArtKey key = (ArtKey) msg.obj;
            Bitmap art = MediaQueries.getArtwork(activity, key.songId, key.albumId);
            // No art for the album: the default art.
            if (art == null) {
                // -1 makes getArtwork decode the default resource. A missing album and undecodable
                // art data both end here.
                art = MediaQueries.getArtwork(activity, key.songId, -1);
            }
            // Drops any result not yet handled, so only the newest art is shown after quick track
            // changes.
            activity.albumArtHandler.removeMessages(104);
            activity.albumArtHandler.obtainMessage(104, art).sendToTarget();
        }
    }
}
