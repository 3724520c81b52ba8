/*
 * Pauses playback when a phone call starts and resumes it when the line goes idle, but only if
 * this listener was what paused it. Two service flags record which call state did the pausing:
 * ringing sets pausedOnRing, and answering without a prior ring sets pausedOnCall. On idle,
 * playback resumes when either flag is set, and then both are cleared.
 */
package com.maven.sunsetplayer;

import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class PhoneCallListener extends PhoneStateListener {
    final PlaybackService service;

    PhoneCallListener(PlaybackService playbackService) {
        this.service = playbackService;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                if (this.service.pausedOnRing || this.service.pausedOnCall) {
                    try {
                        this.service.binder.play();
                    } catch (RemoteException e) {
                    }
                }
                // Cleared on every idle so that a stale flag cannot trigger a resume after the
                // next call.
                this.service.pausedOnRing = false;
                this.service.pausedOnCall = false;
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                // Set before the check and cleared again if nothing was playing, so a ring during
                // silence never causes a later resume.
                this.service.pausedOnRing = true;
                try {
                    if (this.service.binder.isPlaying()) {
                        this.service.binder.pause(false);
                    } else {
                        this.service.pausedOnRing = false;
                    }
                } catch (RemoteException e2) {
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Skipped when state 1 already paused playback; the pausedOnRing flag alone then
                // drives the resume.
                if (!this.service.pausedOnRing) {
                    this.service.pausedOnCall = true;
                    try {
                        if (this.service.binder.isPlaying()) {
                            this.service.binder.pause(false);
                        } else {
                            this.service.pausedOnCall = false;
                        }
                    } catch (RemoteException e3) {
                    }
                }
                break;
            default:
        }
    }
}
