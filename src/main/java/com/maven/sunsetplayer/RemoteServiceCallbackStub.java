/*
 * Receiving side of the callback interface: a Binder subclass that unpacks incoming transactions
 * and calls the matching abstract callback, which a concrete subclass implements. asInterface
 * chooses between using such an object directly and wrapping a foreign binder in the proxy.
 */
package com.maven.sunsetplayer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceCallbackStub extends Binder implements IRemoteServiceCallback {
    private static final String DESCRIPTOR = "com.maven.sunsetplayer.IRemoteServiceCallback";
    static final int TRANSACTION_onPlaybackChanged = 2;
    static final int TRANSACTION_onPlayStateChanged = 3;
    static final int TRANSACTION_onPlaybackError = 1;

    public RemoteServiceCallbackStub() {
        // Registers this object under the descriptor so that queryLocalInterface on it returns
        // itself within the same process.
        attachInterface(this, DESCRIPTOR);
    }

    public static IRemoteServiceCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        // A local object is returned as is, so calls skip parceling; any other binder, including
        // one from another process, gets a proxy.
        if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteServiceCallback)) {
            return new RemoteServiceCallbackProxy(iBinder);
        }
        return (IRemoteServiceCallback) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean playing = true;
        switch (code) {
            case TRANSACTION_onPlaybackError /*1*/:
                data.enforceInterface(DESCRIPTOR);
                onPlaybackError(data.readInt());
                return true;
            case TRANSACTION_onPlaybackChanged /*2*/:
                data.enforceInterface(DESCRIPTOR);
                onPlaybackChanged();
                return true;
            case TRANSACTION_onPlayStateChanged /*3*/:
                data.enforceInterface(DESCRIPTOR);
                // Any nonzero value means playing, which matches the proxy's 1 for true and 0 for
                // false.
                if (data.readInt() == 0) {
                    playing = false;
                }
                onPlayStateChanged(playing);
                return true;
            case INTERFACE_TRANSACTION:
                // interface descriptor query
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                // Unknown codes fall back to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
