package com.maven.sunsetplayer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class AlbumArtCallbackProxy implements IAlbumArtCallback {
	private IBinder remote;

	AlbumArtCallbackProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	public String getInterfaceDescriptor() {
		return "com.maven.sunsetplayer.IAlbumArtCallback";
	}

	@Override
	public void notifyAlbumArt() throws RemoteException {
		Parcel _data = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.maven.sunsetplayer.IAlbumArtCallback");
			// FLAG_ONEWAY returns without waiting for the receiver, so no reply parcel is passed.
			remote.transact(AlbumArtCallbackStub.TRANSACTION_albumArtChanged, _data, null, IBinder.FLAG_ONEWAY);
		} finally {
			_data.recycle();
		}
	}
}
