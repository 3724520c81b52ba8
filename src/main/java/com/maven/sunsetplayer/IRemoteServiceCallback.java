/*
 * Binder callback interface, registered through PlaybackServiceImpl.registerCallback and held in
 * service.playbackCallbacks. ControllerActivity supplies one and unregisters it in onDestroy.
 */
package com.maven.sunsetplayer;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Events the playback service sends to its registered clients.
 */
public interface IRemoteServiceCallback extends IInterface {
    /** Carries the service's error code (101, 102, 103 or 199) for a track it could not play. */
    void onPlaybackError(int code) throws RemoteException;

    void onPlaybackChanged() throws RemoteException;

    void onPlayStateChanged(boolean playing) throws RemoteException;
}
