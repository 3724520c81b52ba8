/*
 * Binder callback interface; PlaybackServiceImpl keeps registered instances in
 * service.albumArtCallbacks.
 */
package com.maven.sunsetplayer;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Tells a registered client that the service has finished saving album art.
 */
public interface IAlbumArtCallback extends IInterface {
    void notifyAlbumArt() throws RemoteException;
}
