/*
 * Receives calls made through Android Binder IPC on IPlaybackService and hands them to abstract
 * methods that a concrete subclass implements. A caller in another process sends a transaction
 * code plus a Parcel of arguments; onTransact picks the case for that code, checks the interface
 * token, reads the arguments in the order the sender wrote them, calls the matching method, and
 * writes a no-exception header followed by any result. asInterface is the client-side entry point:
 * it returns this object directly when it lives in the caller's process and a PlaybackServiceProxy
 * otherwise. The transaction codes and DESCRIPTOR form the wire contract, so they have to agree
 * with whatever builds the outgoing Parcels.
 */
package com.maven.sunsetplayer;

import android.os.Binder;
import android.os.IBinder;

public abstract class PlaybackServiceStub extends Binder implements IPlaybackService
{
    /**
     * Each code is FIRST_CALL_TRANSACTION plus a fixed offset, and onTransact dispatches on these
     * numbers alone. The sending side has to use the same number for the same method. Changing an
     * offset, or giving two methods the same one, sends calls to the wrong method or makes it read
     * the wrong arguments. The offsets follow no meaningful order: play is 0, doNothing is 92 and
     * setUseLockScreen is 98. A new method needs an unused offset, such as 99.
     */
    static final int TRANSACTION_play = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_playUnlessFirstCommand = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_setShuffleEnabled = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_stop = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_previous = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getArtistId = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getSongList = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_appendTracks = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_setPlayPosition = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getCurrentIndex = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getCurrentEffectName = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getAlbumId = (IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getArtist = (IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_getNextAlbumId = (IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getAlbum = (IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getCurrentTrackId = (IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_getNextTrackId = (IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_getEffectGValueB = (IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_moveTrack = (IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_setSongList = (IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_removeTrack = (IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_getCurrentEffectIndex = (IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_isMavenActive = (IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_isPaused = (IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_setRepeatMode = (IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_setEffectGQ = (IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_getEffectGValueC = (IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_setEffectCPreset = (IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_getEffectFValueA = (IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_pause = (IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_isMavenEnabled = (IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_getEqUsersetIndex = (IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_getEffectFValueB = (IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_getEffectFValueC = (IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_getEffectGValueA = (IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_setBalanceMode = (IBinder.FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_setEffectGMode = (IBinder.FIRST_CALL_TRANSACTION + 36);
    static final int TRANSACTION_seekTo = (IBinder.FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_getEffectDValueA = (IBinder.FIRST_CALL_TRANSACTION + 38);
    static final int TRANSACTION_getPlayIndex = (IBinder.FIRST_CALL_TRANSACTION + 39);
    static final int TRANSACTION_getEffectDValueB = (IBinder.FIRST_CALL_TRANSACTION + 40);
    static final int TRANSACTION_setEffectDMode = (IBinder.FIRST_CALL_TRANSACTION + 41);
    static final int TRANSACTION_setEffectFQ = (IBinder.FIRST_CALL_TRANSACTION + 42);
    static final int TRANSACTION_setEffectGGain = (IBinder.FIRST_CALL_TRANSACTION + 43);
    static final int TRANSACTION_getEffectDValueC = (IBinder.FIRST_CALL_TRANSACTION + 44);
    static final int TRANSACTION_getEffectEValueA = (IBinder.FIRST_CALL_TRANSACTION + 45);
    static final int TRANSACTION_getDurationSeconds = (IBinder.FIRST_CALL_TRANSACTION + 46);
    static final int TRANSACTION_setEffectFMode = (IBinder.FIRST_CALL_TRANSACTION + 47);
    static final int TRANSACTION_setEffectFGain = (IBinder.FIRST_CALL_TRANSACTION + 48);
    static final int TRANSACTION_setEffectDQ = (IBinder.FIRST_CALL_TRANSACTION + 49);
    static final int TRANSACTION_getRepeatMode = (IBinder.FIRST_CALL_TRANSACTION + 50);
    static final int TRANSACTION_getEffectEValueB = (IBinder.FIRST_CALL_TRANSACTION + 51);
    static final int TRANSACTION_getBalanceMode = (IBinder.FIRST_CALL_TRANSACTION + 52);
    static final int TRANSACTION_setEffectEQ = (IBinder.FIRST_CALL_TRANSACTION + 53);
    static final int TRANSACTION_setSubVolumeStep = (IBinder.FIRST_CALL_TRANSACTION + 54);
    static final int TRANSACTION_setEffectEMode = (IBinder.FIRST_CALL_TRANSACTION + 55);
    static final int TRANSACTION_getSubVolumeStep = (IBinder.FIRST_CALL_TRANSACTION + 56);
    static final int TRANSACTION_getEffectEValueC = (IBinder.FIRST_CALL_TRANSACTION + 57);
    static final int TRANSACTION_getEffectHValueA = (IBinder.FIRST_CALL_TRANSACTION + 58);
    static final int TRANSACTION_setEffectEGain = (IBinder.FIRST_CALL_TRANSACTION + 59);
    static final int TRANSACTION_setCurrentEffectIndex = (IBinder.FIRST_CALL_TRANSACTION + 60);
    static final int TRANSACTION_setEffectDGain = (IBinder.FIRST_CALL_TRANSACTION + 61);
    static final int TRANSACTION_applyEqualizer = (IBinder.FIRST_CALL_TRANSACTION + 62);
    static final int TRANSACTION_skipNext = (IBinder.FIRST_CALL_TRANSACTION + 63);
    static final int TRANSACTION_isPlaying = (IBinder.FIRST_CALL_TRANSACTION + 64);
    static final int TRANSACTION_getPlaySeconds = (IBinder.FIRST_CALL_TRANSACTION + 65);
    static final int TRANSACTION_getEffectCBandLevel = (IBinder.FIRST_CALL_TRANSACTION + 66);
    static final int TRANSACTION_setCurrentIndex = (IBinder.FIRST_CALL_TRANSACTION + 67);
    static final int TRANSACTION_setEffectValues = (IBinder.FIRST_CALL_TRANSACTION + 68);
    static final int TRANSACTION_getUsersetNames = (IBinder.FIRST_CALL_TRANSACTION + 69);
    static final int TRANSACTION_saveUserset = (IBinder.FIRST_CALL_TRANSACTION + 70);
    static final int TRANSACTION_getUsersetValues = (IBinder.FIRST_CALL_TRANSACTION + 71);
    static final int TRANSACTION_getEffectHValueB = (IBinder.FIRST_CALL_TRANSACTION + 72);
    static final int TRANSACTION_setEffectHQ = (IBinder.FIRST_CALL_TRANSACTION + 73);
    static final int TRANSACTION_setUseBrightness = (IBinder.FIRST_CALL_TRANSACTION + 74);
    static final int TRANSACTION_isShuffleEnabled = (IBinder.FIRST_CALL_TRANSACTION + 75);
    static final int TRANSACTION_setEffectHMode = (IBinder.FIRST_CALL_TRANSACTION + 76);
    static final int TRANSACTION_cycleEffect = (IBinder.FIRST_CALL_TRANSACTION + 77);
    static final int TRANSACTION_isEqPresetMode = (IBinder.FIRST_CALL_TRANSACTION + 78);
    static final int TRANSACTION_storeEqualizerChanges = (IBinder.FIRST_CALL_TRANSACTION + 79);
    static final int TRANSACTION_setEffectCBypass = (IBinder.FIRST_CALL_TRANSACTION + 80);
    static final int TRANSACTION_setUseFadeOut = (IBinder.FIRST_CALL_TRANSACTION + 81);
    static final int TRANSACTION_setEqUsersetIndex = (IBinder.FIRST_CALL_TRANSACTION + 82);
    static final int TRANSACTION_getEffectHValueC = (IBinder.FIRST_CALL_TRANSACTION + 83);
    static final int TRANSACTION_setEffectHGain = (IBinder.FIRST_CALL_TRANSACTION + 84);
    static final int TRANSACTION_getEffectCPreset = (IBinder.FIRST_CALL_TRANSACTION + 85);
    static final int TRANSACTION_getTitle = (IBinder.FIRST_CALL_TRANSACTION + 86);
    static final int TRANSACTION_setEffectCEnabled = (IBinder.FIRST_CALL_TRANSACTION + 87);
    static final int TRANSACTION_setEqPresetMode = (IBinder.FIRST_CALL_TRANSACTION + 88);
    static final int TRANSACTION_setUseAutoPause = (IBinder.FIRST_CALL_TRANSACTION + 89);
    static final int TRANSACTION_setMavenEnabled = (IBinder.FIRST_CALL_TRANSACTION + 90);
    static final int TRANSACTION_setUseMediaButton = (IBinder.FIRST_CALL_TRANSACTION + 91);
    static final int TRANSACTION_doNothing = (IBinder.FIRST_CALL_TRANSACTION + 92);
    static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 93);
    static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 94);
    static final int TRANSACTION_registerAlbumArtCallback = (IBinder.FIRST_CALL_TRANSACTION + 95);
    static final int TRANSACTION_unregisterAlbumArtCallback = (IBinder.FIRST_CALL_TRANSACTION + 96);
    static final int TRANSACTION_cacheAllAlbumArt = (IBinder.FIRST_CALL_TRANSACTION + 97);
    /**
     * This is the highest offset in use (98), so FIRST_CALL_TRANSACTION + 99 is the next free
     * code.
     */
    static final int TRANSACTION_setUseLockScreen = (IBinder.FIRST_CALL_TRANSACTION + 98);
    
/**
 * Interface token that identifies this service contract. Callers write it at the start of each
 * Parcel, enforceInterface checks it on arrival, and attachInterface and queryLocalInterface use
 * it as the key for local lookup. A different string on the two sides makes every call fail the
 * token check.
 */
private static final String DESCRIPTOR = "com.maven.sunsetplayer.IPlaybackService";
/**
 * Registers this Binder as the local implementation of IPlaybackService, so code in the same
 * process gets the object itself back from asInterface and never goes through Parcels.
 */
public PlaybackServiceStub()
{
// attachInterface records the pair (this, DESCRIPTOR). Later, queryLocalInterface(DESCRIPTOR) on
// this Binder returns this object instead of null.
this.attachInterface(this, DESCRIPTOR);
}
/**
 * Turns an IBinder, typically the one handed to a ServiceConnection, into an IPlaybackService the
 * caller can use. The result depends on where the Binder lives: null gives null, a Binder from
 * this process gives the local implementation, and anything else gives a proxy that sends calls as
 * transactions.
 */
public static IPlaybackService asInterface(android.os.IBinder obj)
{
// A null binder, for example from a connection that is gone, yields null rather than a proxy
// around nothing, so callers have to check for null.
if ((obj==null)) {
return null;
}
// For a Binder in the caller's own process this returns the object registered in the constructor.
// For a Binder from another process it returns null.
android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
// The instanceof check keeps a local object registered under the same descriptor but of another
// type from being cast and failing with a ClassCastException. Such a case falls through to the
// proxy.
if (((iin!=null)&&(iin instanceof IPlaybackService))) {
return ((IPlaybackService)iin);
}
// Remote case: the returned proxy is built around obj, and its method calls travel through obj as
// transactions that arrive in onTransact on the service side.
return new PlaybackServiceProxy(obj);
}
/**
 * Returns this object, so a service can hand it out (for example from onBind) and clients get the
 * same Binder back.
 */
@Override public android.os.IBinder asBinder()
{
return this;
}
/**
 * Dispatch point for incoming transactions. Remote calls are delivered on Binder pool threads, so
 * several of the abstract methods can run at the same time and the subclass must handle that. Each
 * handled case returns true after filling reply. Codes not listed here go to Binder's own
 * handling.
 */
@Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
{
// Each case reads arguments from data in the order the sender wrote them. Reading a different
// number or type of values than was written shifts every later read and produces wrong argument
// values.
switch (code)
{
// Answers the framework's descriptor query. It is the one case that skips enforceInterface,
// because the querying side does not send the token.
case INTERFACE_TRANSACTION:
{
// The caller gets the descriptor string back and can compare it with the interface it expects.
reply.writeString(DESCRIPTOR);
return true;
}
// Calls with no arguments and no result, such as play, only check the token, invoke the method and
// report success.
case TRANSACTION_play:
{
// Checks that data begins with DESCRIPTOR and throws SecurityException if it does not. This also
// moves the read position past the token, so the argument reads that follow start at the right
// place.
data.enforceInterface(DESCRIPTOR);
this.play();
// The header has to go first, because the caller reads the exception status before any result
// value. An exception thrown by the method stops the case before this line, so no success header
// is written.
reply.writeNoException();
return true;
}
// Dispatched the same way as play. Any condition about a first command is decided in the
// subclass's implementation, not in this dispatch code.
case TRANSACTION_playUnlessFirstCommand:
{
data.enforceInterface(DESCRIPTOR);
this.playUnlessFirstCommand();
reply.writeNoException();
return true;
}
// Booleans travel as ints because Parcel has no boolean read here.
case TRANSACTION_setShuffleEnabled:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
// Any nonzero int counts as true. A sender writing 1 or 2 turns on shuffle, and only 0 turns it
// off.
_arg0 = (0!=data.readInt());
this.setShuffleEnabled(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_stop:
{
data.enforceInterface(DESCRIPTOR);
this.stop();
reply.writeNoException();
return true;
}
case TRANSACTION_previous:
{
data.enforceInterface(DESCRIPTOR);
this.previous();
reply.writeNoException();
return true;
}
// Getters with no arguments write their value after the no-exception header. The caller reads it
// back in that order.
case TRANSACTION_getArtistId:
{
data.enforceInterface(DESCRIPTOR);
long _result = this.getArtistId();
reply.writeNoException();
// A long takes 8 bytes in the Parcel. The caller has to read it with readLong, or the values that
// follow are misread.
reply.writeLong(_result);
return true;
}
// The track list comes back as a whole array of longs. The array is written out element by
// element, so the caller receives its own copy, not a shared reference.
case TRANSACTION_getSongList:
{
data.enforceInterface(DESCRIPTOR);
long[] _result = this.getSongList();
reply.writeNoException();
// writeLongArray writes the length and then the elements, and a null array is written as length
// -1. A caller reading with createLongArray gets null back in that case.
reply.writeLongArray(_result);
return true;
}
// The tracks to append arrive as one array of longs, read in a single step.
case TRANSACTION_appendTracks:
{
data.enforceInterface(DESCRIPTOR);
long[] _arg0;
// createLongArray reads the length and then that many longs. A length of -1 from the sender gives
// null, so appendTracks can receive null as well as an empty array.
_arg0 = data.createLongArray();
this.appendTracks(_arg0);
reply.writeNoException();
return true;
}
// One int goes in and a boolean comes out. The result is encoded as 1 for true and 0 for false.
case TRANSACTION_setPlayPosition:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
boolean _result = this.setPlayPosition(_arg0);
reply.writeNoException();
// Encodes the boolean as an int. A caller decoding it with readInt() != 0 gets the value back
// unchanged.
reply.writeInt(((_result)?(1):(0)));
return true;
}
case TRANSACTION_getCurrentIndex:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getCurrentIndex();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
// String results may be null. writeString marks a null string so that readString on the other side
// returns null.
case TRANSACTION_getCurrentEffectName:
{
data.enforceInterface(DESCRIPTOR);
String _result = this.getCurrentEffectName();
reply.writeNoException();
reply.writeString(_result);
return true;
}
case TRANSACTION_getAlbumId:
{
data.enforceInterface(DESCRIPTOR);
long _result = this.getAlbumId();
reply.writeNoException();
reply.writeLong(_result);
return true;
}
case TRANSACTION_getArtist:
{
data.enforceInterface(DESCRIPTOR);
String _result = this.getArtist();
reply.writeNoException();
reply.writeString(_result);
return true;
}
case TRANSACTION_getNextAlbumId:
{
data.enforceInterface(DESCRIPTOR);
long _result = this.getNextAlbumId();
reply.writeNoException();
reply.writeLong(_result);
return true;
}
case TRANSACTION_getAlbum:
{
data.enforceInterface(DESCRIPTOR);
String _result = this.getAlbum();
reply.writeNoException();
reply.writeString(_result);
return true;
}
case TRANSACTION_getCurrentTrackId:
{
data.enforceInterface(DESCRIPTOR);
long _result = this.getCurrentTrackId();
reply.writeNoException();
reply.writeLong(_result);
return true;
}
case TRANSACTION_getNextTrackId:
{
data.enforceInterface(DESCRIPTOR);
long _result = this.getNextTrackId();
reply.writeNoException();
reply.writeLong(_result);
return true;
}
case TRANSACTION_getEffectGValueB:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectGValueB();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
// Two ints are read in sequence: the first value written becomes _arg0 and the second becomes
// _arg1. A sender that writes them in the other order swaps the two moveTrack parameters.
case TRANSACTION_moveTrack:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
int _arg1;
_arg1 = data.readInt();
this.moveTrack(_arg0, _arg1);
reply.writeNoException();
return true;
}
case TRANSACTION_setSongList:
{
data.enforceInterface(DESCRIPTOR);
long[] _arg0;
_arg0 = data.createLongArray();
this.setSongList(_arg0);
reply.writeNoException();
return true;
}
// The argument is a long and the result is an int, so the sender writes 8 bytes and reads back 4.
case TRANSACTION_removeTrack:
{
data.enforceInterface(DESCRIPTOR);
long _arg0;
// Reads the long argument. The int result that follows is whatever value removeTrack returns.
_arg0 = data.readLong();
int _result = this.removeTrack(_arg0);
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getCurrentEffectIndex:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getCurrentEffectIndex();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_isMavenActive:
{
data.enforceInterface(DESCRIPTOR);
boolean _result = this.isMavenActive();
reply.writeNoException();
reply.writeInt(((_result)?(1):(0)));
return true;
}
case TRANSACTION_isPaused:
{
data.enforceInterface(DESCRIPTOR);
boolean _result = this.isPaused();
reply.writeNoException();
reply.writeInt(((_result)?(1):(0)));
return true;
}
case TRANSACTION_setRepeatMode:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setRepeatMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setEffectGQ:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectGQ(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getEffectGValueC:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectGValueC();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setEffectCPreset:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectCPreset(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getEffectFValueA:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectFValueA();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
// pause takes a boolean argument, decoded like the other flags: 0 is false and anything else is
// true.
case TRANSACTION_pause:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.pause(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_isMavenEnabled:
{
data.enforceInterface(DESCRIPTOR);
boolean _result = this.isMavenEnabled();
reply.writeNoException();
reply.writeInt(((_result)?(1):(0)));
return true;
}
case TRANSACTION_getEqUsersetIndex:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEqUsersetIndex();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getEffectFValueB:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectFValueB();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getEffectFValueC:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectFValueC();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getEffectGValueA:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectGValueA();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setBalanceMode:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setBalanceMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setEffectGMode:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectGMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_seekTo:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.seekTo(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getEffectDValueA:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectDValueA();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getPlayIndex:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getPlayIndex();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getEffectDValueB:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectDValueB();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setEffectDMode:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectDMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setEffectFQ:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectFQ(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setEffectGGain:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectGGain(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getEffectDValueC:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectDValueC();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getEffectEValueA:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectEValueA();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getDurationSeconds:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getDurationSeconds();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setEffectFMode:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectFMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setEffectFGain:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectFGain(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setEffectDQ:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectDQ(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getRepeatMode:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getRepeatMode();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getEffectEValueB:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectEValueB();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getBalanceMode:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getBalanceMode();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setEffectEQ:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectEQ(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setSubVolumeStep:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setSubVolumeStep(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setEffectEMode:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectEMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getSubVolumeStep:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getSubVolumeStep();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getEffectEValueC:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectEValueC();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getEffectHValueA:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectHValueA();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setEffectEGain:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectEGain(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setCurrentEffectIndex:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setCurrentEffectIndex(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setEffectDGain:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectDGain(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_applyEqualizer:
{
data.enforceInterface(DESCRIPTOR);
this.applyEqualizer();
reply.writeNoException();
return true;
}
case TRANSACTION_skipNext:
{
data.enforceInterface(DESCRIPTOR);
this.skipNext();
reply.writeNoException();
return true;
}
case TRANSACTION_isPlaying:
{
data.enforceInterface(DESCRIPTOR);
boolean _result = this.isPlaying();
reply.writeNoException();
reply.writeInt(((_result)?(1):(0)));
return true;
}
case TRANSACTION_getPlaySeconds:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getPlaySeconds();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
// One of the few calls that takes an argument and returns a value. The int is read first and
// passed through, and the int result is written after the header.
case TRANSACTION_getEffectCBandLevel:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
int _result = this.getEffectCBandLevel(_arg0);
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setCurrentIndex:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setCurrentIndex(_arg0);
reply.writeNoException();
return true;
}
// A whole int array is carried in one transaction, so many values can be set in a single call.
case TRANSACTION_setEffectValues:
{
data.enforceInterface(DESCRIPTOR);
int[] _arg0;
// As with createLongArray, a length of -1 from the sender gives null, and a length of 0 gives an
// empty array.
_arg0 = data.createIntArray();
this.setEffectValues(_arg0);
reply.writeNoException();
return true;
}
// The names come back as a String array, so the result arrives in one round trip. Null elements
// and a null array are written in a form that the reading side turns back into null.
case TRANSACTION_getUsersetNames:
{
data.enforceInterface(DESCRIPTOR);
String[] _result = this.getUsersetNames();
reply.writeNoException();
// Writes the array length and then each string in order. The caller rebuilds the array with
// createStringArray.
reply.writeStringArray(_result);
return true;
}
// Takes only a name. This transaction carries nothing else for the method to use, so saveUserset
// works from that name alone.
case TRANSACTION_saveUserset:
{
data.enforceInterface(DESCRIPTOR);
String _arg0;
// readString returns null if the sender wrote a null string, so saveUserset can receive null.
_arg0 = data.readString();
this.saveUserset(_arg0);
reply.writeNoException();
return true;
}
// A String goes in and an int array comes out. The same name used with saveUserset can be passed
// here.
case TRANSACTION_getUsersetValues:
{
data.enforceInterface(DESCRIPTOR);
String _arg0;
_arg0 = data.readString();
int[] _result = this.getUsersetValues(_arg0);
reply.writeNoException();
// A null result is written as length -1 and reaches the caller as null, not as an empty array.
reply.writeIntArray(_result);
return true;
}
case TRANSACTION_getEffectHValueB:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectHValueB();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setEffectHQ:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectHQ(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setUseBrightness:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setUseBrightness(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_isShuffleEnabled:
{
data.enforceInterface(DESCRIPTOR);
boolean _result = this.isShuffleEnabled();
reply.writeNoException();
reply.writeInt(((_result)?(1):(0)));
return true;
}
case TRANSACTION_setEffectHMode:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectHMode(_arg0);
reply.writeNoException();
return true;
}
// The boolean goes through the same int decoding as the other flags, and no result is returned to
// the caller.
case TRANSACTION_cycleEffect:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.cycleEffect(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_isEqPresetMode:
{
data.enforceInterface(DESCRIPTOR);
boolean _result = this.isEqPresetMode();
reply.writeNoException();
reply.writeInt(((_result)?(1):(0)));
return true;
}
case TRANSACTION_storeEqualizerChanges:
{
data.enforceInterface(DESCRIPTOR);
this.storeEqualizerChanges();
reply.writeNoException();
return true;
}
case TRANSACTION_setEffectCBypass:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setEffectCBypass(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setUseFadeOut:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setUseFadeOut(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setEqUsersetIndex:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEqUsersetIndex(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getEffectHValueC:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectHValueC();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setEffectHGain:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectHGain(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getEffectCPreset:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectCPreset();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getTitle:
{
data.enforceInterface(DESCRIPTOR);
String _result = this.getTitle();
reply.writeNoException();
reply.writeString(_result);
return true;
}
case TRANSACTION_setEffectCEnabled:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setEffectCEnabled(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setEqPresetMode:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setEqPresetMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setUseAutoPause:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setUseAutoPause(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setMavenEnabled:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setMavenEnabled(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setUseMediaButton:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setUseMediaButton(_arg0);
reply.writeNoException();
return true;
}
// Like the other no-argument calls, this still checks the token and writes the success header. A
// caller can therefore use it to confirm the service responds.
case TRANSACTION_doNothing:
{
data.enforceInterface(DESCRIPTOR);
this.doNothing();
reply.writeNoException();
return true;
}
// The callback arrives as a Binder reference, not as data. The service keeps a live handle to the
// registering object, and later calls on that handle run in the registering process.
case TRANSACTION_registerCallback:
{
data.enforceInterface(DESCRIPTOR);
IRemoteServiceCallback _arg0;
// readStrongBinder takes the Binder object out of the Parcel, and
// RemoteServiceCallbackStub.asInterface turns it into an IRemoteServiceCallback that can be called
// directly.
_arg0 = RemoteServiceCallbackStub.asInterface(data.readStrongBinder());
this.registerCallback(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_unregisterCallback:
{
data.enforceInterface(DESCRIPTOR);
IRemoteServiceCallback _arg0;
_arg0 = RemoteServiceCallbackStub.asInterface(data.readStrongBinder());
// Unregistering gets an object built from the incoming Binder, not the same Java object the
// service received at registration. Matching it to the registered callback has to be done by the
// Binder it came from.
this.unregisterCallback(_arg0);
reply.writeNoException();
return true;
}
// Works like registerCallback, but for a separate callback type that AlbumArtCallbackStub converts
// from the incoming Binder.
case TRANSACTION_registerAlbumArtCallback:
{
data.enforceInterface(DESCRIPTOR);
IAlbumArtCallback _arg0;
_arg0 = AlbumArtCallbackStub.asInterface(data.readStrongBinder());
this.registerAlbumArtCallback(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_unregisterAlbumArtCallback:
{
data.enforceInterface(DESCRIPTOR);
IAlbumArtCallback _arg0;
_arg0 = AlbumArtCallbackStub.asInterface(data.readStrongBinder());
this.unregisterAlbumArtCallback(_arg0);
reply.writeNoException();
return true;
}
// The trigger itself carries no arguments. Any results would reach the client only through
// separately registered callbacks, because this case writes nothing after the header.
case TRANSACTION_cacheAllAlbumArt:
{
data.enforceInterface(DESCRIPTOR);
this.cacheAllAlbumArt();
reply.writeNoException();
return true;
}
// The last case. It matches the highest code, offset 98, and decodes its flag like the other
// setters.
case TRANSACTION_setUseLockScreen:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setUseLockScreen(_arg0);
reply.writeNoException();
return true;
}
}
// Codes matching no case, including system codes that Binder handles itself, go to the base
// implementation. For codes Binder does not handle, it returns false to report that the
// transaction was not processed.
return super.onTransact(code, data, reply, flags);
}
}
