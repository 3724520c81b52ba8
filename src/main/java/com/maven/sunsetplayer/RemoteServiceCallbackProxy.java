/*
 * Client side of the callback interface. Each method packs its arguments into a Parcel headed by
 * the interface token and sends it to the remote binder as a one-way transaction, using the
 * transaction codes the stub dispatches on.
 */
package com.maven.sunsetplayer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class RemoteServiceCallbackProxy implements IRemoteServiceCallback {
    private IBinder mRemote;

    RemoteServiceCallbackProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }

    /**
     * Must match the stub's descriptor, since enforceInterface on the receiving side rejects a
     * parcel whose token differs.
     */
    public String getInterfaceDescriptor() {
        return "com.maven.sunsetplayer.IRemoteServiceCallback";
    }

    @Override
    public void onPlaybackChanged() throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.maven.sunsetplayer.IRemoteServiceCallback");
            // One-way with a null reply parcel, so the caller does not wait for the callback to
            // run and gets no result back; the parcel is recycled in the finally block even if
            // transact throws.
            this.mRemote.transact(RemoteServiceCallbackStub.TRANSACTION_onPlaybackChanged, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void onPlaybackError(int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.maven.sunsetplayer.IRemoteServiceCallback");
            data.writeInt(code);
            this.mRemote.transact(RemoteServiceCallbackStub.TRANSACTION_onPlaybackError, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void onPlayStateChanged(boolean playing) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            int i;
            data.writeInterfaceToken("com.maven.sunsetplayer.IRemoteServiceCallback");
            if (playing) {
                i = 1;
            } else {
                i = 0;
            }
            data.writeInt(i);
            this.mRemote.transact(RemoteServiceCallbackStub.TRANSACTION_onPlayStateChanged, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
