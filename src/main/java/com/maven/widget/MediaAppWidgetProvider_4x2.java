/*
 * Draws the 4x2 home-screen widget: the 4x1 content plus an effect label that opens the effect
 * hotkey screen. onUpdate pushes a placeholder and broadcasts a command with the widget ids.
 * pushPlaybackUpdate fills title, artist, effect name and play icon from PlaybackService, and
 * records the play state in playing. The three onEffectChanged overloads each read the current
 * effect name from their activity or the "SaveModule" preferences, then route it through
 * pushEffectUpdate. That method pushes only the label and the click intents to every placed
 * widget, using the stored play state to pick the title-tap target. Every push goes out as a whole
 * view set through pushUpdate.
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

import com.maven.EffectActivities.EQPresetPopupActivity;
import com.maven.EffectActivities.EffectHotkeyActivity;
import com.maven.EffectActivities.EffectSettingActivity;
import com.maven.InfoClass.SettingsStore;
import com.maven.list.MusicBrowserActivity;
import com.maven.sunsetplayer.ControllerActivity;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.R;

/**
 * The 4x2 home-screen widget: title, artist, the effect name and the previous, play/pause and next
 * buttons. It is built like MediaAppWidgetProvider_4x4 and keeps its method names.
 */
public class MediaAppWidgetProvider_4x2 extends AppWidgetProvider {

	/**
	 * Lazily created by getInstance. The system's own receiver objects for broadcasts are separate
	 * from this one and have their own playing field.
	 */
	private static MediaAppWidgetProvider_4x2 instance;
	/**
	 * Goes out as the "command" extra in onUpdate's broadcast. Each widget size has its own value.
	 */
	public final static String UPDATE_ACTION = "appwidgetupdate_4x2";
	/** The play state of the singleton's last playback push, which its effect pushes reuse. */
	private boolean playing;

	/**
	 * Synchronized, so two first calls made at the same time still get one shared object.
	 */
	public static synchronized MediaAppWidgetProvider_4x2 getInstance() {
		if (instance == null)
			instance = new MediaAppWidgetProvider_4x2();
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
		views.setOnClickPendingIntent(R.id.album_appwidget_4x2, pendingIntent);
		views.setOnClickPendingIntent(R.id.title_appwidget_4x2, pendingIntent);

		intent = new Intent(context, EffectHotkeyActivity.class);
		// Extras are not part of PendingIntent matching, so FLAG_UPDATE_CURRENT is what makes an
		// existing PendingIntent carry this extra.
		intent.putExtra("isFromWidget", true);
		views.setOnClickPendingIntent(R.id.effect_4x2, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

		// An explicit component sends the button intents straight to PlaybackService.
		ComponentName service = new ComponentName(context, PlaybackService.class);

		// The three service intents differ only by action, which keeps their PendingIntents apart
		// under the shared request code 0.
		intent = new Intent(PlaybackService.ACTION_TOGGLE_PAUSE);
		intent.setComponent(service);
		views.setOnClickPendingIntent(R.id.btnWidgetPlay_4x2, PendingIntent.getService(context, 0, intent, 0));

		intent = new Intent(PlaybackService.ACTION_NEXT);
		intent.setComponent(service);
		views.setOnClickPendingIntent(R.id.btnWidgetNext_4x2, PendingIntent.getService(context, 0, intent, 0));

		intent = new Intent(PlaybackService.ACTION_PREVIOUS);
		intent.setComponent(service);
		views.setOnClickPendingIntent(R.id.btnWidgetPrev_4x2, PendingIntent.getService(context, 0, intent, 0));
	}

	/**
	 * The placeholder state before the service reports anything.
	 */
	private void pushInitialViews(Context context, int[] appWidgetIds) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.album_appwidget_4x2);
		views.setViewVisibility(R.id.title_4x2, View.GONE);
		views.setTextViewText(R.id.artist_4x2, context.getResources().getText(R.string.widget_initial_text));
		// The label shows "EQ" until a playback or effect push replaces it.
		views.setTextViewText(R.id.effect_4x2, "EQ");
		// The play state is not known yet, so a title tap opens the library browser.
		setClickIntents(context, views, false);
		pushUpdate(context, appWidgetIds, views);
	}

	/**
	 * Null ids update every placed instance of this provider.
	 */
	private void pushUpdate(Context context, int[] appWidgetIds, RemoteViews views) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

		// A null id array means every placed 4x2 widget, as onPlaybackChanged and pushEffectUpdate
		// pass it.
		if (appWidgetIds == null)
			appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
		appWidgetManager.updateAppWidget(appWidgetIds, views);
	}

	/**
	 * Lets the callbacks skip building views when no 4x2 widget is placed.
	 */
	private boolean hasWidgets(Context context) {
		int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass()));
		return appWidgetIds.length > 0;
	}

	/**
	 * Pushes the effect label and the click intents, on the effect-changed action only.
	 */
	private void pushEffectUpdate(Context context, String what, String effectName) {
		// Any other action string, or no placed widget, leaves the widgets untouched.
		if (!hasWidgets(context) || !"com.maven.sunsetplayer.effectchanged".equals(what))
			return;
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.album_appwidget_4x2);
		views.setTextViewText(R.id.effect_4x2, effectName);
		// The playing field is false until this object's first playback push, so an effect change
		// before that points the title tap at the browser.
		setClickIntents(context, views, playing);
		pushUpdate(context, null, views);
	}

	public void onEffectChanged(EQPresetPopupActivity activity, String what) {
		// The preset popup supplies the name itself.
		pushEffectUpdate(activity, what, activity.getCurrentPresetName());
	}

	public void onEffectChanged(EffectHotkeyActivity activity, String what) {
		// Mode 0 opens the "SaveModule" preferences privately, and SettingsStore reads the current
		// effect name from them.
		pushEffectUpdate(activity, what, new SettingsStore(activity.getSharedPreferences("SaveModule", 0)).getCurrentEffectName());
	}

	public void onEffectChanged(EffectSettingActivity activity, String what) {
		pushEffectUpdate(activity, what, new SettingsStore(activity.getSharedPreferences("SaveModule", 0)).getCurrentEffectName());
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
		RemoteViews views = new RemoteViews(service.getPackageName(), R.layout.album_appwidget_4x2);

		String title = service.getTrackTitle();
		CharSequence message = null;
		// Compared with the platform's storage-state strings. For example, "shared" with a valid
		// title still shows the busy-card text.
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
			views.setViewVisibility(R.id.title_4x2, View.GONE);
			views.setTextViewText(R.id.artist_4x2, message);
		} else {
			views.setViewVisibility(R.id.title_4x2, View.VISIBLE);
			views.setTextViewText(R.id.title_4x2, title);
			views.setTextViewText(R.id.artist_4x2, service.getArtist());
			// The effect name is set only when no message is shown; in the message case the label
			// keeps its layout text.
			views.setTextViewText(R.id.effect_4x2, service.getEffectName());
		}

		boolean isPlaying = service.isReady();
		// Stored so that later effect pushes on this same object use the same title-tap target.
		playing = isPlaying;
		views.setImageViewResource(R.id.btnWidgetPlay_4x2,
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
		// Carrying the ids lets the answer target only these widgets.
		intent.putExtra("appWidgetIds", appWidgetIds);
		intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		context.sendBroadcast(intent);
	}
}
