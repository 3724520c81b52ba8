/*
 * Keeps a 4x4 home-screen music widget in step with the player. The playback service and three
 * effect activities call onPlaybackChanged or onEffectChanged on the shared instance with an
 * action string. Each call checks the action and whether any widget is placed, builds a fresh
 * RemoteViews from the 4x4 layout, wires the click intents and hands the views to
 * AppWidgetManager. The framework's onUpdate shows placeholder views, then broadcasts a command
 * carrying the widget ids. The only state the pushes share is the play flag: a playback push
 * records it, and later effect pushes reuse it to decide what album and title taps open.
 */
package com.maven.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

public class MediaAppWidgetProvider_4x4 extends AppWidgetProvider 
{   
	/**
	 * The singleton is what services and activities use to push updates. onUpdate runs on whatever
	 * instance the framework creates for the broadcast, so only the singleton's own pushes share
	 * state: the play state of the last playback push, which the effect pushes reuse.
	 */
	private static MediaAppWidgetProvider_4x4 instance;
	/**
	 * Sent as the "command" extra of the broadcast in onUpdate, together with the ids being
	 * updated.
	 */
	public final static String UPDATE_ACTION = "appwidgetupdate_4x4";	
	/**
	 * Rebuilt from the "SaveModule" preferences each time it is used; its value is read only by
	 * the hotkey and setting effect pushes.
	 */
	private SettingsStore prefs;
	/**
	 * Stays false until this instance runs a playback push, so an effect push made before that
	 * wires album and title taps to the music browser.
	 */
	private boolean playing;
	
	  /**
	   * Synchronized so that first calls made at the same time by the service and the activities
	   * still create only one instance.
	   */
	  public static synchronized MediaAppWidgetProvider_4x4 getInstance()
	  {
	    if (instance == null)
	      instance = new MediaAppWidgetProvider_4x4();
	    return instance;
	  }
	  
	  /**
	   * Has to run on every push, because updateAppWidget replaces the widget's whole view set and
	   * any view left unwired would lose its tap action. Album art and title open the controller
	   * while playing and the music browser otherwise.
	   */
	  private void setClickIntents(Context paramContext, RemoteViews paramRemoteViews, boolean paramIsPlaying)
	  {
		  prefs = new SettingsStore(paramContext.getSharedPreferences("SaveModule", 0));
		  
	    Intent intent;

	    if(paramIsPlaying) 
	    {
	    	intent = new Intent(paramContext, ControllerActivity.class);
	    	PendingIntent pendingIntent = PendingIntent.getActivity(paramContext, 0, intent, 0);
	    	paramRemoteViews.setOnClickPendingIntent(R.id.album_appwidget_4x4, pendingIntent);			
	    	paramRemoteViews.setOnClickPendingIntent(R.id.title_appwidget_4x4, pendingIntent);
	    }
	    else
	    {
	    	intent = new Intent(paramContext, MusicBrowserActivity.class);
	    	PendingIntent pendingIntent = PendingIntent.getActivity(paramContext, 0, intent, 0);
	    	paramRemoteViews.setOnClickPendingIntent(R.id.album_appwidget_4x4, pendingIntent);
	    	paramRemoteViews.setOnClickPendingIntent(R.id.title_appwidget_4x4, pendingIntent);
	    }
	    
	    // The effect label opens the hotkey activity flagged as coming from the widget;
	    // FLAG_UPDATE_CURRENT writes this extra into any matching PendingIntent that already
	    // exists.
	    intent = new Intent(paramContext, EffectHotkeyActivity.class);
			intent.putExtra("isFromWidget", true);
	    paramRemoteViews.setOnClickPendingIntent(R.id.effect_4x4, PendingIntent.getActivity(paramContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
	    
	    // The five transport buttons send explicit intents to PlaybackService that differ only by
	    // action, so each button gets its own PendingIntent even though all of them use request
	    // code 0.
	    ComponentName service = new ComponentName(paramContext, PlaybackService.class);
	    
	    intent = new Intent("com.maven.sunsetplayer.musicservicecommand.togglepause");
	    intent.setComponent(service);
	    paramRemoteViews.setOnClickPendingIntent(R.id.btnWidgetPlay_4x4, PendingIntent.getService(paramContext, 0, intent, 0));
	    
	    intent = new Intent("com.maven.sunsetplayer.musicservicecommand.next");
	    intent.setComponent(service);
	    paramRemoteViews.setOnClickPendingIntent(R.id.btnWidgetNext_4x4, PendingIntent.getService(paramContext, 0, intent, 0));
	    
	    intent = new Intent("com.maven.sunsetplayer.musicservicecommand.prev");
	    intent.setComponent(service);
	    paramRemoteViews.setOnClickPendingIntent(R.id.btnWidgetPrev_4x4, PendingIntent.getService(paramContext, 0, intent, 0));
	  
	    intent = new Intent("com.maven.sunsetplayer.musicservicecommand.playmode");
	    intent.setComponent(service);
	    paramRemoteViews.setOnClickPendingIntent(R.id.btnWidgetPlayMode, PendingIntent.getService(paramContext, 0, intent, 0));

	    intent = new Intent("com.maven.sunsetplayer.musicservicecommand.shufflemode");
	    intent.setComponent(service);

	    paramRemoteViews.setOnClickPendingIntent(R.id.btnWidgetShuffleMode, PendingIntent.getService(paramContext, 0, intent, 0));
	  }

	  /**
	   * Placeholder shown before the service reports anything. The title is hidden, the initial
	   * text goes in the artist slot, the effect label reads "EQ" and the taps use the not-playing
	   * targets.
	   */
	  private void pushInitialViews(Context paramContext, int[] paramArrayOfInt)
	  {
	    Resources localResources = paramContext.getResources();
	    RemoteViews localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.album_appwidget_4x4);
			prefs = new SettingsStore(paramContext.getSharedPreferences("SaveModule", 0));
	    localRemoteViews.setViewVisibility(R.id.title_4x4, View.GONE);
	    localRemoteViews.setTextViewText(R.id.artist_4x4, localResources.getText(R.string.widget_initial_text));
	    localRemoteViews.setTextViewText(R.id.effect_4x4, "EQ");
	    setClickIntents(paramContext, localRemoteViews, false);
	    pushUpdate(paramContext, paramArrayOfInt, localRemoteViews);
	  }

	  /**
	   * Null ids means every widget of this provider class; the effect and playback change
	   * handlers pass null, while onUpdate passes the ids the framework gave it.
	   */
	  private void pushUpdate(Context paramContext, int[] paramArrayOfInt, RemoteViews paramRemoteViews)
	  {
	    AppWidgetManager localAppWidgetManager = AppWidgetManager.getInstance(paramContext);
	    
	    if (paramArrayOfInt != null)
	      localAppWidgetManager.updateAppWidget(paramArrayOfInt, paramRemoteViews);
	    else
	      localAppWidgetManager.updateAppWidget(localAppWidgetManager.getAppWidgetIds(new ComponentName(paramContext, getClass())), paramRemoteViews);
	  }

	  /**
	   * Lets the change handlers skip building views when no widget of this class is on any home
	   * screen.
	   */
	  private boolean hasWidgets(Context paramContext)
	  {
	    int[] arrayOfInt = AppWidgetManager.getInstance(paramContext).getAppWidgetIds(new ComponentName(paramContext, getClass()));
	    return arrayOfInt.length > 0;
	  }
	  
	  /**
	   * For album_id 42 this reads "<external storage>/MAVEN_IMG/42.jpg". decodeFile returns null when
	   * the file is missing or cannot be decoded.
	   */
	  public Bitmap loadAlbumArt(long album_id)
		{
			Bitmap bm = null;
			BitmapFactory.Options bfo=new BitmapFactory.Options();
			bfo.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bm = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/MAVEN_IMG/"+album_id+".jpg", bfo);
			
			return bm;
		}

	  /**
	   * Ignores every action except effectchanged, and then refreshes all placed widgets.
	   */
	  public void onEffectChanged(EQPresetPopupActivity paramEQPresetPopupActivity, String str)
	  {
	    if ((hasWidgets(paramEQPresetPopupActivity)) && ("com.maven.sunsetplayer.effectchanged".equals(str)))
	      pushEffectUpdate(paramEQPresetPopupActivity, null);
	  }

	  /**
	   * The label comes from the popup's current preset name, while the hotkey and setting pushes
	   * read the stored effect name from preferences.
	   */
	  public void pushEffectUpdate(EQPresetPopupActivity paramEQPresetPopupActivity, int[] paramArrayOfInt)
	  {
	    RemoteViews localRemoteViews = new RemoteViews(paramEQPresetPopupActivity.getPackageName(), R.layout.album_appwidget_4x4);
	    
	    // This push sets the effect label and the click intents, and the whole view set is replaced.
	    localRemoteViews.setTextViewText(R.id.effect_4x4, paramEQPresetPopupActivity.getCurrentPresetName());
	    setClickIntents(paramEQPresetPopupActivity, localRemoteViews, playing);

	    pushUpdate(paramEQPresetPopupActivity, paramArrayOfInt, localRemoteViews);
	  }
	  
	  public void onEffectChanged(EffectHotkeyActivity paramEffectHotkeyActivity, String str)
	  {
	    if ((hasWidgets(paramEffectHotkeyActivity)) && ("com.maven.sunsetplayer.effectchanged".equals(str)))
	      pushEffectUpdate(paramEffectHotkeyActivity, null);
	  }

	  public void pushEffectUpdate(EffectHotkeyActivity paramEffectHotkeyActivity, int[] paramArrayOfInt)
	  {
			// Re-reads the preferences so the label shows the effect name saved at this moment.
			prefs = new SettingsStore(paramEffectHotkeyActivity.getSharedPreferences("SaveModule", 0));
	    RemoteViews localRemoteViews = new RemoteViews(paramEffectHotkeyActivity.getPackageName(), R.layout.album_appwidget_4x4);
	    
	    localRemoteViews.setTextViewText(R.id.effect_4x4, prefs.getCurrentEffectName());
	    setClickIntents(paramEffectHotkeyActivity, localRemoteViews, playing);
	    pushUpdate(paramEffectHotkeyActivity, paramArrayOfInt, localRemoteViews);
	  }
	  
	  public void onEffectChanged(EffectSettingActivity paramEffectSettingActivity, String str)
	  {
	    if ((hasWidgets(paramEffectSettingActivity)) && ("com.maven.sunsetplayer.effectchanged".equals(str)))
	      pushEffectUpdate(paramEffectSettingActivity, null);
	  }

	  public void pushEffectUpdate(EffectSettingActivity paramEffectSettingActivity, int[] paramArrayOfInt)
	  {
			// Does the same work as the hotkey overload; only the caller type differs.
			prefs = new SettingsStore(paramEffectSettingActivity.getSharedPreferences("SaveModule", 0));
	    RemoteViews localRemoteViews = new RemoteViews(paramEffectSettingActivity.getPackageName(), R.layout.album_appwidget_4x4);
	    
	    localRemoteViews.setTextViewText(R.id.effect_4x4, prefs.getCurrentEffectName());
	    setClickIntents(paramEffectSettingActivity, localRemoteViews, playing);
	    pushUpdate(paramEffectSettingActivity, paramArrayOfInt, localRemoteViews);
	  }
	  
	  /**
	   * Both metadata and play-state changes trigger a full rebuild; any other action is ignored.
	   */
	  public void onPlaybackChanged(PlaybackService paramMediaPlaybackService, String str)
	  {
	    if ((hasWidgets(paramMediaPlaybackService)) && (("com.maven.sunsetplayer.metachanged".equals(str)) || ("com.maven.sunsetplayer.playstatechanged".equals(str))))
	      pushPlaybackUpdate(paramMediaPlaybackService, null);
	  }

	  public void pushPlaybackUpdate(PlaybackService paramMediaPlaybackService, int[] paramArrayOfInt)
	  {
	    Resources localResources = paramMediaPlaybackService.getResources();
	    RemoteViews localRemoteViews = new RemoteViews(paramMediaPlaybackService.getPackageName(), R.layout.album_appwidget_4x4);

	    String title = paramMediaPlaybackService.getTrackTitle();
	    String artist = paramMediaPlaybackService.getArtist();
	    String effectName = paramMediaPlaybackService.getEffectName();
	    Uri artURI = paramMediaPlaybackService.getAlbumArtUri();
	    CharSequence message = null;
	    // The message is chosen in order: storage "shared" or "unmounted" gives the busy text,
	    // "removed" gives the missing text, and only then does a null title give the
	    // empty-playlist text. For example, mounted storage with a null title shows emptyplaylist,
	    // but removed storage shows the missing text even when a title exists.
	    String state = Environment.getExternalStorageState();
	    if (state.equals("shared") || state.equals("unmounted"))
	    {      message = localResources.getText(R.string.sdcard_busy_title_nosdcard);
	    }
	    else if (state.equals("removed"))
	    {
	      message = localResources.getText(R.string.sdcard_missing_title_nosdcard);
	    }
	    else if (title == null)
	    {
	      message = localResources.getText(R.string.emptyplaylist);
	    }	    

	    // When a message is shown, neither the effect label nor the album art is set, so both fall
	    // back to the layout's defaults in the replacing view set.
	    if (message != null)
	    {
	      localRemoteViews.setViewVisibility(R.id.title_4x4, View.GONE);
	      localRemoteViews.setTextViewText(R.id.artist_4x4, message);
	    }
	    else
	    {
	      localRemoteViews.setViewVisibility(R.id.title_4x4, View.VISIBLE);
	      
	      localRemoteViews.setTextViewText(R.id.title_4x4, title);
	      localRemoteViews.setTextViewText(R.id.artist_4x4, artist);
	      localRemoteViews.setTextViewText(R.id.effect_4x4, effectName);
	      
	      // A null URI leaves the album art view at the layout default.
	      if (artURI != null)
	        localRemoteViews.setImageViewUri(R.id.albumart_4x4, artURI);
	    }
	    
	    // Set correct drawable for pause state
	    boolean isPlaying = paramMediaPlaybackService.isReady();
	    // Saved so that later effect pushes on this same instance wire album and title taps to
	    // match the play state.
	    playing = isPlaying;
	    
	    if (isPlaying)
	      localRemoteViews.setImageViewResource(R.id.btnWidgetPlay_4x4, R.drawable.selector_widget_4x4_pause);
	    else
	      localRemoteViews.setImageViewResource(R.id.btnWidgetPlay_4x4, R.drawable.selector_widget_4x4_play);
	    
	    //Repeat
	    int mode = paramMediaPlaybackService.getRepeatMode();
	    //Shuffle
	    boolean shuffle = paramMediaPlaybackService.isShuffle();
	    // Repeat mode 0, 1 and 2 map to the none, one and all icons; any other value sets no
	    // drawable, so the button keeps the layout default.
	    switch(mode)
	    {
		    case 0 :
		    	localRemoteViews.setImageViewResource(R.id.btnWidgetPlayMode, R.drawable.main_loop_none);
		    	break;
		    case 1 :
		    	localRemoteViews.setImageViewResource(R.id.btnWidgetPlayMode, R.drawable.main_loop_one);
		    	break;
		    case 2 :
		    	localRemoteViews.setImageViewResource(R.id.btnWidgetPlayMode, R.drawable.main_loop_all);
		    	break;
	    }
	    if(shuffle)
	    	localRemoteViews.setImageViewResource(R.id.btnWidgetShuffleMode, R.drawable.main_shuffle_on);
	    else
	    	localRemoteViews.setImageViewResource(R.id.btnWidgetShuffleMode, R.drawable.main_shuffle_off);
	    	    
	    // Runs after isPlaying is known, so the album and title tap targets match the play or
	    // pause icon just chosen.
	    setClickIntents(paramMediaPlaybackService, localRemoteViews, isPlaying);
	    pushUpdate(paramMediaPlaybackService, paramArrayOfInt, localRemoteViews);
	  }

	  /**
	   * Called by the framework on each widget update. The placeholder is pushed first so the
	   * widget is never blank while it waits for the service to reply.
	   */
	  @Override
	  public void onUpdate(Context paramContext, AppWidgetManager paramAppWidgetManager, int[] paramArrayOfInt)
	  {
	    pushInitialViews(paramContext, paramArrayOfInt);
	    
	    Intent localIntent = new Intent("com.maven.sunsetplayer.musicservicecommand");
	    localIntent.putExtra("command", UPDATE_ACTION);
	    localIntent.putExtra("appWidgetIds", paramArrayOfInt);
	    
	    // Only receivers registered at runtime get this broadcast, so no manifest receiver is
	    // started for it; if no running component has registered for it, the placeholder stays
	    // until the next change push.
	    localIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
	    paramContext.sendBroadcast(localIntent);
	  }
}
