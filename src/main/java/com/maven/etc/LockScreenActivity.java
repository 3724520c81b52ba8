/*
 * Shows a lock screen over the system wallpaper with a clock, track info, album art, playback
 * buttons, a seek bar and an ad, and finishes when the unlock control is clicked. onCreate builds
 * the views, starts a low-priority looper thread for AlbumArtLoader and binds to the playback
 * service, whose connection registers ServiceCallback and fills the UI. Service callbacks reach
 * the UI through serviceHandler, which calls refreshPlaybackInfo, while art requests go to the
 * worker thread and come back through artResultHandler. The helper classes read and write this
 * activity's package-private fields directly, and timeHandler repaints progress and clock each
 * second while visible is true.
 */
package com.maven.etc;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.ads.AdView;
import com.maven.Decoder.Decoder;
import com.maven.InfoClass.SettingsStore;
import com.maven.list.MediaQueries;
import com.maven.list.ServiceBinding;
import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.IRemoteServiceCallback;
import com.maven.sunsetplayer.R;

import java.util.Calendar;

/**
 * This activity provides a Lock Screen UI,
 * and finishes when the unlock button is clicked.
 * The system wallpaper is shown behind this UI.
 */
public class LockScreenActivity extends Activity {

	/**
	 * Message codes shared with the helper classes.
	 */
	static final int MSG_ERROR = 3;
	static final int MSG_UPDATE_UI = 10;
	static final int MSG_SHOW_PLAY = 12;
	/**
	 * MSG_LOAD_ART goes to AlbumArtLoader on the worker thread, and MSG_LOAD_ART_RESULT comes back
	 * to ArtResultHandler on the UI thread.
	 */
	static final int MSG_LOAD_ART = 103;
	static final int MSG_LOAD_ART_RESULT = 104;

	/**
	 * Owns the worker thread whose looper drives mArtLoader, and it is quit in onDestroy.
	 */
	private LooperThread mArtThread;
	AlbumArtLoader mArtLoader;

	private AdView adView;

	// Playback service
	IPlaybackService mPlaybackService = null;

	/**
	 * Rebuilt from the SaveModule preferences in onCreate and again in each onResume.
	 */
	SettingsStore settings;

	// Graphic Info
	ImageView albumArt; // album art

	TextView songName; // Song name.
	TextView albumName; // Album name.

	// Buttons
	ImageView prevButton, playButton, nextButton;

	// Progress bar
	SeekBar progressBar;
	/**
	 * Both show times from Decoder.formatTime, which is given milliseconds everywhere in this
	 * activity.
	 */
	TextView durationText, elapsedText;

	// Unlock Button
	LinearLayout unlockLayout;

	// Date & Time Clock
	Calendar calendar;
	/**
	 * Written by ClockUpdater and ProgressHandler from the four text getters below.
	 */
	TextView dateText, timeText, dayText, ampmText;

	/**
	 * Set in onCreate, and the day, month and day-unit lookups read it, so the clock getters must
	 * not run before onCreate.
	 */
	Resources resources;

	// manipulate progress bar. 
	boolean updatingProgress = true;
	/**
	 * True from the start of a seek-bar drag until its end, and while set ProgressHandler leaves
	 * the bar and elapsed text untouched.
	 */
	boolean seeking = false;

	// If user is holding progress bar.
	boolean trackingTouch = false;

	// true while this activity is in the foreground.
	boolean visible = false;

	// On created, this activity binds to the playback service.
	private ServiceBinding serviceToken;

	/**
	 * Listens to when a button has been clicked.
	 */
	private View.OnClickListener buttonListener = new LockScreenClickListener(this);

	// Album Art handler
	final Handler artResultHandler = new ArtResultHandler(this);

	// runs time handler. runs this handler every second
	Handler timeHandler = new ProgressHandler(this);

	// enables the progress bar.
	Handler seekEnableHandler = new SeekBarEnableHandler(this);

	/**
	 * Registered with the service in onServiceConnected and unregistered in onDestroy; it turns
	 * service events into messages for serviceHandler.
	 */
	IRemoteServiceCallback serviceCallback = new ServiceCallback(this);
	Handler serviceHandler = new ServiceMessageHandler(this);

	/**
	 * Connection to the playback service.
	 */
	private ServiceConnection serviceConnection = new PlaybackServiceConnection(this);

	/**
	 * Calendar.HOUR runs 0 to 11, so 14:05 shows as 02:05 and 12:30 as 00:30.
	 */
	final String getCurrentTime() {
		// Each clock getter replaces the shared calendar with the current time before reading from
		// it.
		calendar = Calendar.getInstance();

		int nowHour = calendar.get(Calendar.HOUR);
		int nowMinute = calendar.get(Calendar.MINUTE);

		String timeString = String.format("%02d:%02d", nowHour, nowMinute);

		return timeString;
	}

	/**
	 * Maps a Calendar.DAY_OF_WEEK value to its resource string, and any value outside Sunday to
	 * Saturday yields an empty string.
	 */
	private String getDayName(int nowDay) {
		String dayName = "";
		String versionName = this.getString(R.string.version_name);

		switch (nowDay) {
			case Calendar.SUNDAY: {
				dayName = resources.getString(R.string.lockscreen_sunday);
				break;
			}
			case Calendar.MONDAY: {
				dayName = resources.getString(R.string.lockscreen_monday);
				break;
			}
			case Calendar.TUESDAY: {
				dayName = resources.getString(R.string.lockscreen_tuesday);
				break;
			}
			case Calendar.WEDNESDAY: {
				dayName = resources.getString(R.string.lockscreen_wednesday);
				break;
			}
			case Calendar.THURSDAY: {
				dayName = resources.getString(R.string.lockscreen_thursday);
				break;
			}
			case Calendar.FRIDAY: {
				dayName = resources.getString(R.string.lockscreen_friday);
				break;
			}
			case Calendar.SATURDAY: {
				dayName = resources.getString(R.string.lockscreen_saturday);
				break;
			}
		}

		return dayName;
	}

	/**
	 * Joins the month name, two spaces and the padded day with its unit, so March 5 becomes the
	 * March string, two spaces, then 05 followed by the unit.
	 */
	final String getDateText() {
		calendar = Calendar.getInstance();

		int nowMonth = calendar.get(Calendar.MONTH);
		int nowDayOfMonth = calendar.get(Calendar.DATE);

		String monthName = getMonthName(nowMonth);

		String formattedDate = formatDayOfMonth(nowDayOfMonth);

		return String.format("%s  %s", monthName, formattedDate);
	}

	/**
	 * Pads single digits to two, so 5 becomes 05 and 12 stays 12, then appends the localized day
	 * unit.
	 */
	private String formatDayOfMonth(int date) {
		String formattedDate = String.format("%02d", date);

		formattedDate += resources.getString(R.string.lockscreen_day_unit);

		return formattedDate;
	}

	final String getWeekdayText() {
		calendar = Calendar.getInstance();

		int nowDay = calendar.get(Calendar.DAY_OF_WEEK);
		String nowDayName = getDayName(nowDay);

		return String.format("%s", nowDayName);
	}

	/**
	 * Calendar.MONTH is zero-based and the Calendar constants match it, so no offset is needed.
	 */
	private String getMonthName(int nowMonth) {
		String monthName = "";

		switch (nowMonth) {
			case Calendar.JANUARY: {
				monthName = resources.getString(R.string.lockscreen_january);
				break;
			}
			case Calendar.FEBRUARY: {
				monthName = resources.getString(R.string.lockscreen_february);
				break;
			}
			case Calendar.MARCH: {
				monthName = resources.getString(R.string.lockscreen_march);
				break;
			}
			case Calendar.APRIL: {
				monthName = resources.getString(R.string.lockscreen_april);
				break;
			}
			case Calendar.MAY: {
				monthName = resources.getString(R.string.lockscreen_may);
				break;
			}
			case Calendar.JUNE: {
				monthName = resources.getString(R.string.lockscreen_june);
				break;
			}
			case Calendar.JULY: {
				monthName = resources.getString(R.string.lockscreen_july);
				break;
			}
			case Calendar.AUGUST: {
				monthName = resources.getString(R.string.lockscreen_august);
				break;
			}
			case Calendar.SEPTEMBER: {
				monthName = resources.getString(R.string.lockscreen_september);
				break;
			}
			case Calendar.OCTOBER: {
				monthName = resources.getString(R.string.lockscreen_october);
				break;
			}
			case Calendar.NOVEMBER: {
				monthName = resources.getString(R.string.lockscreen_november);
				break;
			}
			case Calendar.DECEMBER: {
				monthName = resources.getString(R.string.lockscreen_december);
				break;
			}
		}

		return monthName;
	}

	/**
	 * Only Calendar.PM gives PM; the AM value falls to the other fixed string.
	 */
	final String getAmPmText() {
		calendar = Calendar.getInstance();
		int amPm = calendar.get(Calendar.AM_PM);

		String amPmString = "";

		if (amPm == Calendar.PM) { // PM
			amPmString = "PM";
		} else { 
			amPmString = "Утра";
		}
		return String.format("%s", amPmString);
	}

	/**
	 * Refreshes song info, album art, play state and duration from the playback service.
	 */
	final void refreshPlaybackInfo() {

		// Does nothing until the service is connected, and the service field is cleared again on
		// disconnect and in onDestroy.
		if (mPlaybackService != null) {
			try {
				// Sets Music info
				albumName.setText(mPlaybackService.getAlbum());
				songName.setText(mPlaybackService.getTitle());

				// refresh Album arts
				long id = mPlaybackService.getCurrentTrackId();
				// A negative id means there is no current track, and the ArtKey of -1 always
				// passes the loader's repeat check.
				if (id < 0) {
					// Dropping queued requests first leaves only the newest art request for the
					// worker.
					mArtLoader.removeMessages(MSG_LOAD_ART);
					mArtLoader.obtainMessage(MSG_LOAD_ART, new ArtKey(-1, -1)).sendToTarget();
				} else {
					long albumId = mPlaybackService.getAlbumId();

					mArtLoader.removeMessages(MSG_LOAD_ART);
					mArtLoader.obtainMessage(MSG_LOAD_ART, new ArtKey(albumId, id)).sendToTarget();
				}

			} catch (RemoteException ex) {

				// After finish, the play-state block below still runs because the service field is
				// not cleared here.
				finish();
			}

			// check play state and set state image to the button.
			if (mPlaybackService != null) {
				try {
					if (mPlaybackService.isPlaying()) {
						playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_lockscreen_pause));

					} else {
						playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_lockscreen_play));
					}

					// Seconds become milliseconds so the bar and the text share units, so 215 s
					// gives a max of 215000.
					int duration = mPlaybackService.getDurationSeconds() * 1000;
					durationText.setText(Decoder.formatTime(duration));
					progressBar.setMax(duration);

				} catch (RemoteException | Resources.NotFoundException ex) {

				}
			}

		}
	}

	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features have to be requested before setContentView, which comes later in this
		// method.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final Window win = getWindow();
		// The two flags are distinct bits, so adding them equals OR-ing them: the window shows
		// above the keyguard with the wallpaper visible through the transparent background.
		win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
		+ WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);

		// Must be set before anything calls the clock getters, which read it.
		resources = this.getResources();

		// Initialize init settings.
		this.setContentView(R.layout.lockscreen);

		settings = new SettingsStore(getSharedPreferences("SaveModule", Context.MODE_PRIVATE));

		visible = true;

		// The LooperThread constructor blocks until its looper exists, so the loader below never
		// gets a null looper.
		mArtThread = new LooperThread("album art worker");
		mArtLoader = new AlbumArtLoader(this, mArtThread.getLooper());

		dateText = (TextView) findViewById(R.id.tvDate);
		timeText = (TextView) findViewById(R.id.tvTime);
		dayText = (TextView) findViewById(R.id.tvDayOfWeek);
		ampmText = (TextView) findViewById(R.id.tvAMPM);

		// The connection fills views that are looked up below, so those lookups must be complete
		// before it fires.
		serviceToken = MediaQueries.bindToService(this, serviceConnection);

		// Design UIs
		songName = (TextView) findViewById(R.id.tvLockSongName);
		albumName = (TextView) findViewById(R.id.tvLockAlbumName);

		prevButton = (ImageView) findViewById(R.id.btnLockPrev);
		playButton = (ImageView) findViewById(R.id.btnLockPlay);
		nextButton = (ImageView) findViewById(R.id.btnLockNext);

		prevButton.setOnClickListener(buttonListener);
		playButton.setOnClickListener(buttonListener);
		nextButton.setOnClickListener(buttonListener);

		// Set Unlock button.
		unlockLayout = (LinearLayout) findViewById(R.id.btnLockUnlocker);
		unlockLayout.setOnClickListener(new UnlockClickListener(this));

		// Progress Bar Settings
		progressBar = (SeekBar) findViewById(R.id.sbLockMusicPosition);
		durationText = (TextView) findViewById(R.id.tvLockSongDuration);
		elapsedText = (TextView) findViewById(R.id.tvLockNowTime);

		progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));

		// Album Art Settings
		albumArt = (ImageView) findViewById(R.id.ivLockAlbumArt);

		// Set Ad View
		final ImageView defaultAd = (ImageView) findViewById(R.id.ivLockDefaultAd);

		adView = new AdView(this, com.google.ads.f.a, "YOUR_AD_UNIT_ID");
		adView.setAdListener(new AdHideListener(this, defaultAd));
		LinearLayout myAdLayout = (LinearLayout) findViewById(R.id.adLockLayout);

		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		int height = wm.getDefaultDisplay().getHeight();

		// Screens taller than 508 px keep the layout's own weight. Shorter ones get 3 plus 40000 /
		// height by integer division, so 480 px gives 3 + 83 = 86.
		if (height > 508) {

		} else {
			// enlarge the ad layout weight on small screens
			int left = 40000 / height;
			int weightNumber = 3 + left;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				0, weightNumber);
			myAdLayout.setLayoutParams(params);
		}

		LinearLayout.LayoutParams adSizeParams
			= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		adView.setLayoutParams(adSizeParams);

		myAdLayout.addView(adView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		adView.c();

		// Stops the art worker's loop, so requests still queued for it are not handled.
		mArtThread.quit();

		// Unregisters the callback before dropping the reference so the service stops posting to
		// this activity, and a RemoteException is ignored.
		if (mPlaybackService != null && serviceConnection != null) {
			try {
				mPlaybackService.unregisterCallback(serviceCallback);
			} catch (RemoteException ex) {
			}

			mPlaybackService = null;
		}
		MediaQueries.unbindFromService(serviceToken);
	}

	/**
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();

		// ProgressHandler re-posts itself only while this is true, so its loop stops after its
		// next run.
		visible = false;

		adView.b();
	}

	/**
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();

		visible = true;

		// Restarts the per-second loop that onPause ended.
		timeHandler.sendEmptyMessage(0);

		// Ad 
		adView.a(new com.google.ads.c());

		settings = new SettingsStore(getSharedPreferences("SaveModule", Context.MODE_PRIVATE));

	}

	@Override
	protected void onStart() {
		super.onStart();

		calendar = Calendar.getInstance();

		Runnable clockRunnable = new ClockUpdater(this);

		// Waits out the rest of the current second, so at 250 ms past the second the clock redraws
		// 749 ms later.
		int setMillis = 999 - calendar.get(Calendar.MILLISECOND);
		timeHandler.postDelayed(clockRunnable, setMillis);
	}

	@Override
	protected void onStop() {

		super.onStop();

	}

}
