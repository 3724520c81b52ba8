/*
 * Draws the 4x1 home-screen widget from the playback service's state and wires its buttons to that
 * service. onUpdate first pushes a placeholder, then broadcasts a command that carries the widget
 * ids. pushPlaybackUpdate fills the widgets from the service, either for the ids it is given or,
 * when called through onPlaybackChanged, for every placed widget. Each push builds a fresh
 * RemoteViews, sets its text and play icon, attaches all click intents through setClickIntents,
 * and hands the result to pushUpdate. No state is kept between pushes.
 */
package com.maven.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Environment;
import android.view.View;
import android.widget.RemoteViews;

import com.maven.list.MusicBrowserActivity;
import com.maven.sunsetplayer.ControllerActivity;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.R;

/**
 * The 4x1 home-screen widget: title, artist and the previous, play/pause and next buttons. It is
 * built like MediaAppWidgetProvider_4x4 and keeps its method names.
 */
public class MediaAppWidgetProvider_4x1 extends AppWidgetProvider {

	/**
	 * Lazily created by getInstance. The system builds its own receiver object for each broadcast
	 * it delivers, so onUpdate may run on a different object than this one.
	 */
	private static MediaAppWidgetProvider_4x1 instance;
	/**
	 * Goes out as the "command" extra in onUpdate's broadcast. Each widget size has its own value.
	 */
	public final static String UPDATE_ACTION = "appwidgetupdate_4x1";

	/**
	 * Synchronized, so two first calls made at the same time still get one shared object.
	 */
	public static synchronized MediaAppWidgetProvider_4x1 getInstance() {
		if (instance == null)
			instance = new MediaAppWidgetProvider_4x1();
		return instance;
	}

	/**
	 * Every push replaces the whole view set, so the click intents go with each one. A tap on the
	 * title opens the controller while playing, else the library browser.
	 */
	private void setClickIntents(Context context, RemoteViews views, boolean isPlaying) {
		Intent intent = new Intent(context, isPlaying ? ControllerActivity.class : MusicBrowserActivity.class);
		// With request code 0 and no flags, an existing matching PendingIntent is reused as it is.
		// The controller and browser intents differ by component, so each keeps its own.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		// The album area and the title share the one open-app intent.
		views.setOnClickPendingIntent(R.id.album_appwidget_4x1, pendingIntent);
		views.setOnClickPendingIntent(R.id.title_appwidget_4x1, pendingIntent);

		// An explicit component sends the button intents straight to PlaybackService.
		ComponentName service = new ComponentName(context, PlaybackService.class);

		// The three service intents differ only by action, which is enough to keep their
		// PendingIntents apart under the shared request code 0.
		intent = new Intent(PlaybackService.ACTION_TOGGLE_PAUSE);
		intent.setComponent(service);
		views.setOnClickPendingIntent(R.id.btnWidgetPlay_4x1, PendingIntent.getService(context, 0, intent, 0));

		intent = new Intent(PlaybackService.ACTION_NEXT);
		intent.setComponent(service);
		views.setOnClickPendingIntent(R.id.btnWidgetNext_4x1, PendingIntent.getService(context, 0, intent, 0));

		intent = new Intent(PlaybackService.ACTION_PREVIOUS);
		intent.setComponent(service);
		views.setOnClickPendingIntent(R.id.btnWidgetPrev_4x1, PendingIntent.getService(context, 0, intent, 0));
	}

	/**
	 * The placeholder state before the service reports anything.
	 */
	private void pushInitialViews(Context context, int[] appWidgetIds) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.album_appwidget_4x1);
		// With the title gone, the artist line is the only text shown.
		views.setViewVisibility(R.id.title_4x1, View.GONE);
		views.setTextViewText(R.id.artist_4x1, context.getResources().getText(R.string.widget_initial_text));
		// The play state is not known yet, so a title tap opens the library browser.
		setClickIntents(context, views, false);
		pushUpdate(context, appWidgetIds, views);
	}

	/**
	 * Null ids update every placed instance of this provider.
	 */
	private void pushUpdate(Context context, int[] appWidgetIds, RemoteViews views) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

		// For example, onPlaybackChanged passes null, so every placed 4x1 widget gets the same
		// view set.
		if (appWidgetIds == null)
			appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
		appWidgetManager.updateAppWidget(appWidgetIds, views);
	}

	/**
	 * Lets the callbacks skip building views when no 4x1 widget is placed.
	 */
	private boolean hasWidgets(Context context) {
		int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass()));
		return appWidgetIds.length > 0;
	}

	public void onPlaybackChanged(PlaybackService service, String what) {
		// Track changes and play-state changes only.
		if (hasWidgets(service) && (PlaybackService.META_CHANGED.equals(what) || PlaybackService.PLAY_STATE_CHANGED.equals(what)))
			pushPlaybackUpdate(service, null);
	}

	/**
	 * The ids may be null, which updates every placed widget.
	 */
	public void pushPlaybackUpdate(PlaybackService service, int[] appWidgetIds) {
		Resources res = service.getResources();
		RemoteViews views = new RemoteViews(service.getPackageName(), R.layout.album_appwidget_4x1);

		String title = service.getTrackTitle();
		CharSequence message = null;
		// Compared with the platform's storage-state strings. For example, a state of "removed"
		// with a null title shows the missing-card text, not the empty-playlist text.
		String state = Environment.getExternalStorageState();
		// A busy or missing card wins over "empty playlist".
		if (state.equals("shared") || state.equals("unmounted"))
			message = res.getText(R.string.sdcard_busy_title_nosdcard);
		else if (state.equals("removed"))
			message = res.getText(R.string.sdcard_missing_title_nosdcard);
		else if (title == null)
			message = res.getText(R.string.emptyplaylist);

		// A message hides the title and takes the artist slot.
		if (message != null) {
			views.setViewVisibility(R.id.title_4x1, View.GONE);
			views.setTextViewText(R.id.artist_4x1, message);
		} else {
			views.setViewVisibility(R.id.title_4x1, View.VISIBLE);
			views.setTextViewText(R.id.title_4x1, title);
			views.setTextViewText(R.id.artist_4x1, service.getArtist());
		}

		// The isReady result drives both the play icon and the title-tap target, so the two always
		// agree.
		boolean isPlaying = service.isReady();
		// This reuses the 4x4 widget's play and pause drawables.
		views.setImageViewResource(R.id.btnWidgetPlay_4x1,
			isPlaying ? R.drawable.selector_widget_4x4_pause : R.drawable.selector_widget_4x4_play);

		setClickIntents(service, views, isPlaying);
		pushUpdate(service, appWidgetIds, views);
	}

	/**
	 * Placeholder first: FLAG_RECEIVER_REGISTERED_ONLY reaches only receivers registered at
	 * runtime, so if none is listening, the placeholder stays.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Placeholder views first, then the service is asked to fill these widgets.
		pushInitialViews(context, appWidgetIds);

		Intent intent = new Intent(PlaybackService.SERVICE_COMMAND);
		intent.putExtra("command", UPDATE_ACTION);
		// Carrying the ids lets the answer target only the widgets this update names.
		intent.putExtra("appWidgetIds", appWidgetIds);
		intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		context.sendBroadcast(intent);
	}
}
