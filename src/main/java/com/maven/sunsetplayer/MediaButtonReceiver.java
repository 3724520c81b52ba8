/*
 * Turns media-button key broadcasts into calls on the service binder when media-button handling is
 * enabled: play/pause toggles by the current play state, next and previous skip, and the broadcast
 * is then consumed.
 */
package com.maven.sunsetplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.KeyEvent;

class MediaButtonReceiver extends BroadcastReceiver {
    final PlaybackService service;

    MediaButtonReceiver(PlaybackService playbackService) {
        this.service = playbackService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        // Only the key release acts, so one press, which sends both a down and an up event,
        // triggers one command.
        if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP && this.service.useMediaButton) {
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    try {
                        if (this.service.binder.isPlaying()) {
                            this.service.binder.pause(false);
                        } else {
                            this.service.binder.play();
                        }
                    } catch (RemoteException e) {
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    try {
                        this.service.binder.skipNext();
                    } catch (RemoteException e2) {
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    try {
                        this.service.binder.previous();
                    } catch (RemoteException e3) {
                    }
                    break;
                default:
            }
            // Runs for every key code, handled or not, once the checks above pass; aborting an
            // ordered broadcast keeps lower-priority receivers from getting the same button.
            if (isOrderedBroadcast()) {
                abortBroadcast();
            }
        }
    }
}
