package com.maven.sunsetplayer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Caller side of the callback interface. The token written first must equal the stub's DESCRIPTOR,
 * or the stub rejects the call.
 */
class RemoteServiceCallbackProxy implements IRemoteServiceCallback {
    private IBinder mRemote;

    RemoteServiceCallbackProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }

    public String getInterfaceDescriptor() {
        return "com.maven.sunsetplayer.IRemoteServiceCallback";
    }

    @Override
    public void onPlaybackChanged() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.maven.sunsetplayer.IRemoteServiceCallback");
            // No reply parcel is passed, so nothing is read back from the call.
            this.mRemote.transact(RemoteServiceCallbackStub.TRANSACTION_onPlaybackChanged, obtain, null, 1);
        } finally {
            // Recycled in finally so the pooled parcel goes back even when transact throws.
            obtain.recycle();
        }
    }

    @Override
    public void onPlaybackError(int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.maven.sunsetplayer.IRemoteServiceCallback");
            obtain.writeInt(i);
            this.mRemote.transact(RemoteServiceCallbackStub.TRANSACTION_onPositionChanged, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public void onPlayStateChanged(boolean z) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            int i;
            obtain.writeInterfaceToken("com.maven.sunsetplayer.IRemoteServiceCallback");
            // Booleans travel as 1 or 0 to match the stub's nonzero test.
            if (z) {
                i = 1;
            } else {
                i = 0;
            }
            obtain.writeInt(i);
            this.mRemote.transact(RemoteServiceCallbackStub.TRANSACTION_onPlayStateChanged, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
