package com.maven.sunsetplayer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Caller side of IPlaybackService for a service binder in another process. Each method sends the
 * code whose case in PlaybackServiceStub.onTransact calls the same method, writing the arguments and
 * reading the result in the order that case uses.
 */
class PlaybackServiceProxy implements IPlaybackService {
    private static final String DESCRIPTOR = "com.maven.sunsetplayer.IPlaybackService";
    private IBinder remote;

    PlaybackServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private static Parcel begin() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /**
     * Sends one call and returns the reply, positioned after the no-exception header; the caller
     * reads the result, if any, and recycles it. An exception written by the service is thrown here.
     */
    private Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    @Override
    public void startNotification() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_play, begin()).recycle();
    }

    @Override
    public void playOrPause() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_pause, begin()).recycle();
    }

    @Override
    public void setShuffleEnabled(boolean shuffle) throws RemoteException {
        Parcel data = begin();
        data.writeInt(shuffle ? 1 : 0);
        call(PlaybackServiceStub.TRANSACTION_setShuffle, data).recycle();
    }

    @Override
    public void stopService() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_stop, begin()).recycle();
    }

    @Override
    public void restartPlayback() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_next, begin()).recycle();
    }

    @Override
    public long getArtistId() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getElapsedTime, begin());
        long result = reply.readLong();
        reply.recycle();
        return result;
    }

    @Override
    public long[] getSongList() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getQueue, begin());
        long[] result = reply.createLongArray();
        reply.recycle();
        return result;
    }

    @Override
    public void appendTracks(long[] trackList) throws RemoteException {
        Parcel data = begin();
        data.writeLongArray(trackList);
        call(PlaybackServiceStub.TRANSACTION_enqueue, data).recycle();
    }

    @Override
    public boolean setPlayPosition(int position) throws RemoteException {
        Parcel data = begin();
        data.writeInt(position);
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_removeTrack, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public int getCurrentIndex() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getCurrentIndex, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public String getCurrentPlaylistName() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getTrackPath, begin());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public long getAlbumId() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getTrackLength, begin());
        long result = reply.readLong();
        reply.recycle();
        return result;
    }

    @Override
    public String getArtist() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getArtistName, begin());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public long getAlbumIdPlaying() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getFileSize, begin());
        long result = reply.readLong();
        reply.recycle();
        return result;
    }

    @Override
    public String getAlbum() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getAlbumName, begin());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public long getCurrentTrackId() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getBitrate, begin());
        long result = reply.readLong();
        reply.recycle();
        return result;
    }

    @Override
    public long getNextTrackId() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getTimestamp, begin());
        long result = reply.readLong();
        reply.recycle();
        return result;
    }

    @Override
    public int getEffectGValueB() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getFlags, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void moveTrack(int from, int to) throws RemoteException {
        Parcel data = begin();
        data.writeInt(from);
        data.writeInt(to);
        call(PlaybackServiceStub.TRANSACTION_moveItem, data).recycle();
    }

    @Override
    public void setSongList(long[] list) throws RemoteException {
        Parcel data = begin();
        data.writeLongArray(list);
        call(PlaybackServiceStub.TRANSACTION_insertTracks, data).recycle();
    }

    @Override
    public int removeTrack(long id) throws RemoteException {
        Parcel data = begin();
        data.writeLong(id);
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_seekTo, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getQueueVersion() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getQueueVersion, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public boolean isMavenActive() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_isBuffering, begin());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public boolean isPaused() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_isStopped, begin());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public void setRepeatMode(int volume) throws RemoteException {
        Parcel data = begin();
        data.writeInt(volume);
        call(PlaybackServiceStub.TRANSACTION_setRepeatMode, data).recycle();
    }

    @Override
    public void setEffectGQ(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setPlaybackSpeed, data).recycle();
    }

    @Override
    public int getEffectGValueC() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getNextIndex, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void setEffectCPreset(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setEqualizerPreset, data).recycle();
    }

    @Override
    public int getEffectFValueA() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getRatingValue, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void stopPlayback(boolean keepNotification) throws RemoteException {
        Parcel data = begin();
        data.writeInt(keepNotification ? 1 : 0);
        call(PlaybackServiceStub.TRANSACTION_setMuted, data).recycle();
    }

    @Override
    public boolean isMavenEnabled() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_isAudioFocused, begin());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public int getPlaylistId() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getPlaylistCount, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getEffectFValueB() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getRecentCount, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getEffectFValueC() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getHistorySize, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getEffectGValueA() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getGainLevel, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void setBalanceMode(int mode) throws RemoteException {
        Parcel data = begin();
        data.writeInt(mode);
        call(PlaybackServiceStub.TRANSACTION_setBalance, data).recycle();
    }

    @Override
    public void setEffectGMode(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setFadeDuration, data).recycle();
    }

    @Override
    public void seekTo(int pos) throws RemoteException {
        Parcel data = begin();
        data.writeInt(pos);
        call(PlaybackServiceStub.TRANSACTION_setSeekStep, data).recycle();
    }

    @Override
    public int getEffectDValueA() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getStartOffset, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getPlayIndex() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getQueuePosition, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getEffectDValueB() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getQueueSize, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void setEffectGBand(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setOutputDevice, data).recycle();
    }

    @Override
    public void setEffectFQ(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setSleepTimer, data).recycle();
    }

    @Override
    public void setEffectGGain(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setGain, data).recycle();
    }

    @Override
    public int getEffectDValueC() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getAudioSessionId, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getEffectEValueA() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getBufferPercent, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getDurationSeconds() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getDuration, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void setEffectFMode(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setPanning, data).recycle();
    }

    @Override
    public void setEffectFGain(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setReplayGain, data).recycle();
    }

    @Override
    public void setEffectFBand(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setStreamType, data).recycle();
    }

    @Override
    public int getVolume() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getVolume, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getEffectEValueB() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getPlaybackState, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getShuffleMode() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getShuffleMode, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void setEffectEQ(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setCacheSize, data).recycle();
    }

    @Override
    public void setSubVolumeStep(int step) throws RemoteException {
        Parcel data = begin();
        data.writeInt(step);
        call(PlaybackServiceStub.TRANSACTION_setOutputVolume, data).recycle();
    }

    @Override
    public void setEffectEMode(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setDuckLevel, data).recycle();
    }

    @Override
    public int getRepeatMode() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getRepeatState, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getEffectEValueC() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getBufferingState, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getEffectHValueA() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getErrorCode, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void setEffectEGain(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setLoopCount, data).recycle();
    }

    @Override
    public void setQueueVersion(int version) throws RemoteException {
        Parcel data = begin();
        data.writeInt(version);
        call(PlaybackServiceStub.TRANSACTION_setPlaybackMode, data).recycle();
    }

    @Override
    public void setEffectEBand(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setSortOrder, data).recycle();
    }

    @Override
    public void initEffect() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_stopPlayback, begin()).recycle();
    }

    @Override
    public void skipNext() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_skipNext, begin()).recycle();
    }

    @Override
    public boolean isPlaying() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_isPlaying, begin());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public int getPlaySeconds() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getPosition, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public int getEffectCPresetAt(int pos) throws RemoteException {
        Parcel data = begin();
        data.writeInt(pos);
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_lookupTrack, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void setPositionIndex(int idx) throws RemoteException {
        Parcel data = begin();
        data.writeInt(idx);
        call(PlaybackServiceStub.TRANSACTION_setPlaylistIndex, data).recycle();
    }

    @Override
    public void setEffectValues(int[] values) throws RemoteException {
        Parcel data = begin();
        data.writeIntArray(values);
        call(PlaybackServiceStub.TRANSACTION_setTrackOrder, data).recycle();
    }

    @Override
    public String[] getTrackNames() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getPlaylistNames, begin());
        String[] result = reply.createStringArray();
        reply.recycle();
        return result;
    }

    @Override
    public void saveEqualizer(String key) throws RemoteException {
        Parcel data = begin();
        data.writeString(key);
        call(PlaybackServiceStub.TRANSACTION_openFile, data).recycle();
    }

    @Override
    public int[] loadEqualizer(String key) throws RemoteException {
        Parcel data = begin();
        data.writeString(key);
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getTrackIndices, data);
        int[] result = reply.createIntArray();
        reply.recycle();
        return result;
    }

    @Override
    public int getEffectHValueB() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getSessionState, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void setEffectHQ(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setFavorite, data).recycle();
    }

    @Override
    public void setLoopFlag(boolean pending) throws RemoteException {
        Parcel data = begin();
        data.writeInt(pending ? 1 : 0);
        call(PlaybackServiceStub.TRANSACTION_setLooping, data).recycle();
    }

    @Override
    public boolean isFadeEnabled() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_isRepeating, begin());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public void setEffectHMode(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setFilter, data).recycle();
    }

    @Override
    public void cycleRepeatMode(boolean loopSingle) throws RemoteException {
        Parcel data = begin();
        data.writeInt(loopSingle ? 1 : 0);
        call(PlaybackServiceStub.TRANSACTION_setRepeat, data).recycle();
    }

    @Override
    public boolean isAutoPlayEnabled() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_isLooping, begin());
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public void releaseEffect() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_pauseAll, begin()).recycle();
    }

    @Override
    public void setEffectCBypass(boolean isEnabled) throws RemoteException {
        Parcel data = begin();
        data.writeInt(isEnabled ? 1 : 0);
        call(PlaybackServiceStub.TRANSACTION_setAutoPlay, data).recycle();
    }

    @Override
    public void setTitleFlag(boolean useFadeOut) throws RemoteException {
        Parcel data = begin();
        data.writeInt(useFadeOut ? 1 : 0);
        call(PlaybackServiceStub.TRANSACTION_setCrossfade, data).recycle();
    }

    @Override
    public void setPlaylistId(int id) throws RemoteException {
        Parcel data = begin();
        data.writeInt(id);
        call(PlaybackServiceStub.TRANSACTION_setSpeedPreset, data).recycle();
    }

    @Override
    public int getEffectHValueC() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getProgress, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public void setEffectHGain(int value) throws RemoteException {
        Parcel data = begin();
        data.writeInt(value);
        call(PlaybackServiceStub.TRANSACTION_setRepeatLimit, data).recycle();
    }

    @Override
    public int getEffectCPreset() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getTrackCount, begin());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public String getTitle() throws RemoteException {
        Parcel reply = call(PlaybackServiceStub.TRANSACTION_getCurrentTitle, begin());
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public void setEffectCEnabled(boolean isEnabled) throws RemoteException {
        Parcel data = begin();
        data.writeInt(isEnabled ? 1 : 0);
        call(PlaybackServiceStub.TRANSACTION_setNotifications, data).recycle();
    }

    @Override
    public void setFadeEnabled(boolean isFadeOut) throws RemoteException {
        Parcel data = begin();
        data.writeInt(isFadeOut ? 1 : 0);
        call(PlaybackServiceStub.TRANSACTION_setScrobbling, data).recycle();
    }

    @Override
    public void setArtistFlag(boolean usePause) throws RemoteException {
        Parcel data = begin();
        data.writeInt(usePause ? 1 : 0);
        call(PlaybackServiceStub.TRANSACTION_setWidgetEnabled, data).recycle();
    }

    @Override
    public void setMavenEnabled(boolean isEnabled) throws RemoteException {
        Parcel data = begin();
        data.writeInt(isEnabled ? 1 : 0);
        call(PlaybackServiceStub.TRANSACTION_setEqualizerEnabled, data).recycle();
    }

    @Override
    public void setAlbumFlag(boolean useMedia) throws RemoteException {
        Parcel data = begin();
        data.writeInt(useMedia ? 1 : 0);
        call(PlaybackServiceStub.TRANSACTION_setVisualizerEnabled, data).recycle();
    }

    @Override
    public void doNothing() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_clearQueue, begin()).recycle();
    }

    @Override
    public void registerCallback(IRemoteServiceCallback callback) throws RemoteException {
        Parcel data = begin();
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        call(PlaybackServiceStub.TRANSACTION_registerCallback, data).recycle();
    }

    @Override
    public void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException {
        Parcel data = begin();
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        call(PlaybackServiceStub.TRANSACTION_unregisterCallback, data).recycle();
    }

    @Override
    public void registerListener(IAlbumArtCallback callback) throws RemoteException {
        Parcel data = begin();
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        call(PlaybackServiceStub.TRANSACTION_registerAlbumArtCallback, data).recycle();
    }

    @Override
    public void unregisterListener(IAlbumArtCallback callback) throws RemoteException {
        Parcel data = begin();
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        call(PlaybackServiceStub.TRANSACTION_unregisterAlbumArtCallback, data).recycle();
    }

    @Override
    public void loadAlbumQueue() throws RemoteException {
        call(PlaybackServiceStub.TRANSACTION_refresh, begin()).recycle();
    }

    @Override
    public void setAlbumIdFlag(boolean useLockScreen) throws RemoteException {
        Parcel data = begin();
        data.writeInt(useLockScreen ? 1 : 0);
        call(PlaybackServiceStub.TRANSACTION_setDownloadOnly, data).recycle();
    }
}
