/*
 * Receiving side of the album-art callback. Subclasses implement notifyAlbumArt, and onTransact
 * hands each incoming transaction 1 to it after checking the interface token. asInterface gives
 * callers the local object or a proxy.
 */
package com.maven.sunsetplayer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AlbumArtCallbackStub extends Binder implements IAlbumArtCallback {
	private static final String DESCRIPTOR = "com.maven.sunsetplayer.IAlbumArtCallback";
	static final int TRANSACTION_albumArtChanged = 1;

	public AlbumArtCallbackStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	public static IAlbumArtCallback asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		// A binder in this process that registered the descriptor is returned as is; any other
		// binder is wrapped in AlbumArtCallbackProxy, so calls go through transact.
		if (iin == null || !(iin instanceof IAlbumArtCallback)) {
			return new AlbumArtCallbackProxy(obj);
		}
		return (IAlbumArtCallback) iin;
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_albumArtChanged: {
			data.enforceInterface(DESCRIPTOR);
			this.notifyAlbumArt();
			return true;
		}

		}
		// Codes other than these two fall back to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
