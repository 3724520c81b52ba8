/*
 * Maps playback commands to the service binder and widget refreshes. A command can come as a
 * "command" string extra or, for next, previous, togglepause and pause, as a dedicated action. The
 * checks run in a fixed order and the first match returns, so an intent carrying a command extra
 * and a different action obeys whichever test comes first. Binder failures are swallowed.
 */
package com.maven.sunsetplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

class MediaCommandReceiver extends BroadcastReceiver {
    final PlaybackService service;

    MediaCommandReceiver(PlaybackService playbackService) {
        this.service = playbackService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String command = intent.getStringExtra("command");
        if ("next".equals(command) || "com.maven.sunsetplayer.musicservicecommand.next".equals(action)) {
            try {
                this.service.binder.skipNext();
                return;
            } catch (RemoteException e) {
                return;
            }
        }
        if ("previous".equals(command) || "com.maven.sunsetplayer.musicservicecommand.prev".equals(action)) {
            try {
                this.service.binder.previous();
                return;
            } catch (RemoteException e2) {
                return;
            }
        }
        // Toggles on isReady rather than isPlaying: when the service reports ready it pauses,
        // otherwise it calls play.
        if ("togglepause".equals(command) || "com.maven.sunsetplayer.musicservicecommand.togglepause".equals(action)) {
            try {
                if (this.service.isReady()) {
                    this.service.binder.pause(false);
                    return;
                } else {
                    this.service.binder.play();
                    return;
                }
            } catch (RemoteException e3) {
                return;
            }
        }
        if ("pause".equals(command) || "com.maven.sunsetplayer.musicservicecommand.pause".equals(action)) {
            try {
                this.service.binder.pause(false);
                return;
            } catch (RemoteException e4) {
                return;
            }
        }
        // Stop and the widget refreshes below can be reached only through the command extra,
        // because they have no action alternative.
        if ("stop".equals(command)) {
            try {
                this.service.binder.stop();
                return;
            } catch (RemoteException e5) {
                return;
            }
        }
        if ("appwidgetupdate_4x1".equals(command)) {
            // The widget ids come from the intent's int-array extra, which is null when the sender
            // left it out.
            this.service.appWidget4x1.pushPlaybackUpdate(this.service, intent.getIntArrayExtra("appWidgetIds"));
            return;
        }
        if ("appwidgetupdate_4x2".equals(command)) {
            this.service.appWidget4x2.pushPlaybackUpdate(this.service, intent.getIntArrayExtra("appWidgetIds"));
            return;
        }
        if ("appwidgetupdate_4x4".equals(command)) {
            this.service.appWidget4x4.pushPlaybackUpdate(this.service, intent.getIntArrayExtra("appWidgetIds"));
        }
    }
}
