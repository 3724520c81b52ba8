/*
 * Background playback service that keeps the play queue as an array of media-store song ids. It
 * prepares a decoder and an AudioTrack for the entry at currentIndex and exposes control through a
 * binder, which its own methods also call. onCreate restores settings, queue, index and modes,
 * registers receivers and a phone listener, and allocates sample buffers; onDestroy undoes that.
 * Start intents are turned into binder calls. Index helpers move currentIndex by repeatMode and
 * shuffle, and removeTracks edits the queue. Metadata accessors read a shared one-row cursor under
 * the service lock, and notifyChange broadcasts state and updates three widget sizes.
 */
package com.maven.sunsetplayer;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.maven.Decoder.Decoder;
import com.maven.InfoClass.SettingsStore;
import com.maven.Maven.MavenEffect;
import com.maven.list.MediaQueries;
import com.maven.widget.MediaAppWidgetProvider_4x1;
import com.maven.widget.MediaAppWidgetProvider_4x2;
import com.maven.widget.MediaAppWidgetProvider_4x4;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PlaybackService extends Service {
	AudioTrack audioTrack;
	Decoder decoder;
	SharedPreferences preferences;
	int bufferSize;
	byte[] sampleBuffer;
	AudioManager audioManager;
	TelephonyManager telephonyManager;
	NotificationManager notificationManager;
	Thread playbackThread;
	MavenEffect mavenEffect;
	SettingsStore settings;							// 환경설정값을 불러오거나 저장해주는 역할
	/**
	 * Per-channel 16-bit sample arrays, each given 288000 entries in onCreate.
	 */
	short[] pcmLeft, pcmRight;
	boolean useAutoPause;
	boolean useMediaButton;
	boolean useFadeOut;
	boolean useLockScreen;
	boolean useBrightness;
	boolean pausedOnRing = false;
	boolean pausedOnCall = false;

	/**
	 * Shared widget provider instances; notifyChange passes every change it reports to all three.
	 */
	MediaAppWidgetProvider_4x1 appWidget4x1 = MediaAppWidgetProvider_4x1.getInstance();
	MediaAppWidgetProvider_4x2 appWidget4x2 = MediaAppWidgetProvider_4x2.getInstance();
	MediaAppWidgetProvider_4x4 appWidget4x4 = MediaAppWidgetProvider_4x4.getInstance();

	/**
	 * Registered client callbacks; onDestroy kills playbackCallbacks, which drops every
	 * registration in that list.
	 */
	final RemoteCallbackList<IRemoteServiceCallback> playbackCallbacks = new RemoteCallbackList<IRemoteServiceCallback>();
	final RemoteCallbackList<IAlbumArtCallback> albumArtCallbacks = new RemoteCallbackList<IAlbumArtCallback>();
	/**
	 * Position in songList of the current track. It is -1 after removeTracks empties the queue;
	 * otherwise prepareTrack needs it within 0..length-1 because it indexes songList with it.
	 */
	int currentIndex = 0;

	long[] songList;				// 현재 재생목록에 들어간 곡들의 id를 모두 저장한다.
	/**
	 * One-row cursor for the current song, or null when none is loaded; accessors rewind it under
	 * the service lock before each read.
	 */
	Cursor currentCursor;
	boolean fadeRequested = false;
	Cursor nextCursor;
	boolean isFirstCommand = true;

	/**
	 * Static, so all instances share one lock; onCreate replaces it and onDestroy releases it.
	 */
	static PowerManager.WakeLock wakeLock = null;

	private BroadcastReceiver commandReceiver = new MediaCommandReceiver(this);

	private PhoneStateListener phoneListener = new PhoneCallListener(this);
	BroadcastReceiver mediaButtonReceiver = new MediaButtonReceiver(this);
	BroadcastReceiver headsetReceiver = new AudioEventReceiver(this);

	/**
	 * onBind returns this object. removeTracks, notifyChange and onStartCommand call it directly
	 * for stop, play and metadata.
	 */
	final PlaybackServiceStub binder = new PlaybackServiceImpl(this);

	final Handler handler = new CallbackBroadcastHandler(this);
	final Handler listenerHandler = new ListenerBroadcastHandler(this);

	public static final String ACTION_EXIT = "com.maven.sunsetplayer.exit";

	/*
	 * 현재 곡의 디코더와 커서, AudioTrack을 준비한다.
	 */
	final boolean prepareTrack() {
		decoder = new Decoder();
		if (decoder.initDecoder() < 0) {
			// A negative initDecoder only flags the codec; preparation still goes on to
			// setDataSource.
			unsupportedCodec = true;
		}
		// Queries the one row whose _ID equals songList[currentIndex], so currentIndex must lie
		// inside songList. The cursor is filled before it is published, so no reader on another
		// thread sees it unfilled. A song gone from the media store publishes no cursor and leaves
		// an empty path, which setDataSource refuses.
		Cursor cursor = MediaQueries.query(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
				MediaStore.Audio.Media._ID + "=" + songList[currentIndex], null, null);
		currentCursor = cursor.moveToFirst() ? cursor : null;
		currentPath = currentCursor == null ? "" : currentCursor.getString(currentCursor.getColumnIndex(MediaStore.Audio.Media.DATA));
		// A negative setDataSource stops preparation before any AudioTrack is built. The error
		// goes to handler as MSG_ERROR, and isHalted makes isReady() report false.
		if (decoder.setDataSource(currentPath) < 0) {
			// Same error code as the one set for an unrecognised codec below.
			errorCode = 199;
			unsupportedCodec = false;
			isHalted = true;

			handler.sendEmptyMessage(MSG_ERROR);

			return false;
		}
		// Codec names fall into three groups. Both lists of accepted codecs leave the flags as
		// they are, wmav2 sets error 102, and any other name sets 199. All three still get an
		// AudioTrack and a buffer, and the method returns true.
		String codecName = decoder.getCodecName();
		if (codecName.equals("mp3") || codecName.equals("vorbis")) {
		} else if (codecName.equals("wmav2")) {
			unsupportedCodec = true;
			errorCode = 102;

		} else if (codecName.equals("pcm_s16le") || codecName.equals("flac") || codecName.equals("mp1")
				|| codecName.equals("mp2") || codecName.equals("aac")) {
		} else {
			unsupportedCodec = true;
			errorCode = 199;

		}
		setupAudioTrack();
		// Reallocated per track at the same 288000 bytes that onCreate uses.
		sampleBuffer = new byte[288000];
		decoder.initPacket();
		// Saving the index lets onCreate reload this track on the next start.
		settings.setSongIndex(currentIndex);
		return true;
	}

	/**
	 * Builds a streaming 16-bit AudioTrack on the music stream from the decoder's rate and channel
	 * count, sized at four times the platform minimum buffer.
	 */
	private void setupAudioTrack() {
		int sampleRate = decoder.getFrequency();
		int channelCount = decoder.getChannels();
		// A rate outside 4000..48000 is replaced by 4000, not by the nearer bound: 96000 becomes
		// 4000, while 44100 stays.
		if (sampleRate < 4000 || sampleRate > 48000) {
			sampleRate = 4000;

		}
		// Any channel count other than 1 or 2 is set up as 2; a 6-channel stream, for example,
		// gets a stereo track.
		if (channelCount != 1 && channelCount != 2) {
			channelCount = 2;

		}

		bufferSize = AudioTrack.getMinBufferSize(sampleRate, decoder.getChannelConfig(channelCount),
				AudioFormat.ENCODING_PCM_16BIT);

		// bufferSize keeps the platform minimum and the track gets four times it, so a minimum of
		// 3528 bytes gives 14112.
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, decoder.getChannelConfig(channelCount),
				AudioFormat.ENCODING_PCM_16BIT, bufferSize * 4, AudioTrack.MODE_STREAM);

	}

	private void logDecoderInfo() {
		decoder.getFrequency();
		decoder.getChannels();
		decoder.getPrivDataSize();
		decoder.getFrameSize();
		decoder.getFrameNumber();
		decoder.getDelay();
		decoder.getFileSize();
	}

	boolean mavenEnabled = false;

	private static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	/**
	 * Base for album-art URIs; saveAlbumArt and getAlbumArtUri append an album id to address one
	 * item.
	 */
	private static final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
	/**
	 * Columns read for each track. The accessors look them up by name, so a dropped column makes
	 * getColumnIndexOrThrow throw.
	 */
	public static String[] projection = { MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
			MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA,
			MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.MIME_TYPE,
			MediaStore.Audio.Media.ARTIST_ID };

	/**
	 * Picks the next track when one finishes, by repeatMode. Mode 0 keeps the index and clears
	 * canAdvance, mode 1 keeps the index, and mode 2 steps forward and wraps, or picks at random
	 * with shuffle. With 5 songs at index 4 in mode 2, 4 becomes 5, then 5 % 5 = 0.
	 */
	final void moveToNextTrack() {
		int len = songList.length;
		canAdvance = true;
		// The increment comes first, so modes 0 and 1 take it back.
		currentIndex++;
		switch (repeatMode) {
		case 0:
			canAdvance = false;
			currentIndex--;
			break;
		case 2:
			if (!shuffle) {
				currentIndex %= len;
			} else {
				// Math.random() is below 1, so the result lies in 0..len-1; it can be the current
				// index again.
				currentIndex = (int) (Math.random() * len);
			}
			break;
		case 1:
			currentIndex--;
			break;
		}
	}

	/**
	 * Holds 0, 1 or 2, as read by moveToNextTrack and advanceIndex; onCreate replaces this default
	 * with the stored play mode.
	 */
	int repeatMode = 2;
	boolean shuffle = false;

	/*
	 * currentIndex값을 앞 또는 뒤로 옮긴다. repeatMode, shuffle 값에 따른다.
	 */
	void advanceIndex(boolean fw) {
		int len = songList.length;

		// Forward with 5 songs: index 4 becomes 5 and wraps to 0 in every mode, by the equality
		// check in mode 0 and by the remainder in modes 1 and 2.
		if (fw) {
			if (!shuffle) {
				currentIndex++;
				switch (repeatMode) {
				case 0:
					if (currentIndex == len) {
						currentIndex = 0;
					}
					break;
				case 1:
				case 2:
					currentIndex %= len;

				}
			} else {
				// Shuffle ignores repeatMode in both directions and takes a uniform random index
				// in 0..len-1.
				currentIndex = (int) (Math.random() * len);
			}
		} else {
			// Backward: index 0 becomes -1. Mode 0 holds it at 0, while modes 1 and 2 wrap it to
			// len-1, which is 4 with 5 songs.
			if (!shuffle) {
				currentIndex--;
				switch (repeatMode) {
				case 0:
					if (currentIndex == -1) {
						currentIndex = 0;
					}
					break;
				case 1:
				case 2:
					if (currentIndex == -1) {
						currentIndex = len + currentIndex;
					} else {
						currentIndex %= len;
					}
				}
			}
			else {
				currentIndex = (int) (Math.random() * len);
			}
		}
	}

	final int maxRetries = 4;
	boolean outputStarted = false;
	boolean isHalted = false;
	boolean isPaused = false;
	boolean reachedEnd = false;
	boolean unsupportedCodec = false;
	int samplesWritten = 0;
	int positionSeconds = 0;
	int errorCode = 0;

	/**
	 * Removes the inclusive range first..last from songList, clamped to the list, and returns how
	 * many ids were dropped. A reversed range returns 0 with nothing changed.
	 */
	final int removeTracks(int first, int last) {
		final int len = songList.length;
		int numRemoved = 0;
		// The whole edit holds the service lock, which the metadata accessors also take, so none
		// of them reads currentCursor mid-edit.
		synchronized (this) {
			if (last < first) {
				return 0;
			} else if (first < 0) {
				first = 0;
			}
			if (last >= len) {
				last = len - 1;
			}
			boolean gotoNext = false;
			// If the current track is removed, the index moves to the slot just after the gap; if
			// it lies past the range, it shifts down by the range length. With 6 songs, removing
			// 1..2 while at 4 gives 4 - 2 = 2.
			if (first <= currentIndex && currentIndex <= last) {
				currentIndex = first;
				gotoNext = true;
			} else if (currentIndex > last) {
				currentIndex -= last - first + 1;
			}
			// Moves the tail down over the gap. For length 6 and range 1..2 that copies 3 ids from
			// slots 3..5 to 1..3, and copyOf then trims the array to 4.
			int numToRemove = len - last - 1;
			for (int i = 0; i < numToRemove; i++) {
				songList[first + i] = songList[last + 1 + i];
			}
			numRemoved = last - first + 1;
			final int newLen = len - numRemoved; // 새로운 배열 크기
			songList = java.util.Arrays.copyOf(songList, newLen);

			if (gotoNext) {
				boolean isPlaying = false;
				// An emptied queue stops playback, sets the index to -1 and closes the cursor, so
				// the accessors return null.
				if (newLen == 0) {
					try {
						binder.stop();
					} catch (final RemoteException e) {
					}
					currentIndex = -1;
					if (currentCursor != null) {
						currentCursor.close();
						currentCursor = null;
					}
				} else {
					// When the removed range was the tail, the index lands past the end and wraps
					// to the first track.
					if (currentIndex >= newLen) {
						currentIndex = 0;
					}
					// Playback is stopped and restarted only if it was playing, so a queue that
					// was not playing stays stopped.
					try {
						isPlaying = binder.isPlaying();
						binder.stop();
						if (isPlaying) {
							/// 재생 중이었다면 다시 재생한다.
							binder.play();
						}
					} catch (RemoteException e) {

					}
				}
				// META_CHANGED goes out only when the current track was among those removed.
				notifyChange(META_CHANGED);
			}
		}
		return numRemoved;
	}

	/**
	 * Broadcasts the given action with the current id, artist, album, title and playing flag, then
	 * passes the same action to the three widget providers.
	 */
	void notifyChange(String what) {
		Intent intent = new Intent(what);
		// A RemoteException skips the remaining extras, but the broadcast and widget updates still
		// go out.
		try {
			intent.putExtra("id", Long.valueOf(binder.getCurrentTrackId()));
			intent.putExtra("artist", binder.getArtist());
			intent.putExtra("album", binder.getAlbum());
			intent.putExtra("track", binder.getTitle());
			intent.putExtra("playing", binder.isPlaying());
		} catch (RemoteException e) {
		}
		sendBroadcast(intent);
		appWidget4x1.onPlaybackChanged(this, what);
		appWidget4x2.onPlaybackChanged(this, what);
		appWidget4x4.onPlaybackChanged(this, what);
	}

	/**
	 * Broadcast action strings; removeTracks reports a removed current track with META_CHANGED.
	 */
	public static final String EFFECT_CHANGED = "com.maven.sunsetplayer.effectchanged";
	public static final String SERVICE_COMMAND = "com.maven.sunsetplayer.musicservicecommand";
	public static final String META_CHANGED = "com.maven.sunsetplayer.metachanged";
	public static final String PLAY_STATE_CHANGED = "com.maven.sunsetplayer.playstatechanged";
	public static final String QUEUE_CHANGED = "com.maven.sunsetplayer.queuechanged";
	public static final String STOP_PLAYING = "com.maven.sunsetplayer.stopplaying";

	/**
	 * Values of the command extra that onStartCommand checks; each has a matching ACTION_ string
	 * except stop.
	 */
	public static final String CMD_NAME = "command";
	public static final String CMD_TOGGLE_PAUSE = "togglepause";
	public static final String CMD_STOP = "stop";
	public static final String CMD_PAUSE = "pause";
	public static final String CMD_PREVIOUS = "previous";
	public static final String CMD_NEXT = "next";

	/**
	 * Intent actions that onStartCommand maps to the same operations as the command extras;
	 * onCreate also registers commandReceiver for the first four.
	 */
	public static final String ACTION_TOGGLE_PAUSE = "com.maven.sunsetplayer.musicservicecommand.togglepause";
	public static final String ACTION_PAUSE = "com.maven.sunsetplayer.musicservicecommand.pause";
	public static final String ACTION_PREVIOUS = "com.maven.sunsetplayer.musicservicecommand.prev";
	public static final String ACTION_NEXT = "com.maven.sunsetplayer.musicservicecommand.next";

	public static final String ACTION_EFFECT = "com.maven.sunsetplayer.musicservicecommand.effect";
	public static final String ACTION_NO_ACTION = "com.maven.sunsetplayer.musicservicecommand.noaction";
	public static final String ACTION_PLAY_MODE = "com.maven.sunsetplayer.musicservicecommand.playmode";
	public static final String ACTION_SHUFFLE_MODE = "com.maven.sunsetplayer.musicservicecommand.shufflemode";
	public static final String ACTION_SLEEP_TIMER = "com.maven.sunsetplayer.musicservicecommand.sleeptimer";

	private static final String EXTRA_HEADSET_STATE = "android.bluetooth.headset.extra.STATE";
	/**
	 * Bluetooth headset action added to the headsetReceiver filter in onCreate.
	 */
	private static final String ACTION_HEADSET_STATE_CHANGED = "android.bluetooth.headset.action.STATE_CHANGED";

	/**
	 * Message codes for handler: prepareTrack sends MSG_ERROR and onStartCommand sends
	 * MSG_SLEEP_TIMER.
	 */
	static final int MSG_ERROR = 3;
	private static final int MSG_FADE = 9;
	private static final int MSG_SLEEP_TIMER = 11;
	static final int MSG_PAUSED = 12;

	/**
	 * Only moveToNextTrack in repeat mode 0 sets this false; every other call of that method sets
	 * it true.
	 */
	boolean canAdvance = true;
	/**
	 * Path from the DATA column of the current track, filled by prepareTrack; empty when the song
	 * is missing.
	 */
	String currentPath = "";

	/**
	 * These accessors return null when no track is loaded, and each rewinds the shared cursor
	 * before reading its single row.
	 */
	public String getTrackTitle() {
		synchronized (this) {
			if (currentCursor == null) {
				return null;
			}
			currentCursor.moveToFirst();
			return currentCursor.getString(currentCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
		}
	}

	/**
	 * Copies the album art stream to <external storage>/MAVEN_IMG/<albumId>.jpg in 1 KB chunks; the
	 * directory comes from ensureAlbumArtDir. Missing art or an I/O error is swallowed and may
	 * leave a partial file.
	 */
	public void saveAlbumArt(long albumId)
	{
		FileOutputStream outputStream = null;
		InputStream inputStream = null;
		ContentResolver res = getContentResolver();

		Uri uri = ContentUris.withAppendedId(albumArtUri, albumId);

		if (uri != null) {

			try {
				byte[] buffer = new byte[1024];
				inputStream = res.openInputStream(uri);
				// A missing directory shows up here as FileNotFoundException and is swallowed.
				outputStream = new FileOutputStream(Environment.getExternalStorageDirectory() + "/MAVEN_IMG/" + albumId + ".jpg");

				int len;
				while ((len = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, len);
				}

			} catch (FileNotFoundException fnfe) {
			} catch (IOException e) {

			} finally {
				// Running in finally, the closes happen on success and on error; a failed close is
				// ignored.
				try {

					// 완료 되었다면 썼던 stream을 닫아준다
					if (inputStream != null) {

						inputStream.close();
					}
					if (outputStream != null) {

						outputStream.close();
					}
				} catch (IOException e) {

				}
			}
		}
	}
	
	public String getArtist() {
		synchronized (this) {
			if (currentCursor == null) {
				return null;
			}
			currentCursor.moveToFirst();
			return currentCursor.getString(currentCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
		}
	}

	/**
	 * Passes both the song id and the album id, read from the same row, to
	 * MediaQueries.getArtwork.
	 */
	public Bitmap getAlbumArt() {
		synchronized (this) {

			if (currentCursor == null) {
				return null;
			}
			currentCursor.moveToFirst();
			return MediaQueries
					.getArtwork(this, currentCursor.getLong(currentCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)),
							currentCursor.getLong(currentCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)));
		}
	}

	public long getAlbumId() {
		synchronized (this) {
			if (currentCursor == null) {
				// -1 means no track is loaded, since the method returns a primitive.
				return -1;
			}
			currentCursor.moveToFirst();
			return currentCursor.getLong(currentCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
		}
	}

	/**
	 * Builds the art URI from the current row's album id; album 42 gives the albumart base with
	 * /42 appended. It does not check that art exists.
	 */
	public Uri getAlbumArtUri() {
		synchronized (this) {
			if (currentCursor == null) {
				return null;
			}
			currentCursor.moveToFirst();
			long albumId = currentCursor.getLong(currentCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
			return ContentUris.withAppendedId(albumArtUri, albumId);
		}
	}

	/**
	 * Both flags are checked, so either one alone makes the service report not ready.
	 */
	public boolean isReady() {
		if (isPaused) {
			return false;
		}
		if (isHalted) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the binder's effect name. The fixed default survives only when that call throws.
	 */
	public String getEffectName() {
		String name = "\u042d\u0444\u0444\u0435\u043a\u0442";
		try {
			name = binder.getCurrentEffectName();
		} catch (RemoteException e) {

		}
		return name;
	}

	public int getRepeatMode() {
		return repeatMode;
	}

	public boolean isShuffle() {
		return shuffle;
	}

	/**
	 * Creates the MAVEN_IMG folder under the external storage root, where saveAlbumArt writes.
	 * mkdir makes only that last level, and a failure is only logged, so callers go on without the
	 * folder.
	 */
	public void ensureAlbumArtDir() {
		Log.i("devlog", "alsolutePath = " + Environment.getExternalStorageDirectory().getAbsolutePath());
		String strImgPath = Environment.getExternalStorageDirectory().toString();
		Log.i("devlog", "toStringPath = " + strImgPath);
		String dirName = strImgPath + "/MAVEN_IMG";
		File fdir = new File(dirName);
		if (!fdir.isDirectory()) {
			if (!fdir.mkdir()) {
				Log.e("devlog", "failed to make directory.");
			}
		} else {
			Log.i("devlog", "directory is already exist.");
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	/**
	 * Turns a start intent into one binder operation, matched on either the command extra or the
	 * action; the first branch that matches wins.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Cleared on every start, including a restart with a null intent.
		isFirstCommand = false;
		if (intent != null) {
			final String action = intent.getAction();
			final String cmd = intent.getStringExtra(CMD_NAME);
			boolean exception = false;
			try {
				if (CMD_NEXT.equals(cmd) || ACTION_NEXT.equals(action)) {
					binder.skipNext();
				} else if (CMD_PREVIOUS.equals(cmd) || ACTION_PREVIOUS.equals(action)) {
					// The previous command calls previous, not advanceIndex.
					binder.previous();
				} else if (CMD_TOGGLE_PAUSE.equals(cmd) || ACTION_TOGGLE_PAUSE.equals(action)) {
					if (binder.isPlaying()) {
						binder.pause(false);
					} else {
						binder.play();
					}
				} else if (CMD_PAUSE.equals(cmd) || ACTION_PAUSE.equals(action)) {
					binder.pause(false);
				} else if (CMD_STOP.equals(cmd)) {
					binder.stop();
				} else if (ACTION_SLEEP_TIMER.equals(action)) {
					// The sleep timer stops playback first, then posts MSG_SLEEP_TIMER to handler.
					binder.stop();
					handler.sendEmptyMessage(MSG_SLEEP_TIMER);
				} else if (ACTION_PLAY_MODE.equals(action)) {
					// 반복 모드를 다음 값으로 순환시킨다.
					binder.setRepeatMode((settings.getPlayMode() + 1) % 3);
				} else if (ACTION_SHUFFLE_MODE.equals(action)) {
					// Reads the stored flag from settings, not the shuffle field, and sets its
					// opposite.
					binder.setShuffleEnabled(!settings.isShuffle());
				} else {
					exception = true;
				}
			} catch (RemoteException e) {
			}
			// START_NOT_STICKY only for an unrecognised intent; a handled one gives START_STICKY
			// even if its binder call threw.
			return (exception) ? Service.START_NOT_STICKY : Service.START_STICKY;
		}
		// A null intent comes from the system restarting a sticky service, and no command runs.
		return Service.START_STICKY;
	}

	/**
	 * settings must be built first, because the effect setup, the binder call and the queue
	 * restore below all read it.
	 */
	@Override
	public void onCreate() {
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);	
		settings = new SettingsStore(getSharedPreferences("SaveModule", 0));
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Each of these preferences reads as true until the user changes it.
		useAutoPause = preferences.getBoolean("use_autopause", true);
		useMediaButton = preferences.getBoolean("use_mediabutton", true);
		useFadeOut = preferences.getBoolean("use_fadeout", true);
		useLockScreen = preferences.getBoolean("use_lockscreen", true);

		IntentFilter commandFilter = new IntentFilter();

		commandFilter.addAction(SERVICE_COMMAND);

		commandFilter.addAction(ACTION_TOGGLE_PAUSE);
		commandFilter.addAction(ACTION_PAUSE);
		commandFilter.addAction(ACTION_NEXT);
		commandFilter.addAction(ACTION_PREVIOUS);

		commandFilter.addAction(ACTION_PLAY_MODE);
		commandFilter.addAction(ACTION_SHUFFLE_MODE);

		// commandReceiver receives SERVICE_COMMAND plus the toggle, pause, next, previous,
		// play-mode and shuffle-mode actions.
		registerReceiver(commandReceiver, commandFilter);

		mavenEffect = new MavenEffect();
		mavenEffect.attachSettings(settings);
		mavenEffect.setSubVolumeStep(settings.getSubVolumeStep());
		mavenEffect.setBalanceMode(settings.getBalanceStep());

		// Applies the stored effect. Indices 0 to 5 each pick one static effect, index 4 also
		// loads the equalizer preset from band level 0, and any other index applies none.
		switch (settings.getCurrentEffectIndex()) {
		case 0:
			MavenEffect.xomeEffect.sendEffect();
			break;
		case 1:
			MavenEffect.mexEffect.sendEffect();
			break;
		case 2:
			MavenEffect.liveEffect.sendEffect();
			break;
		case 3:
			MavenEffect.wideEffect.sendEffect();
			break;
		case 4:
			MavenEffect.eqEffect.setPreset(MavenEffect.eqEffect.getBandLevel(0, true));
			MavenEffect.eqEffect.applyParams();
			break;
		case 5:
			MavenEffect.normalEffect.sendEffect();
			break;

		}

		try {
			// Turns the effect chain on or off from the stored equalizer flag; a RemoteException
			// is ignored.
			binder.setMavenEnabled(settings.isEqualizerOn());
		} catch (RemoteException e) {

		}

		songList = settings.getLongArray("songList");
		// null if never stored
		if (songList == null) {
			songList = MediaQueries.getAllSongIds(this);
		}
		currentIndex = settings.getSongIndex();
		// A saved index past the end is pulled to the last track: index 12 with 10 songs gives 9.
		// An empty list, or a song gone from the media store, leaves currentCursor null, so the
		// accessors return null.
		if (songList != null && songList.length != 0) {
			if (currentIndex >= songList.length) {
				currentIndex = songList.length - 1;
			}
			Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
					MediaStore.Audio.Media._ID + "=" + songList[currentIndex], null, null);
			currentCursor = cursor.moveToFirst() ? cursor : null;
		}

		// The modes are restored here, so moveToNextTrack and advanceIndex use the saved values
		// from the first command.
		repeatMode = settings.getPlayMode();
		shuffle = settings.isShuffle();

		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		intentFilter.addAction(ACTION_HEADSET_STATE_CHANGED);
		intentFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
		intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.setPriority(Integer.MAX_VALUE);
		// Only the last setPriority holds, so this filter registers at 1001, not
		// Integer.MAX_VALUE.
		intentFilter.setPriority(1001);
		// Registered on the application context, so onDestroy must unregister it through that same
		// context.
		getApplicationContext().registerReceiver(headsetReceiver, intentFilter);
		// mediaButtonReceiver를 위한 필터와 별개로 IntentFilter 만든다.

		final IntentFilter txFilter = new IntentFilter();
		txFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
		txFilter.setPriority(Integer.MAX_VALUE);
		// Media button broadcasts reach both headsetReceiver and this receiver, which is
		// registered on the service context.
		registerReceiver(mediaButtonReceiver, txFilter);

		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// Call-state changes go to phoneListener until onDestroy passes LISTEN_NONE.
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
				getClass().getName());
		// Not reference-counted, so the single release in onDestroy frees the lock however many
		// times it was acquired.
		wakeLock.setReferenceCounted(false);
		// The sample buffers are sized once here; prepareTrack reallocates only sampleBuffer.
		sampleBuffer = new byte[288000];
		pcmLeft = new short[288000];
		pcmRight = new short[288000];
	}

	@Override
	public void onDestroy() {
		// Reverses onCreate: drops the foreground state, wake lock, receivers, phone listener and
		// callbacks, then closes the cursor.
		stopForeground(true);
		if (wakeLock != null) {
			wakeLock.release();
		}
		unregisterReceiver(commandReceiver);
		unregisterReceiver(mediaButtonReceiver);
		getApplicationContext().unregisterReceiver(headsetReceiver);
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		notificationManager.cancel(R.string.remote_service_started);
		// kill unregisters every callback and makes later register calls fail.
		playbackCallbacks.kill();
		if (currentCursor != null) {
			currentCursor.close();
			currentCursor = null;
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
}
