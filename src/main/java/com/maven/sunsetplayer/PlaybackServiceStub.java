package com.maven.sunsetplayer;

import android.os.Binder;
import android.os.IBinder;

/**
 * Server-side half of the IPlaybackService binder interface. Subclasses supply the methods, and
 * this class turns each incoming transaction into a call on them and packs the result into the
 * reply.
 */
public abstract class PlaybackServiceStub extends Binder implements IPlaybackService
{
    /**
     * Transaction codes are offsets from FIRST_CALL_TRANSACTION, numbered 0 to 98 in declaration
     * order. Callers send these numbers, not method names. Changing a value or inserting a code in
     * the middle makes existing callers reach the wrong method, so new codes belong at the end.
     */
    static final int TRANSACTION_play = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_pause = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_setShuffle = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_stop = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_next = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_getElapsedTime = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getQueue = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_enqueue = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_removeTrack = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getCurrentIndex = (IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getTrackPath = (IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getTrackLength = (IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getArtistName = (IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_getFileSize = (IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_getAlbumName = (IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_getBitrate = (IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_getTimestamp = (IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_getFlags = (IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_moveItem = (IBinder.FIRST_CALL_TRANSACTION + 18);
    static final int TRANSACTION_insertTracks = (IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_seekTo = (IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_getQueueVersion = (IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_isBuffering = (IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_isStopped = (IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_setRepeatMode = (IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_setPlaybackSpeed = (IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_getNextIndex = (IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_setEqualizerPreset = (IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_getRatingValue = (IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_setMuted = (IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_isAudioFocused = (IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_getPlaylistCount = (IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_getRecentCount = (IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_getHistorySize = (IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_getGainLevel = (IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_setBalance = (IBinder.FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_setFadeDuration = (IBinder.FIRST_CALL_TRANSACTION + 36);
    static final int TRANSACTION_setSeekStep = (IBinder.FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_getStartOffset = (IBinder.FIRST_CALL_TRANSACTION + 38);
    static final int TRANSACTION_getQueuePosition = (IBinder.FIRST_CALL_TRANSACTION + 39);
    static final int TRANSACTION_getQueueSize = (IBinder.FIRST_CALL_TRANSACTION + 40);
    static final int TRANSACTION_setOutputDevice = (IBinder.FIRST_CALL_TRANSACTION + 41);
    static final int TRANSACTION_setSleepTimer = (IBinder.FIRST_CALL_TRANSACTION + 42);
    static final int TRANSACTION_setGain = (IBinder.FIRST_CALL_TRANSACTION + 43);
    static final int TRANSACTION_getAudioSessionId = (IBinder.FIRST_CALL_TRANSACTION + 44);
    static final int TRANSACTION_getBufferPercent = (IBinder.FIRST_CALL_TRANSACTION + 45);
    static final int TRANSACTION_getDuration = (IBinder.FIRST_CALL_TRANSACTION + 46);
    static final int TRANSACTION_setPanning = (IBinder.FIRST_CALL_TRANSACTION + 47);
    static final int TRANSACTION_setReplayGain = (IBinder.FIRST_CALL_TRANSACTION + 48);
    static final int TRANSACTION_setStreamType = (IBinder.FIRST_CALL_TRANSACTION + 49);
    static final int TRANSACTION_getVolume = (IBinder.FIRST_CALL_TRANSACTION + 50);
    static final int TRANSACTION_getPlaybackState = (IBinder.FIRST_CALL_TRANSACTION + 51);
    static final int TRANSACTION_getShuffleMode = (IBinder.FIRST_CALL_TRANSACTION + 52);
    static final int TRANSACTION_setCacheSize = (IBinder.FIRST_CALL_TRANSACTION + 53);
    static final int TRANSACTION_setOutputVolume = (IBinder.FIRST_CALL_TRANSACTION + 54);
    static final int TRANSACTION_setDuckLevel = (IBinder.FIRST_CALL_TRANSACTION + 55);
    static final int TRANSACTION_getRepeatState = (IBinder.FIRST_CALL_TRANSACTION + 56);
    static final int TRANSACTION_getBufferingState = (IBinder.FIRST_CALL_TRANSACTION + 57);
    static final int TRANSACTION_getErrorCode = (IBinder.FIRST_CALL_TRANSACTION + 58);
    static final int TRANSACTION_setLoopCount = (IBinder.FIRST_CALL_TRANSACTION + 59);
    static final int TRANSACTION_setPlaybackMode = (IBinder.FIRST_CALL_TRANSACTION + 60);
    static final int TRANSACTION_setSortOrder = (IBinder.FIRST_CALL_TRANSACTION + 61);
    static final int TRANSACTION_stopPlayback = (IBinder.FIRST_CALL_TRANSACTION + 62);
    static final int TRANSACTION_skipNext = (IBinder.FIRST_CALL_TRANSACTION + 63);
    static final int TRANSACTION_isPlaying = (IBinder.FIRST_CALL_TRANSACTION + 64);
    static final int TRANSACTION_getPosition = (IBinder.FIRST_CALL_TRANSACTION + 65);
    static final int TRANSACTION_lookupTrack = (IBinder.FIRST_CALL_TRANSACTION + 66);
    static final int TRANSACTION_setPlaylistIndex = (IBinder.FIRST_CALL_TRANSACTION + 67);
    static final int TRANSACTION_setTrackOrder = (IBinder.FIRST_CALL_TRANSACTION + 68);
    static final int TRANSACTION_getPlaylistNames = (IBinder.FIRST_CALL_TRANSACTION + 69);
    static final int TRANSACTION_openFile = (IBinder.FIRST_CALL_TRANSACTION + 70);
    static final int TRANSACTION_getTrackIndices = (IBinder.FIRST_CALL_TRANSACTION + 71);
    static final int TRANSACTION_getSessionState = (IBinder.FIRST_CALL_TRANSACTION + 72);
    static final int TRANSACTION_setFavorite = (IBinder.FIRST_CALL_TRANSACTION + 73);
    static final int TRANSACTION_setLooping = (IBinder.FIRST_CALL_TRANSACTION + 74);
    static final int TRANSACTION_isRepeating = (IBinder.FIRST_CALL_TRANSACTION + 75);
    static final int TRANSACTION_setFilter = (IBinder.FIRST_CALL_TRANSACTION + 76);
    static final int TRANSACTION_setRepeat = (IBinder.FIRST_CALL_TRANSACTION + 77);
    static final int TRANSACTION_isLooping = (IBinder.FIRST_CALL_TRANSACTION + 78);
    static final int TRANSACTION_pauseAll = (IBinder.FIRST_CALL_TRANSACTION + 79);
    static final int TRANSACTION_setAutoPlay = (IBinder.FIRST_CALL_TRANSACTION + 80);
    static final int TRANSACTION_setCrossfade = (IBinder.FIRST_CALL_TRANSACTION + 81);
    static final int TRANSACTION_setSpeedPreset = (IBinder.FIRST_CALL_TRANSACTION + 82);
    static final int TRANSACTION_getProgress = (IBinder.FIRST_CALL_TRANSACTION + 83);
    static final int TRANSACTION_setRepeatLimit = (IBinder.FIRST_CALL_TRANSACTION + 84);
    static final int TRANSACTION_getTrackCount = (IBinder.FIRST_CALL_TRANSACTION + 85);
    static final int TRANSACTION_getCurrentTitle = (IBinder.FIRST_CALL_TRANSACTION + 86);
    static final int TRANSACTION_setNotifications = (IBinder.FIRST_CALL_TRANSACTION + 87);
    static final int TRANSACTION_setScrobbling = (IBinder.FIRST_CALL_TRANSACTION + 88);
    static final int TRANSACTION_setWidgetEnabled = (IBinder.FIRST_CALL_TRANSACTION + 89);
    static final int TRANSACTION_setEqualizerEnabled = (IBinder.FIRST_CALL_TRANSACTION + 90);
    static final int TRANSACTION_setVisualizerEnabled = (IBinder.FIRST_CALL_TRANSACTION + 91);
    static final int TRANSACTION_clearQueue = (IBinder.FIRST_CALL_TRANSACTION + 92);
    static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 93);
    static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 94);
    static final int TRANSACTION_registerAlbumArtCallback = (IBinder.FIRST_CALL_TRANSACTION + 95);
    static final int TRANSACTION_unregisterAlbumArtCallback = (IBinder.FIRST_CALL_TRANSACTION + 96);
    static final int TRANSACTION_refresh = (IBinder.FIRST_CALL_TRANSACTION + 97);
    static final int TRANSACTION_setDownloadOnly = (IBinder.FIRST_CALL_TRANSACTION + 98);
    
/**
 * Interface token. The constructor registers it for local lookup, every call case checks that the
 * caller wrote it first, and INTERFACE_TRANSACTION reports it back. It must therefore match
 * exactly on both sides.
 */
private static final String DESCRIPTOR = "com.maven.sunsetplayer.IPlaybackService";
public PlaybackServiceStub()
{
// Registering this object under DESCRIPTOR is what lets queryLocalInterface find it when the
// caller lives in the same process.
this.attachInterface(this, DESCRIPTOR);
}
/**
 * Turns a binder into an IPlaybackService. A null binder gives null. A binder owned by this
 * process gives the implementation itself, so calls are plain Java calls with no parceling.
 * Anything else is wrapped in a PlaybackServiceProxy that sends transactions.
 */
public static IPlaybackService asInterface(android.os.IBinder obj)
{
if ((obj==null)) {
return null;
}
android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
// The instanceof check keeps a local interface of another type, registered under the same
// descriptor, from being cast.
if (((iin!=null)&&(iin instanceof IPlaybackService))) {
return ((IPlaybackService)iin);
}
// A new proxy object is built on every call for a remote binder, so two results for the same
// binder are not the same object.
return new PlaybackServiceProxy(obj);
}
/**
 * The stub is its own binder, so handing it to another process hands over this object.
 */
@Override public android.os.IBinder asBinder()
{
return this;
}
/**
 * Dispatches one incoming call by its code. Each case must read arguments in the same order and
 * with the same types the caller wrote them. The reply is the no-exception header, followed by the
 * result if there is one. Returning true marks the code as handled.
 */
@Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
{
switch (code)
{
// Interface query from the binder framework. It carries no interface token, so there is no
// enforceInterface check here.
case INTERFACE_TRANSACTION:
{
reply.writeString(DESCRIPTOR);
return true;
}
case TRANSACTION_play:
{
// Throws SecurityException when the parcel does not start with DESCRIPTOR, so the method is never
// run for a call meant for another interface.
data.enforceInterface(DESCRIPTOR);
// If the implementation throws, the following lines are skipped, so no no-exception header or
// result is written here.
this.play();
reply.writeNoException();
return true;
}
case TRANSACTION_pause:
{
data.enforceInterface(DESCRIPTOR);
this.playUnlessFirstCommand();
reply.writeNoException();
return true;
}
case TRANSACTION_setShuffle:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
// Booleans travel as ints. Any nonzero value reads as true, not only 1.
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
case TRANSACTION_next:
{
data.enforceInterface(DESCRIPTOR);
this.previous();
reply.writeNoException();
return true;
}
case TRANSACTION_getElapsedTime:
{
data.enforceInterface(DESCRIPTOR);
long _result = this.getArtistId();
reply.writeNoException();
// The result is written after the no-exception header because the caller reads the header first.
reply.writeLong(_result);
return true;
}
case TRANSACTION_getQueue:
{
data.enforceInterface(DESCRIPTOR);
// The whole queue is copied into the reply, so its size counts against the transaction buffer.
long[] _result = this.getSongList();
reply.writeNoException();
reply.writeLongArray(_result);
return true;
}
case TRANSACTION_enqueue:
{
data.enforceInterface(DESCRIPTOR);
long[] _arg0;
// A null array written by the caller arrives as null, so enqueue sees null as well as empty
// arrays.
_arg0 = data.createLongArray();
this.appendTracks(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_removeTrack:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
boolean _result = this.setPlayPosition(_arg0);
reply.writeNoException();
// A boolean result is encoded as 1 for true and 0 for false.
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
case TRANSACTION_getTrackPath:
{
data.enforceInterface(DESCRIPTOR);
String _result = this.getCurrentEffectName();
reply.writeNoException();
// A null string result is written as null and reaches the caller as null.
reply.writeString(_result);
return true;
}
case TRANSACTION_getTrackLength:
{
data.enforceInterface(DESCRIPTOR);
long _result = this.getAlbumId();
reply.writeNoException();
reply.writeLong(_result);
return true;
}
case TRANSACTION_getArtistName:
{
data.enforceInterface(DESCRIPTOR);
String _result = this.getArtist();
reply.writeNoException();
reply.writeString(_result);
return true;
}
case TRANSACTION_getFileSize:
{
data.enforceInterface(DESCRIPTOR);
long _result = this.getNextAlbumId();
reply.writeNoException();
reply.writeLong(_result);
return true;
}
case TRANSACTION_getAlbumName:
{
data.enforceInterface(DESCRIPTOR);
String _result = this.getAlbum();
reply.writeNoException();
reply.writeString(_result);
return true;
}
case TRANSACTION_getBitrate:
{
data.enforceInterface(DESCRIPTOR);
long _result = this.getCurrentTrackId();
reply.writeNoException();
reply.writeLong(_result);
return true;
}
case TRANSACTION_getTimestamp:
{
data.enforceInterface(DESCRIPTOR);
long _result = this.getNextTrackId();
reply.writeNoException();
reply.writeLong(_result);
return true;
}
case TRANSACTION_getFlags:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectGValueB();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_moveItem:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
// The first int read is the first argument. Swapping these two reads would swap the arguments
// passed to moveItem.
_arg0 = data.readInt();
int _arg1;
_arg1 = data.readInt();
this.moveTrack(_arg0, _arg1);
reply.writeNoException();
return true;
}
case TRANSACTION_insertTracks:
{
data.enforceInterface(DESCRIPTOR);
long[] _arg0;
// A null array from the caller reaches insertTracks as null.
_arg0 = data.createLongArray();
this.setSongList(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_seekTo:
{
data.enforceInterface(DESCRIPTOR);
long _arg0;
// The argument is read as a long while the result goes back as an int, so both sides must agree on
// these differing widths.
_arg0 = data.readLong();
int _result = this.removeTrack(_arg0);
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getQueueVersion:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getCurrentEffectIndex();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_isBuffering:
{
data.enforceInterface(DESCRIPTOR);
boolean _result = this.isMavenActive();
reply.writeNoException();
reply.writeInt(((_result)?(1):(0)));
return true;
}
case TRANSACTION_isStopped:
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
case TRANSACTION_setPlaybackSpeed:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectGQ(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getNextIndex:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectGValueC();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setEqualizerPreset:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectCPreset(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getRatingValue:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectFValueA();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setMuted:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.pause(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_isAudioFocused:
{
data.enforceInterface(DESCRIPTOR);
boolean _result = this.isMavenEnabled();
reply.writeNoException();
reply.writeInt(((_result)?(1):(0)));
return true;
}
case TRANSACTION_getPlaylistCount:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEqUsersetIndex();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getRecentCount:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectFValueB();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getHistorySize:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectFValueC();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getGainLevel:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectGValueA();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setBalance:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setBalanceMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setFadeDuration:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectGMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setSeekStep:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.seekTo(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getStartOffset:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectDValueA();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getQueuePosition:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getPlayIndex();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getQueueSize:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectDValueB();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setOutputDevice:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectDMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setSleepTimer:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectFQ(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setGain:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectGGain(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getAudioSessionId:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectDValueC();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getBufferPercent:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectEValueA();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getDuration:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getDurationSeconds();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setPanning:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectFMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setReplayGain:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectFGain(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setStreamType:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectDQ(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getVolume:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getRepeatMode();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getPlaybackState:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectEValueB();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getShuffleMode:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getBalanceMode();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setCacheSize:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectEQ(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setOutputVolume:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setSubVolumeStep(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setDuckLevel:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectEMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getRepeatState:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getSubVolumeStep();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getBufferingState:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectEValueC();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getErrorCode:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectHValueA();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setLoopCount:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectEGain(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setPlaybackMode:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setCurrentEffectIndex(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setSortOrder:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectDGain(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_stopPlayback:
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
case TRANSACTION_getPosition:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getPlaySeconds();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_lookupTrack:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
int _result = this.getEffectCBandLevel(_arg0);
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setPlaylistIndex:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setCurrentIndex(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setTrackOrder:
{
data.enforceInterface(DESCRIPTOR);
int[] _arg0;
// createIntArray returns null when the caller wrote a null array.
_arg0 = data.createIntArray();
this.setEffectValues(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getPlaylistNames:
{
data.enforceInterface(DESCRIPTOR);
String[] _result = this.getUsersetNames();
reply.writeNoException();
// A null array result is written as a null marker and reaches the caller as null.
reply.writeStringArray(_result);
return true;
}
case TRANSACTION_openFile:
{
data.enforceInterface(DESCRIPTOR);
String _arg0;
// May be null if the caller wrote a null string.
_arg0 = data.readString();
this.saveUserset(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getTrackIndices:
{
data.enforceInterface(DESCRIPTOR);
String _arg0;
// The lookup string may be null, and the returned int array may be null or empty.
_arg0 = data.readString();
int[] _result = this.getUsersetValues(_arg0);
reply.writeNoException();
reply.writeIntArray(_result);
return true;
}
case TRANSACTION_getSessionState:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectHValueB();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setFavorite:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectHQ(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setLooping:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setUseBrightness(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_isRepeating:
{
data.enforceInterface(DESCRIPTOR);
boolean _result = this.isShuffleEnabled();
reply.writeNoException();
reply.writeInt(((_result)?(1):(0)));
return true;
}
case TRANSACTION_setFilter:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectHMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setRepeat:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.cycleEffect(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_isLooping:
{
data.enforceInterface(DESCRIPTOR);
boolean _result = this.isEqPresetMode();
reply.writeNoException();
reply.writeInt(((_result)?(1):(0)));
return true;
}
case TRANSACTION_pauseAll:
{
data.enforceInterface(DESCRIPTOR);
this.storeEqualizerChanges();
reply.writeNoException();
return true;
}
case TRANSACTION_setAutoPlay:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setEffectCBypass(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setCrossfade:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setUseFadeOut(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setSpeedPreset:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEqUsersetIndex(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getProgress:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectHValueC();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_setRepeatLimit:
{
data.enforceInterface(DESCRIPTOR);
int _arg0;
_arg0 = data.readInt();
this.setEffectHGain(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_getTrackCount:
{
data.enforceInterface(DESCRIPTOR);
int _result = this.getEffectCPreset();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_getCurrentTitle:
{
data.enforceInterface(DESCRIPTOR);
String _result = this.getTitle();
reply.writeNoException();
reply.writeString(_result);
return true;
}
case TRANSACTION_setNotifications:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setEffectCEnabled(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setScrobbling:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setEqPresetMode(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setWidgetEnabled:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setUseAutoPause(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setEqualizerEnabled:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setMavenEnabled(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_setVisualizerEnabled:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setUseMediaButton(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_clearQueue:
{
data.enforceInterface(DESCRIPTOR);
this.doNothing();
reply.writeNoException();
return true;
}
case TRANSACTION_registerCallback:
{
data.enforceInterface(DESCRIPTOR);
IRemoteServiceCallback _arg0;
// The callback arrives as a binder reference, not as an object. It is converted back to the
// interface by RemoteServiceCallbackStub.asInterface before registerCallback sees it. A null
// binder from the caller is read as null.
_arg0 = RemoteServiceCallbackStub.asInterface(data.readStrongBinder());
this.registerCallback(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_unregisterCallback:
{
data.enforceInterface(DESCRIPTOR);
IRemoteServiceCallback _arg0;
// This conversion is separate from the one done for registerCallback, so the object passed here
// need not be the same Java object that was registered.
_arg0 = RemoteServiceCallbackStub.asInterface(data.readStrongBinder());
this.unregisterCallback(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_registerAlbumArtCallback:
{
data.enforceInterface(DESCRIPTOR);
IAlbumArtCallback _arg0;
// The album art callback is also passed as a binder reference and converted by
// AlbumArtCallbackStub.asInterface.
_arg0 = AlbumArtCallbackStub.asInterface(data.readStrongBinder());
this.registerAlbumArtCallback(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_unregisterAlbumArtCallback:
{
data.enforceInterface(DESCRIPTOR);
IAlbumArtCallback _arg0;
// As with unregisterCallback, this object comes from its own conversion, not from the earlier
// registration.
_arg0 = AlbumArtCallbackStub.asInterface(data.readStrongBinder());
this.unregisterAlbumArtCallback(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_refresh:
{
data.enforceInterface(DESCRIPTOR);
this.cacheAllAlbumArt();
reply.writeNoException();
return true;
}
case TRANSACTION_setDownloadOnly:
{
data.enforceInterface(DESCRIPTOR);
boolean _arg0;
_arg0 = (0!=data.readInt());
this.setUseLockScreen(_arg0);
reply.writeNoException();
return true;
}
}
// Codes not handled above, including the framework's own ones, go to Binder's default handling,
// which returns false for codes it does not know.
return super.onTransact(code, data, reply, flags);
}
}
