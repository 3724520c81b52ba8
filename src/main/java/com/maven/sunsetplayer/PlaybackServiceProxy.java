/*
 * Forwards each IPlaybackService call to a binder in another process by packing the arguments into
 * a Parcel, sending a numbered transaction and unpacking the reply. Every method follows the same
 * path. begin() makes a request stamped with the interface token, and the method writes its
 * arguments. call() then transacts and checks the reply for a thrown exception. Finally, either
 * the empty reply is recycled at once or result() reads the value and recycles it. Parcel
 * ownership moves along that chain: call always recycles the request, and on success hands the
 * reply to its caller, which must recycle it exactly once. The only state is the remote binder,
 * assigned only in the constructor.
 */
package com.maven.sunsetplayer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.function.Function;

/**
 * Caller side of IPlaybackService for a service binder in another process. Each method sends the
 * code whose case in PlaybackServiceStub.onTransact calls the same method, writing the arguments and
 * reading the result in the order that case uses.
 */
class PlaybackServiceProxy implements IPlaybackService {
    /**
     * Every request starts with this string, so it is part of the wire format shared with the
     * receiving side; changing it here alone would make requests no longer match.
     */
    private static final String DESCRIPTOR = "com.maven.sunsetplayer.IPlaybackService";
    /**
     * Every transaction in this class goes through this binder. It is assigned only in the
     * constructor, so all calls on one proxy reach the same remote object.
     */
    private IBinder remote;

    /**
     * No null check is made here. A null binder only shows up on the first call, where transact
     * throws NullPointerException; call() catches it as a RuntimeException, recycles both parcels
     * and rethrows it.
     */
    PlaybackServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Returns the very binder given to the constructor, so the proxy can be written into a
        // Parcel or compared by its binder without a round trip.
        return remote;
    }

    private static Parcel begin() {
        // The request comes from the Parcel pool, and the token is written before any argument
        // because the receiving side reads the token first; every method writes its arguments only
        // after begin() returns.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /**
     * Sends one call and returns the reply, positioned after the no-exception header; the caller
     * reads the result, if any, and recycles it. An exception written by the service is thrown here.
     */
    private Parcel call(int code, Parcel data) throws RemoteException {
        // The reply also comes from the pool. Ownership of it stays here until the method returns
        // normally, at which point the caller takes it over.
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a two-way call: the thread blocks until the service has written
            // its reply, so even void methods wait for the remote work to finish.
            remote.transact(code, data, reply, 0);
            // Throws the exception the service wrote into the reply header, if any; otherwise it
            // moves the read position past that header so the caller reads the result from the
            // right offset.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            // On a failed transact or a remote exception, no caller will ever see the reply, so it
            // is returned to the pool here before the exception is rethrown.
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on both paths, so a caller must not touch data after passing
            // it in, even when call() throws.
            data.recycle();
        }
        return reply;
    }

    /** Reads the result from the reply, then recycles it. */
    private static <T> T result(Parcel reply, Function<Parcel, T> read) {
        try {
            // The value is fully read before the finally block runs, so the read function must
            // take what it needs and not keep the parcel. The finally block recycles the reply
            // even if the read throws, for example on reading past the end.
            return read.apply(reply);
        } finally {
            reply.recycle();
        }
    }

    /** Sends a call whose one argument is an int. */
    private void send(int code, int value) throws RemoteException {
        // Shared by every setter whose one argument is an int or a boolean; boolean callers encode
        // true as 1 and false as 0 before calling.
        Parcel data = begin();
        data.writeInt(value);
        call(code, data).recycle();
    }

    @Override
    public void play() throws RemoteException {
        // The reply carries no result, but it is recycled only after call() returns, so the
        // exception check still runs and a failure in the service surfaces here.
        call(PlaybackServiceStub.TRANSACTION_play, begin()).recycle();
    }

    @Override
    public void playUnlessFirstCommand() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_playUnlessFirstCommand, begin()).recycle();
    }

    @Override
    public void setShuffleEnabled(boolean shuffle) throws RemoteException {
        // true goes out as 1 and false as 0, matching the nonzero-is-true reading this class uses
        // for boolean replies.
        send(PlaybackServiceStub.TRANSACTION_setShuffleEnabled, shuffle ? 1 : 0);
    }

    @Override
    public void stop() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_stop, begin()).recycle();
    }

    @Override
    public void previous() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_previous, begin()).recycle();
    }

    @Override
    public long getArtistId() throws RemoteException {
        // readLong consumes eight bytes, so the type read here must match what the service writes;
        // reading an int instead would misalign the rest of the reply.
        return result(call(PlaybackServiceStub.TRANSACTION_getArtistId, begin()), Parcel::readLong);
    }

    @Override
    public long[] getSongList() throws RemoteException {
        // createLongArray reads a length and then the elements, and a negative length yields null,
        // so this can return null rather than an empty array.
        return result(call(PlaybackServiceStub.TRANSACTION_getSongList, begin()), Parcel::createLongArray);
    }

    @Override
    public void appendTracks(long[] trackList) throws RemoteException {
        Parcel data = begin();
        // writeLongArray writes the length first; a null array is written as length -1, so null
        // reaches the service as null rather than as an empty array.
        data.writeLongArray(trackList);
        call(PlaybackServiceStub.TRANSACTION_appendTracks, data).recycle();
    }

    @Override
    public boolean setPlayPosition(int position) throws RemoteException {
        Parcel data = begin();
        data.writeInt(position);
        // Any nonzero int counts as true, e.g. 1 gives true and 0 gives false; the int position
        // travels unchanged.
        return result(call(PlaybackServiceStub.TRANSACTION_setPlayPosition, data), p -> p.readInt() != 0);
    }

    @Override
    public int getCurrentIndex() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getCurrentIndex, begin()), Parcel::readInt);
    }

    @Override
    public String getCurrentEffectName() throws RemoteException {
        // readString returns null when the service wrote a null string, so callers of this method
        // can receive null.
        return result(call(PlaybackServiceStub.TRANSACTION_getCurrentEffectName, begin()), Parcel::readString);
    }

    @Override
    public long getAlbumId() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getAlbumId, begin()), Parcel::readLong);
    }

    @Override
    public String getArtist() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getArtist, begin()), Parcel::readString);
    }

    @Override
    public long getNextAlbumId() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getNextAlbumId, begin()), Parcel::readLong);
    }

    @Override
    public String getAlbum() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getAlbum, begin()), Parcel::readString);
    }

    @Override
    public long getCurrentTrackId() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getCurrentTrackId, begin()), Parcel::readLong);
    }

    @Override
    public long getNextTrackId() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getNextTrackId, begin()), Parcel::readLong);
    }

    @Override
    public int getEffectGValueB() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectGValueB, begin()), Parcel::readInt);
    }

    @Override
    public void moveTrack(int from, int to) throws RemoteException {
        Parcel data = begin();
        // Argument order is the wire order: moveTrack(2, 5) writes 2 then 5, and the receiving
        // case reads them in that same order, so swapping these lines swaps the meaning.
        data.writeInt(from);
        data.writeInt(to);
        call(PlaybackServiceStub.TRANSACTION_moveTrack, data).recycle();
    }

    @Override
    public void setSongList(long[] list) throws RemoteException {
        Parcel data = begin();
        data.writeLongArray(list);
        call(PlaybackServiceStub.TRANSACTION_setSongList, data).recycle();
    }

    @Override
    public int removeTrack(long id) throws RemoteException {
        Parcel data = begin();
        // The id goes out as an eight-byte long, while the reply is read as a four-byte int; the
        // two sides must agree on both widths.
        data.writeLong(id);
        return result(call(PlaybackServiceStub.TRANSACTION_removeTrack, data), Parcel::readInt);
    }

    @Override
    public int getCurrentEffectIndex() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getCurrentEffectIndex, begin()), Parcel::readInt);
    }

    @Override
    public boolean isMavenActive() throws RemoteException {
        // Booleans come back as an int, and any nonzero value is read as true.
        return result(call(PlaybackServiceStub.TRANSACTION_isMavenActive, begin()), p -> p.readInt() != 0);
    }

    @Override
    public boolean isPaused() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_isPaused, begin()), p -> p.readInt() != 0);
    }

    @Override
    public void setRepeatMode(int mode) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setRepeatMode, mode);
    }

    @Override
    public void setEffectGQ(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectGQ, value);
    }

    @Override
    public int getEffectGValueC() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectGValueC, begin()), Parcel::readInt);
    }

    @Override
    public void setEffectCPreset(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectCPreset, value);
    }

    @Override
    public int getEffectFValueA() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectFValueA, begin()), Parcel::readInt);
    }

    @Override
    public void pause(boolean keepNotification) throws RemoteException {
        // true is sent as 1, so the same int path used by numeric setters carries this flag.
        send(PlaybackServiceStub.TRANSACTION_pause, keepNotification ? 1 : 0);
    }

    @Override
    public boolean isMavenEnabled() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_isMavenEnabled, begin()), p -> p.readInt() != 0);
    }

    @Override
    public int getEqUsersetIndex() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEqUsersetIndex, begin()), Parcel::readInt);
    }

    @Override
    public int getEffectFValueB() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectFValueB, begin()), Parcel::readInt);
    }

    @Override
    public int getEffectFValueC() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectFValueC, begin()), Parcel::readInt);
    }

    @Override
    public int getEffectGValueA() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectGValueA, begin()), Parcel::readInt);
    }

    @Override
    public void setBalanceMode(int mode) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setBalanceMode, mode);
    }

    @Override
    public void setEffectGMode(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectGMode, value);
    }

    @Override
    public void seekTo(int pos) throws RemoteException {
        // The position is sent unchanged through the shared int path, with no range check on this
        // side.
        send(PlaybackServiceStub.TRANSACTION_seekTo, pos);
    }

    @Override
    public int getEffectDValueA() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectDValueA, begin()), Parcel::readInt);
    }

    @Override
    public int getPlayIndex() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getPlayIndex, begin()), Parcel::readInt);
    }

    @Override
    public int getEffectDValueB() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectDValueB, begin()), Parcel::readInt);
    }

    @Override
    public void setEffectDMode(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectDMode, value);
    }

    @Override
    public void setEffectFQ(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectFQ, value);
    }

    @Override
    public void setEffectGGain(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectGGain, value);
    }

    @Override
    public int getEffectDValueC() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectDValueC, begin()), Parcel::readInt);
    }

    @Override
    public int getEffectEValueA() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectEValueA, begin()), Parcel::readInt);
    }

    @Override
    public int getDurationSeconds() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getDurationSeconds, begin()), Parcel::readInt);
    }

    @Override
    public void setEffectFMode(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectFMode, value);
    }

    @Override
    public void setEffectFGain(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectFGain, value);
    }

    @Override
    public void setEffectDQ(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectDQ, value);
    }

    @Override
    public int getRepeatMode() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getRepeatMode, begin()), Parcel::readInt);
    }

    @Override
    public int getEffectEValueB() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectEValueB, begin()), Parcel::readInt);
    }

    @Override
    public int getBalanceMode() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getBalanceMode, begin()), Parcel::readInt);
    }

    @Override
    public void setEffectEQ(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectEQ, value);
    }

    @Override
    public void setSubVolumeStep(int step) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setSubVolumeStep, step);
    }

    @Override
    public void setEffectEMode(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectEMode, value);
    }

    @Override
    public int getSubVolumeStep() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getSubVolumeStep, begin()), Parcel::readInt);
    }

    @Override
    public int getEffectEValueC() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectEValueC, begin()), Parcel::readInt);
    }

    @Override
    public int getEffectHValueA() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectHValueA, begin()), Parcel::readInt);
    }

    @Override
    public void setEffectEGain(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectEGain, value);
    }

    @Override
    public void setCurrentEffectIndex(int index) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setCurrentEffectIndex, index);
    }

    @Override
    public void setEffectDGain(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectDGain, value);
    }

    @Override
    public void applyEqualizer() throws RemoteException {
        // A round trip with no arguments and no result; it returns only after the service has
        // replied.
        call(PlaybackServiceStub.TRANSACTION_applyEqualizer, begin()).recycle();
    }

    @Override
    public void skipNext() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_skipNext, begin()).recycle();
    }

    @Override
    public boolean isPlaying() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_isPlaying, begin()), p -> p.readInt() != 0);
    }

    @Override
    public int getPlaySeconds() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getPlaySeconds, begin()), Parcel::readInt);
    }

    @Override
    public int getEffectCBandLevel(int band) throws RemoteException {
        Parcel data = begin();
        data.writeInt(band);
        // The band is written before the call and the level is read after it, both as ints, so one
        // round trip both sends the query and returns the answer.
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectCBandLevel, data), Parcel::readInt);
    }

    @Override
    public void setCurrentIndex(int index) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setCurrentIndex, index);
    }

    @Override
    public void setEffectValues(int[] values) throws RemoteException {
        Parcel data = begin();
        // A null array is written as length -1 and an empty one as length 0, so the service can
        // tell the two apart.
        data.writeIntArray(values);
        call(PlaybackServiceStub.TRANSACTION_setEffectValues, data).recycle();
    }

    @Override
    public String[] getUsersetNames() throws RemoteException {
        // createStringArray returns null when the service wrote a null array, so callers must
        // allow for null.
        return result(call(PlaybackServiceStub.TRANSACTION_getUsersetNames, begin()), Parcel::createStringArray);
    }

    @Override
    public void saveUserset(String key) throws RemoteException {
        Parcel data = begin();
        // writeString accepts null and marks it as such, so a null key reaches the service as
        // null.
        data.writeString(key);
        call(PlaybackServiceStub.TRANSACTION_saveUserset, data).recycle();
    }

    @Override
    public int[] getUsersetValues(String key) throws RemoteException {
        Parcel data = begin();
        data.writeString(key);
        // The key is written as a string and the reply is read as an int array, which may be null
        // if the service wrote null.
        return result(call(PlaybackServiceStub.TRANSACTION_getUsersetValues, data), Parcel::createIntArray);
    }

    @Override
    public int getEffectHValueB() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectHValueB, begin()), Parcel::readInt);
    }

    @Override
    public void setEffectHQ(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectHQ, value);
    }

    @Override
    public void setUseBrightness(boolean useBrightness) throws RemoteException {
        // The flag is sent as 1 or 0 through send(), like the other boolean setters.
        send(PlaybackServiceStub.TRANSACTION_setUseBrightness, useBrightness ? 1 : 0);
    }

    @Override
    public boolean isShuffleEnabled() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_isShuffleEnabled, begin()), p -> p.readInt() != 0);
    }

    @Override
    public void setEffectHMode(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectHMode, value);
    }

    @Override
    public void cycleEffect(boolean forward) throws RemoteException {
        // forward true sends 1 and false sends 0; the direction is decided by the receiving side.
        send(PlaybackServiceStub.TRANSACTION_cycleEffect, forward ? 1 : 0);
    }

    @Override
    public boolean isEqPresetMode() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_isEqPresetMode, begin()), p -> p.readInt() != 0);
    }

    @Override
    public void storeEqualizerChanges() throws RemoteException {
        // Takes no arguments and reads nothing back, but it still waits for the reply and rethrows
        // any exception from the service.
        call(PlaybackServiceStub.TRANSACTION_storeEqualizerChanges, begin()).recycle();
    }

    @Override
    public void setEffectCBypass(boolean isEnabled) throws RemoteException {
        // isEnabled is encoded as 1 or 0 before being sent.
        send(PlaybackServiceStub.TRANSACTION_setEffectCBypass, isEnabled ? 1 : 0);
    }

    @Override
    public void setUseFadeOut(boolean useFadeOut) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setUseFadeOut, useFadeOut ? 1 : 0);
    }

    @Override
    public void setEqUsersetIndex(int index) throws RemoteException {
        // The index is sent as a plain int with no bounds check here.
        send(PlaybackServiceStub.TRANSACTION_setEqUsersetIndex, index);
    }

    @Override
    public int getEffectHValueC() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectHValueC, begin()), Parcel::readInt);
    }

    @Override
    public void setEffectHGain(int value) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectHGain, value);
    }

    @Override
    public int getEffectCPreset() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getEffectCPreset, begin()), Parcel::readInt);
    }

    @Override
    public String getTitle() throws RemoteException {
        return result(call(PlaybackServiceStub.TRANSACTION_getTitle, begin()), Parcel::readString);
    }

    @Override
    public void setEffectCEnabled(boolean isEnabled) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setEffectCEnabled, isEnabled ? 1 : 0);
    }

    @Override
    public void setEqPresetMode(boolean isPresetMode) throws RemoteException {
        // isPresetMode true sends 1 and false sends 0.
        send(PlaybackServiceStub.TRANSACTION_setEqPresetMode, isPresetMode ? 1 : 0);
    }

    @Override
    public void setUseAutoPause(boolean usePause) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setUseAutoPause, usePause ? 1 : 0);
    }

    @Override
    public void setMavenEnabled(boolean isEnabled) throws RemoteException {
        // isEnabled true sends 1, false sends 0.
        send(PlaybackServiceStub.TRANSACTION_setMavenEnabled, isEnabled ? 1 : 0);
    }

    @Override
    public void setUseMediaButton(boolean useMedia) throws RemoteException {
        send(PlaybackServiceStub.TRANSACTION_setUseMediaButton, useMedia ? 1 : 0);
    }

    @Override
    public void doNothing() throws RemoteException {
        // Even with no arguments and no result, this is a full blocking round trip that rethrows
        // any exception from the service.
        call(PlaybackServiceStub.TRANSACTION_doNothing, begin()).recycle();
    }

    @Override
    public void registerCallback(IRemoteServiceCallback callback) throws RemoteException {
        Parcel data = begin();
        // The callback's binder is written, not the object itself, so the service receives
        // something it can call back across processes. A null callback is written as a null binder
        // instead of failing on asBinder().
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        call(PlaybackServiceStub.TRANSACTION_registerCallback, data).recycle();
    }

    @Override
    public void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException {
        Parcel data = begin();
        // The binder is written the same null-safe way as in registerCallback.
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        call(PlaybackServiceStub.TRANSACTION_unregisterCallback, data).recycle();
    }

    @Override
    public void registerAlbumArtCallback(IAlbumArtCallback callback) throws RemoteException {
        Parcel data = begin();
        // Written the same way as the other callback registrations, so a null callback becomes a
        // null binder.
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        call(PlaybackServiceStub.TRANSACTION_registerAlbumArtCallback, data).recycle();
    }

    @Override
    public void unregisterAlbumArtCallback(IAlbumArtCallback callback) throws RemoteException {
        Parcel data = begin();
        // The binder is written null-safely, the same as in registerAlbumArtCallback.
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        call(PlaybackServiceStub.TRANSACTION_unregisterAlbumArtCallback, data).recycle();
    }

    @Override
    public void cacheAllAlbumArt() throws RemoteException {
        // Blocks until the service replies; nothing is read back beyond the exception header.
        call(PlaybackServiceStub.TRANSACTION_cacheAllAlbumArt, begin()).recycle();
    }

    @Override
    public void setUseLockScreen(boolean useLockScreen) throws RemoteException {
        // useLockScreen is sent as 1 or 0 through the shared int path.
        send(PlaybackServiceStub.TRANSACTION_setUseLockScreen, useLockScreen ? 1 : 0);
    }
}
