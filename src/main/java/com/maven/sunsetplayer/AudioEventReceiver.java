/*
 * Reacts to system broadcasts for the playback service. When auto-pause is on and audio is about
 * to become noisy, it pauses and leaves the foreground. It switches the effect output path when a
 * wired or Bluetooth headset changes state. On screen-off it opens the lock screen while music is
 * playing and the lock screen is enabled.
 */
package com.maven.sunsetplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.maven.etc.LockScreenActivity;

class AudioEventReceiver extends BroadcastReceiver {
    final PlaybackService service;

    AudioEventReceiver(PlaybackService playbackService) {
        this.service = playbackService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (this.service.useAutoPause && action.equals("android.media.AUDIO_BECOMING_NOISY")) {
            try {
                this.service.binder.pause(true);
                this.service.stopForeground(true);
            } catch (RemoteException e) {
            }
            this.service.handler.sendEmptyMessage(PlaybackService.MSG_PAUSED);
        }
        // Stays -1 for any other action, so neither output-path branch runs; a headset state of 0
        // selects path 1 and a state of 1 selects path 0.
        int headsetState = -1;
        if (action.equals("android.intent.action.HEADSET_PLUG")) {
            headsetState = intent.getExtras().getInt("state");
        } else if (action.equals("android.bluetooth.headset.action.STATE_CHANGED")) {
            headsetState = intent.getExtras().getInt("android.bluetooth.headset.extra.STATE");
        }
        if (headsetState == 0) {
            this.service.mavenEffect.setOutputPath(1);
        } else if (headsetState == 1) {
            this.service.mavenEffect.setOutputPath(0);
        }
        if (action.equals("android.intent.action.SCREEN_OFF")) {
            try {
                if (this.service.binder.isPlaying() && this.service.useLockScreen) {
                    Intent lockScreen = new Intent(this.service, LockScreenActivity.class);
                    // The activity is started from the service rather than from an activity
                    // context, so it needs a new task.
                    lockScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.service.startActivity(lockScreen);
                }
            } catch (RemoteException e2) {
            }
        }
    }
}
