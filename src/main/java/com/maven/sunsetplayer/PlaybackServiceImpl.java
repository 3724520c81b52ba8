/*
 * Binder methods in four groups. Effect setters each store one value in a static MavenEffect and
 * apply it. Getters read the current and next cursors under this stub's lock. Queue edits change
 * service.songList and currentIndex. Transport calls (play, pause, stop, skipNext, previous)
 * coordinate with PlaybackThread through the isHalted and isPaused flags and a join. State changes
 * go out through service.notifyChange as metachanged, playstatechanged or queuechanged, and
 * settings-backed values are also written to service.settings.
 */
package com.maven.sunsetplayer;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioTrack;
import android.os.RemoteException;
import android.provider.MediaStore;

import com.maven.Maven.MavenEffect;
import com.maven.effect.Equalizer;
import com.maven.list.MediaQueries;

/**
 * Binder-side implementation of the service interface. Every call forwards to the PlaybackService
 * given here or to the static MavenEffect instances, so all clients share one state.
 */
class PlaybackServiceImpl extends PlaybackServiceStub {
	/**
	 * The one PlaybackService whose fields every call here reads and writes.
	 */
	final PlaybackService service;
	
	PlaybackServiceImpl(PlaybackService plService) {
		service = plService;
	}

	@Override
	public void unregisterCallback(IRemoteServiceCallback callback){
		// Null callbacks are ignored rather than passed to the callback list.
		if(callback != null)
			service.playbackCallbacks.unregister(callback);
	}
	@Override
	public void registerCallback(IRemoteServiceCallback callback){
		if(callback != null)
			service.playbackCallbacks.register(callback);
	}
	/**
	 * The D setters target xomeEffect, E mexEffect, F liveEffect, G wideEffect and H normalEffect.
	 * Gain sets the first value, Q the second and Mode the third.
	 */
	@Override
	public void setEffectGQ(int value) throws RemoteException {
		// Each setter stores one parameter and applies it at once, so setting gain, Q and mode
		// makes three separate apply calls.
		MavenEffect.wideEffect.setSecondValue(value);
		MavenEffect.wideEffect.applyAndSave(true);
	}
	@Override
	public void setEffectGMode(int value) throws RemoteException {
		MavenEffect.wideEffect.setThirdValue(value);
		MavenEffect.wideEffect.applyAndSave(true);
	}
	@Override
	public void setEffectGGain(int value) throws RemoteException {
		MavenEffect.wideEffect.setFirstValue(value);
		MavenEffect.wideEffect.applyAndSave(true);
	}
	@Override
	public void setEffectDMode(int value) {
		MavenEffect.xomeEffect.setThirdValue(value);
		MavenEffect.xomeEffect.applyAndSave(true);
	}
	@Override
	public void setEffectFQ(int value) throws RemoteException {
		MavenEffect.liveEffect.setSecondValue(value);
		MavenEffect.liveEffect.applyAndSave(true);
	}
	@Override
	public void setEffectFMode(int value) throws RemoteException {
		MavenEffect.liveEffect.setThirdValue(value);
		MavenEffect.liveEffect.applyAndSave(true);
	}
	@Override
	public void setEffectFGain(int value) throws RemoteException {
		MavenEffect.liveEffect.setFirstValue(value);
		MavenEffect.liveEffect.applyAndSave(true);
	}	
	@Override
	public void setEffectDQ(int value) {
		MavenEffect.xomeEffect.setSecondValue(value);
		MavenEffect.xomeEffect.applyAndSave(true);
	}
	@Override
	public void setEffectEQ(int value) throws RemoteException {
		MavenEffect.mexEffect.setSecondValue(value);
		MavenEffect.mexEffect.applyAndSave(true);
	}
	@Override
	public void setEffectEMode(int value) throws RemoteException {
		MavenEffect.mexEffect.setThirdValue(value);
		MavenEffect.mexEffect.applyAndSave(true);
	}
	@Override
	public void setEffectEGain(int value) throws RemoteException {
		MavenEffect.mexEffect.setFirstValue(value);
		MavenEffect.mexEffect.applyAndSave(true);
	}
	@Override
	public void setEffectDGain(int value) {
		MavenEffect.xomeEffect.setFirstValue(value);
		MavenEffect.xomeEffect.applyAndSave(true);
	}
	@Override
	public boolean isMavenActive() {
		// Reads the same flag as isMavenEnabled.
		return service.mavenEnabled;
	}
	@Override
	public void setMavenEnabled(boolean isEnabled) {
        // Acts only on a change of state. The init and preset reset run once per switch from off
        // to on, and enabling twice does nothing.
        if (isEnabled != service.mavenEnabled) {
            if (isEnabled) {
                if (!service.mavenEnabled) {
                    // MavenInit runs on the service's own mavenEffect instance; the preset work
                    // below uses the static eqEffect.
                    service.mavenEffect.MavenInit();
                }
                service.mavenEnabled = true;
                // Re-applies the preset reported at position 0 before the EQ effect is
                // initialised.
                MavenEffect.eqEffect.setPreset(MavenEffect.eqEffect.getBandLevel(0, true));
                MavenEffect.eqEffect.applyParams();
            } else {
                // Disabling only clears the flag; no effect is released here.
                service.mavenEnabled = false;
            }
        }
	}
	@Override
	public void setEffectHQ(int value) throws RemoteException {
		MavenEffect.normalEffect.setSecondValue(value);
		MavenEffect.normalEffect.applyAndSave(true);
	}
	@Override
	public void setEffectHMode(int value) throws RemoteException {
		MavenEffect.normalEffect.setThirdValue(value);
		MavenEffect.normalEffect.applyAndSave(true);
	}
	@Override
	public void setEffectHGain(int value) throws RemoteException {
		MavenEffect.normalEffect.setFirstValue(value);
		MavenEffect.normalEffect.applyAndSave(true);
	}
	
	@Override
	public void setBalanceMode(int mode) {
		// Applied to the live effect first, then stored in settings.
		service.mavenEffect.setBalanceMode(mode);
		service.settings.setBalanceStep(mode);
	}
	
	@Override
	public void setSubVolumeStep(int step) {
		// Same order as setBalanceMode: the live effect first, then the stored step.
		service.mavenEffect.setSubVolumeStep(step);
		service.settings.setSubVolumeStep(step);
	}
	@Override
	public void setEffectCBypass(boolean isEnabled) {
		// When bypass is switched off, the preset is reset to the one at position 0 first. Unlike
		// the other setters, apply receives the flag itself.
		if (!isEnabled)
			MavenEffect.eqEffect.setPreset(MavenEffect.eqEffect.getBandLevel(0, true));
		MavenEffect.eqEffect.commitChanges(isEnabled);
	}
	@Override
	public void setEffectCEnabled(boolean isEnabled) {
		if (!isEnabled) {
			// Disabling writes 13 into slot 0 and leaves slots 1..9 as they are, the same slot 0
			// value setEffectValues writes.
			int[] levels = MavenEffect.eqEffect.getBandLevels(true);
			levels[0] = Equalizer.PRESET_CUSTOM;
			MavenEffect.eqEffect.setBandLevels(levels);
		}
		// Commits with true both when enabling and when disabling; enabling changes no levels
		// first.
		MavenEffect.eqEffect.commitChanges(true);
	}
	@Override
	public void setEffectCPreset(int value) {
		// Unlike setEffectCBypass, the commit here always gets true.
		MavenEffect.eqEffect.setPreset(value);
		MavenEffect.eqEffect.commitChanges(true);
	}
	@Override
	public boolean isMavenEnabled() {
		return service.mavenEnabled;
	}

	/**
	 * ValueA, ValueB and ValueC read back the first, second and third values that the Gain, Q and
	 * Mode setters store.
	 */
	@Override
	public int getEffectGValueA() throws RemoteException {
		return MavenEffect.wideEffect.getFirstValue();
	}

	@Override
	public int getEffectGValueB() throws RemoteException {
		return MavenEffect.wideEffect.getSecondValue();
	}

	@Override
	public int getEffectGValueC() throws RemoteException {
		return MavenEffect.wideEffect.getThirdValue();
	}

	@Override
	public int getEffectFValueA() throws RemoteException {
		return MavenEffect.liveEffect.getFirstValue();
	}

	@Override
	public int getEffectFValueB() throws RemoteException {
		return MavenEffect.liveEffect.getSecondValue();
	}

	@Override
	public int getEffectFValueC() throws RemoteException {
		return MavenEffect.liveEffect.getThirdValue();
	}

	@Override
	public int getEffectDValueA() {
		return MavenEffect.xomeEffect.getFirstValue();
	}

	@Override
	public int getEffectDValueB() {
		return MavenEffect.xomeEffect.getSecondValue();
	}

	@Override
	public int getEffectDValueC() {
		return MavenEffect.xomeEffect.getThirdValue();
	}

	@Override
	public int getEffectEValueA() throws RemoteException {
		return MavenEffect.mexEffect.getFirstValue();
	}

	@Override
	public int getEffectEValueB() throws RemoteException {
		return MavenEffect.mexEffect.getSecondValue();
	}

	@Override
	public int getEffectEValueC() throws RemoteException {
		return MavenEffect.mexEffect.getThirdValue();
	}

	@Override
	public int getEffectHValueA() throws RemoteException {
		return MavenEffect.normalEffect.getFirstValue();
	}

	@Override
	public int getEffectHValueB() throws RemoteException {
		return MavenEffect.normalEffect.getSecondValue();
	}

	@Override
	public int getEffectHValueC() throws RemoteException {
		return MavenEffect.normalEffect.getThirdValue();

	}
	
	@Override
	public int getEffectCPreset() {
		return MavenEffect.eqEffect.getBandLevel(0, true);
	}
	
	/**
	 * Band 0 is the slot getEffectCPreset reads; setEffectValues fills the band values into slots
	 * 1 to 9.
	 */
	@Override
	public int getEffectCBandLevel(int band) {
		return MavenEffect.eqEffect.getBandLevel(band, true);
	}

	@Override
	public void setEffectValues(int[] values) {
		// values needs at least 9 entries; a shorter array throws ArrayIndexOutOfBoundsException,
		// and extra entries are ignored. values {a..i} becomes {13, a, ..., i}.
		int[] update = new int[10];
		update[0] = Equalizer.PRESET_CUSTOM;
		for (int i = 1; i <= 9; i++) {
			update[i] = values[i - 1];
		}
		MavenEffect.eqEffect.setBandLevels(update);
		MavenEffect.eqEffect.commitChanges(true);
	}
	
	@Override
	public void applyEqualizer() throws RemoteException {
		// Applies the parameters without a commit. cycleEffect uses this for effect 4.
		MavenEffect.eqEffect.applyParams();
	}

	@Override
	public void storeEqualizerChanges() {
		MavenEffect.eqEffect.flushChanges();
	}
	@Override
	public void setEqPresetMode(boolean isPresetMode) {
		// Only stored in settings; no effect changes here.
		service.settings.setEqSaved(isPresetMode);
	}

	@Override
	public boolean isShuffleEnabled() {
		return service.shuffle;
	}


	@Override
	public int getDurationSeconds() {
		// Locks this stub, so the cursor getters, moveTrack and removeTrack run one at a time with
		// each other.
		synchronized (this) {
			if (service.currentCursor == null) {
				// -1 means no track is loaded.
				return -1;
			}
			service.currentCursor.moveToFirst();
			// Duration comes from the decoder, not the cursor. Milliseconds are truncated to
			// seconds, e.g. 215999 becomes 215. 0 until a decoder is prepared.
			return service.decoder == null ? 0 : service.decoder.getDuration()/1000;
		}
	}
	@Override
	public String getTitle() {
		synchronized (this) {
			if (service.currentCursor == null) {
				return null;
			}
			// Each getter rewinds to the first row before reading, whatever position an earlier
			// caller left the cursor in.
			service.currentCursor.moveToFirst();
			// getColumnIndexOrThrow throws IllegalArgumentException if the cursor has no TITLE
			// column.
			return service.currentCursor.getString(service.currentCursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
		}
	}
	@Override
	public String getAlbum() {
		synchronized (this) {
			if (service.currentCursor == null) {
				return null;
			}
			service.currentCursor.moveToFirst();
			return service.currentCursor.getString(service.currentCursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM));
		}
	}
	@Override
	public String getArtist() {
		synchronized (this) {
			if (service.currentCursor == null) {
				return null;
			}
			service.currentCursor.moveToFirst();
			return service.currentCursor.getString(service.currentCursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST));
		}
	}
	@Override
	public long getArtistId() {
		synchronized (this) {
			if (service.currentCursor == null) {
				return -1;
			}
			service.currentCursor.moveToFirst();
			return service.currentCursor.getLong(service.currentCursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST_ID));
		}
	}
	@Override
	public long getAlbumId() {
		synchronized (this) {
			if (service.currentCursor == null) {
				return -1;
			}
			service.currentCursor.moveToFirst();
			// updateTrackInfo passes this id on for album art. The -1 returned with no cursor
			// makes getArtwork fall back to the default art.
			return service.currentCursor.getLong(service.currentCursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID));
		}
	}
	@Override
	public long getNextAlbumId() {
		synchronized (this) {
			// Reads nextCursor rather than the current cursor, and returns -1 when none is loaded.
			if (service.nextCursor == null) {
				return -1;
			}
			service.nextCursor.moveToFirst();
			return service.nextCursor.getLong(service.nextCursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID));
		}
	}
	@Override
	public int getRepeatMode() {
		return service.repeatMode;
	}
	@Override
	public boolean isPlaying() {
		// Counts as playing only while the thread state is RUNNABLE; a blocked or waiting thread
		// reports false.
		return service.playbackThread != null
				&& service.playbackThread.getState() == Thread.State.RUNNABLE;
	}
	@Override
	public boolean isPaused() {
		return service.isPaused;
	}
	@Override
	public int getBalanceMode() {
		return service.settings.getBalanceStep();
	}
	@Override
	public long getCurrentTrackId() {
		// Returns 0 instead of throwing when there is no list or currentIndex is past its end.
		return (service.songList != null && service.songList.length > service.currentIndex) ? service.songList[service.currentIndex]
				: 0;
	}
	@Override
	public long getNextTrackId() {
		// When currentIndex + 1 is past the end the result is 0, so the last track has no next id.
		// Shuffle and repeat are not considered.
		return (service.songList != null && service.songList.length > service.currentIndex + 1) ? service.songList[service.currentIndex + 1]
				: 0;
	}
	
	@Override
	public void moveTrack(int from, int to) {
		// songList must be non-null. Indices at or past the end are clamped to the last slot.
		final int numQueuedTracks = service.songList.length;
		synchronized (this) {
			// For example, with 4 tracks a from of 9 is clamped to 3.
			if (from >= numQueuedTracks) {
				from = numQueuedTracks - 1;
			}
			if (to >= numQueuedTracks) {
				to = numQueuedTracks - 1;
			}
			long track = 0;
			// A forward move shifts from+1..to down one place: [A,B,C,D] with from 0, to 2 gives
			// [B,C,A,D]. currentIndex follows the moved track, and a current track inside the
			// shifted range moves down one.
			if (from < to) {
				track = service.songList[from];
				for (int i = from; i < to; i++) {
					service.songList[i] = service.songList[i + 1];
				}
				service.songList[to] = track;
				// Example: [A,B,C,D] with current 1 (B), from 0 and to 2. B shifts to slot 0, so
				// currentIndex becomes 0.
				if (service.currentIndex == from) {
					service.currentIndex = to;
				} else if (service.currentIndex >= from
						&& service.currentIndex <= to) {
					service.currentIndex--;
				}
			} else if (to < from) {
				// A backward move shifts to..from-1 up one place: [A,B,C,D] with from 3, to 1
				// gives [A,D,B,C]. A current track in that range moves up one.
				track = service.songList[from];
				for (int i = from; i > to; i--) {
					service.songList[i] = service.songList[i - 1];
				}
				service.songList[to] = track;
				// Example: from 3 and to 1 with current 2 (C). C moves to slot 3, so currentIndex
				// becomes 3.
				if (service.currentIndex == from) {
					service.currentIndex = to;
				} else if (service.currentIndex >= to
						&& service.currentIndex <= from) {
					service.currentIndex++;
				}
			}
			// Sent even when from equals to and nothing moved.
			service.notifyChange("com.maven.sunsetplayer.queuechanged");
		}
	}
	/**
	 * getPlayIndex and getCurrentIndex both return currentIndex.
	 */
	@Override
	public int getPlayIndex() {
		return service.currentIndex;
	}
	@Override
	public int getCurrentIndex() {
		return service.currentIndex;
	}
	@Override
	public void setCurrentIndex(int index) {
		// Stores the index with no bounds check and no notification, unlike setPlayPosition.
		service.currentIndex = index;
	}
	@Override
	public void skipNext() {
		// Order matters: stop waits for the playback thread to finish before the index
		// advances and a new thread starts.
		stop();
		// skipNext passes true here and previous passes false.
		service.advanceIndex(true);
		 play();
		}
	@Override
	public void cycleEffect(boolean forward) {
		// Cycles the stored effect index through 1..5, treating 0 as 5, and stores the new one.
		// forward steps forward (5 gives 1); otherwise it steps back (1 gives (1+3)%5+1 = 5).
		int effect = service.settings.getCurrentEffectIndex();
		if(effect==0)
			effect = 5;
		if (forward) {
			// Forward: 3 gives 3%5+1 = 4, and 5 gives 1.
			effect = effect % 5 + 1;
		} else {
			// Backward: 3 gives (3+3)%5+1 = 2, and 2 gives (2+3)%5+1 = 1.
			effect = (effect + 3) % 5 + 1;
		}
		setCurrentEffectIndex(effect);
		// Each case re-applies one effect's current values through its own setters. Case 4
		// re-initialises the EQ effect instead.
		switch (effect) {
		case 1: {
			try {
				setEffectEGain(getEffectEValueA());
				setEffectEQ(getEffectEValueB());
				setEffectEMode(getEffectEValueC());

			} catch (RemoteException e) {
			}
		}
			break;
		case 2: {
			try {
				setEffectFGain(getEffectFValueA());
				setEffectFQ(getEffectFValueB());
				setEffectFMode(getEffectFValueC());
			} catch (RemoteException e) {
			}
		}
			break;
		case 3: {
			try {
				setEffectGGain(getEffectGValueA());
				setEffectGQ(getEffectGValueB());
				setEffectGMode(getEffectGValueC());
			} catch (RemoteException e) {
			}
		}
			break;
		case 5: {
			try {
				setEffectHGain(getEffectHValueA());
				setEffectHQ(getEffectHValueB());
				setEffectHMode(getEffectHValueC());

			} catch (RemoteException e) {
			}
		}
			break;
		case 4: {
			try {
				applyEqualizer();

			} catch (RemoteException e) {
			}
		}
			break;
		}

	}
	@Override
	public void setCurrentEffectIndex(int index) {
		service.settings.setCurrentEffectIndex(index);
	}
	@Override
	public int getCurrentEffectIndex() {
		return service.settings.getCurrentEffectIndex();
	}
	@Override
	public void setEqUsersetIndex(int index) {
		service.settings.setEqUsersetIndex(index);

	}
	@Override
	public int getEqUsersetIndex() {
		return service.settings.getEqUsersetIndex();
	}
	@Override
	public void playUnlessFirstCommand() {
		// The first call only clears the flag; later calls start playback.
		if (service.isFirstCommand) {
			service.isFirstCommand = false;
 		} else {
			play(); 
		}
	}
	@Override
	public void setSongList(long[] list) {
		// currentIndex is left as it was; SongClickListener sets it right after this call.
		service.songList = list;
		// The array is kept by reference and also stored under "songList".
		service.settings.saveLongArray("songList", service.songList);
		service.notifyChange("com.maven.sunsetplayer.metachanged");
	}
	@Override
	public long[] getSongList() {
		return service.songList;
	}
	@Override
	public void doNothing() {
		
	}
	@Override
	public int getPlaySeconds() {
		// Whole seconds, as seekTo and stop store them.
		return service.positionSeconds;
	}
	@Override
	public void seekTo(int pos) {
		// Done in long so pos*1000 cannot overflow int. positionSeconds keeps whole seconds: pos
		// 90500 sends 90500000 to the decoder and stores 90.
		long newpos = pos * 1000L;
		service.positionSeconds = pos / 1000;
		// The decoder seeks only while isPaused is set; otherwise only the stored seconds change.
		if (service.isPaused) {
			// Relies on the decoder existing whenever isPaused is set.
			service.decoder.seekTo(newpos);
		}

	}
	/**
	 * Shuffle and repeat both set the service field, store it in settings and then broadcast
	 * metachanged, in that order.
	 */
	@Override
	public void setShuffleEnabled(boolean shuffle) {
		service.shuffle = shuffle;
		service.settings.setShuffle(service.shuffle);
		service.notifyChange("com.maven.sunsetplayer.metachanged"); 
	}
	
	@Override
	public void setRepeatMode(int mode) {
		service.repeatMode = mode;
		service.settings.setPlayMode(service.repeatMode);
		service.notifyChange("com.maven.sunsetplayer.metachanged"); 
	}
	
	@Override
	public int getSubVolumeStep() {
		return service.settings.getSubVolumeStep();
	}

	/**
	 * These use-flags only set service fields; nothing is saved or broadcast here.
	 */
	@Override
	public void setUseBrightness(boolean useBrightness) {
		service.useBrightness = useBrightness;
	}

	@Override
	public void setUseAutoPause(boolean usePause) {
		service.useAutoPause = usePause;
	}

	@Override
	public void setUseMediaButton(boolean useMedia) {
		service.useMediaButton = useMedia;
	}

	@Override
	public void setUseLockScreen(boolean useLockScreen) {
		service.useLockScreen = useLockScreen;
	}

	@Override
	public void setUseFadeOut(boolean useFadeOut) {
		service.useFadeOut = useFadeOut;
		
	}

	@Override
	public void cacheAllAlbumArt() {
		
		service.ensureAlbumArtDir();
		
		final String projection[] = { "_id", "album_art"};
		// Walks every album the provider lists, ordered by ALBUM_KEY, and saves art one album at a
		// time on the calling thread.
		final Cursor cursor = MediaQueries.query(service,
				MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
				projection, null, null, MediaStore.Audio.Albums.ALBUM_KEY);
		// Rewinds so moveToNext starts at the first row.
		cursor.moveToPosition(-1);
		while (cursor.moveToNext()) {
			// _id is read as a string and parsed; parseLong throws on a non-numeric value.
			service.saveAlbumArt(Long.parseLong(cursor.getString(cursor
					.getColumnIndex(MediaStore.Audio.Albums._ID))));
		}
		cursor.close();
		// 153 is the code ListenerBroadcastHandler turns into onAlbumArtUpdated.
		service.listenerHandler.sendEmptyMessage(153);

	}

	@Override
	public void play() {
		// Cleared first, because the playback thread leaves its loop while this flag is set.
		service.isHalted = false;
		// A pause whose AudioTrack is still open resumes it; otherwise the track is prepared again,
		// and a new thread starts only when prepareTrack() succeeds.
		if ((service.isPaused && service.audioTrack != null
				&& service.audioTrack.getState() == AudioTrack.STATE_INITIALIZED) || service.prepareTrack()) {
			service.isPaused = false;
			// A new thread is created every time; a resumed pause depends on the old thread having
			// ended during pause's join.
			service.playbackThread = new PlaybackThread(service);
			service.playbackThread.start();
			// getTitle takes this stub's lock and returns null when no track is loaded.
			String title = getTitle();
			// Tapping the notification opens ControllerActivity with isFromNotification set.
			PendingIntent contentIntent = PendingIntent.getActivity(service, 0,
					new Intent(service, ControllerActivity.class).putExtra(
							"isFromNotification", true), 0);
			final Notification n = new Notification.Builder(service).setSmallIcon(R.drawable.icon_notification)
					.setTicker(title).setWhen(System.currentTimeMillis()).setContentTitle(getArtist())
					.setContentText(title).setContentIntent(contentIntent).setOngoing(true).build();
			// notify and startForeground use the same id, so both refer to one notification.
			service.notificationManager.notify(R.string.remote_service_started,
					n);
			// stop, and pause without keepNotification, undo this with stopForeground(true).
			service.startForeground(R.string.remote_service_started, n);
			service.notifyChange("com.maven.sunsetplayer.playstatechanged");
		}

	}
	@Override
	public int removeTrack(long id) {
		int numRemoved = 0;
		synchronized (this) {
			// Steps i back after a removal, so slot i is checked again; songList.length is re-read
			// on every pass.
			for (int i = 0; i < service.songList.length; i++) {
				if (service.songList[i] == id) {
					// Each match calls removeTracks for slot i alone and adds its result to the
					// count.
					numRemoved += service.removeTracks(i, i);
					i--;
				}
			}
		}
		// The notification goes out after the lock is released, and only when at least one slot
		// went.
		if (numRemoved > 0) {
			service.notifyChange("com.maven.sunsetplayer.queuechanged"); 
		}
		return numRemoved;
	}

	@Override
	public void pause(boolean keepNotification) {
		// Returns at once if playback is already stopped.
		if (service.isPaused) {
			return;
		}
		// Does nothing while the halt flag is set, as it is after stop.
		if (!service.isHalted) { 
			if (!keepNotification) {
				service.stopForeground(true);
				// Set only when the notification is dropped; PlaybackThread fades only when this
				// flag is set.
				service.fadeRequested = true;
			}
			// Set before the join, so the thread can see the flag while this call waits for it to
			// end.
			service.isPaused = true;
			// A thread that is blocked or waiting rather than RUNNABLE is not joined, so the call
			// can return before that thread ends.
			if (service.playbackThread != null
					&& service.playbackThread.getState() == Thread.State.RUNNABLE) {
				try {
					// Waits until PlaybackThread has ended, so isPlaying() is false on return.
					service.playbackThread.join();
				} catch (InterruptedException e) {
				}

			}
			service.notifyChange("com.maven.sunsetplayer.playstatechanged"); 
		}
	}
	@Override
	public void stop() {
		// The halt flag makes the playback loop exit. Clearing isPaused sends the thread down
		// its end-of-track cleanup branch.
		service.isHalted = true;
		service.isPaused = false;
		// getPlaySeconds reads 0 after stop.
		service.positionSeconds = 0;
		if (service.playbackThread != null
				&& service.playbackThread.getState() == Thread.State.RUNNABLE) {
			try {
				service.playbackThread.join();
			} catch (InterruptedException e) {
			}
		}
		// Drops the notification in every case, unlike pause.
		service.stopForeground(true);
		service.notifyChange("com.maven.sunsetplayer.playstatechanged");
	}
	@Override
	public void appendTracks(long[] trackList) {
		// songList must be non-null. The result is a new array of the old tracks followed by
		// trackList, e.g. [1,2] plus [3] gives [1,2,3].
		long[] newArray = new long[service.songList.length
				+ trackList.length];
		for (int i = 0; i < service.songList.length; i++) {
			newArray[i] = service.songList[i];
		}
		for (int i = service.songList.length; i < newArray.length; i++) {
			newArray[i] = trackList[i - service.songList.length];
		}
		// No notification is sent and currentIndex is unchanged, since the old tracks keep their
		// slots.
		service.songList = newArray;
	}
	@Override
	public void previous() {
		// Same stop, advanceIndex, play order as skipNext, stepping backward.
		stop();
		service.advanceIndex(false);
		 play();
	}
	@Override
	public String getCurrentEffectName() {
		return service.settings.getCurrentEffectName();
	}
	@Override
	public void saveUserset(String key) {
		// Copies slots 1..9 and drops slot 0, which setEffectValues always sets to 13.
		int[] bands = new int[9];
		int[] levels = MavenEffect.eqEffect.getBandLevels(false);
		for (int i = 0; i < bands.length; i++) {
			bands[i] = levels[i + 1];
		}
		// Stored under key as 9 values, the same count setEffectValues reads.
		service.settings.saveUserset(key, bands);
	}
	@Override
	public int[] getUsersetValues(String key) {
		return service.settings.getIntArray(key);
	}
	@Override
	public String[] getUsersetNames() {
		return service.settings.getUsersetList();
	}
	@Override
	public boolean setPlayPosition(int position) {
		// Returns true only when the index changed; metachanged is sent either way.
		boolean changed = position != service.currentIndex;
		// The position is stored as given, with no bounds check.
		service.currentIndex = position;
		service.notifyChange("com.maven.sunsetplayer.metachanged"); 
		return changed;
	}
	@Override
	public boolean isEqPresetMode() {
		return service.settings.isEqSaved();
	}
	@Override
	public void registerAlbumArtCallback(IAlbumArtCallback callback) {
		// Null callbacks are skipped, as they are for playback callbacks.
		if (callback != null) {
			service.albumArtCallbacks.register(callback);
		}
		
	}
	@Override
	public void unregisterAlbumArtCallback(IAlbumArtCallback callback) {
		if (callback != null) {
			service.albumArtCallbacks.unregister(callback);
		}
		
	}
	
}
