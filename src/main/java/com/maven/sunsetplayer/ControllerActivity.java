/*
 * Activity that builds the player UI, binds to PlaybackService and listens for two of its
 * broadcasts. Album art runs through two handlers: AlbumArtWorker decodes it on a background
 * HandlerThread, and albumArtHandler receives the bitmap. The listeners and callback objects are
 * handed this activity and work directly on its package-private fields and views. onDestroy undoes
 * onCreate step by step: popup, receiver, pending progress messages, service callback, binding and
 * the art thread.
 */
package com.maven.sunsetplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.maven.Decoder.Decoder;
import com.maven.InfoClass.SettingsStore;
import com.maven.etc.ArtKey;
import com.maven.etc.LayoutInflaterFactory;
import com.maven.list.MediaQueries;
import com.maven.list.ServiceBinding;
import com.maven.menu.MenuItem;
import com.maven.menu.PopupMenu;

import java.util.ArrayList;

/**
 * The now-playing screen: track info, album art, the playback controls and the options menu.
 */
public class ControllerActivity extends Activity {
    /**
     * This file only ever sets it to null, and every use here checks it first.
     */
    IPlaybackService playbackService = null;
    /**
     * onDestroy unregisters this same object from the service.
     */
    IRemoteServiceCallback serviceCallback = new PlaybackCallback(this);

    Handler uiHandler = new UiMessageHandler(this);
    Handler progressHandler = new ProgressUpdateHandler(this);
    Handler albumArtHandler = new AlbumArtHandler(this);
    Handler seekEnableHandler = new SeekEnableHandler(this);
    /**
     * Created in onCreate on artThread's looper, so its messages run off the main thread.
     */
    Handler albumArtWorker;
    private HandlerThread artThread;

    private ServiceConnection serviceConnection = new PlaybackServiceConnection(this);
    private ServiceBinding serviceToken;
    private PlaybackStateReceiver stateReceiver = new PlaybackStateReceiver(this);
    PopupMenu popupMenu;

    long[] playQueue;
    int currentTrack;
    int repeatMode;
    boolean shuffleOn;
    boolean progressUpdateEnabled = true;
    boolean userSeeking = false;
    boolean trackingTouch = false;

    View albumArtView;
    SeekBar seekBar;
    TextView titleText, artistText, totalTimeText, currentTimeText, effectNameText;
    ImageView playPauseButton, repeatButton, shuffleButton;
    View previousButton, nextButton, stopButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory must be set before the first inflation.
        getLayoutInflater().setFactory(new LayoutInflaterFactory(getLayoutInflater()));
        setContentView(R.layout.controller);

        // The thread must be started before getLooper, which returns the looper only once the
        // thread is running.
        artThread = new HandlerThread("album art worker");
        artThread.start();
        albumArtWorker = new AlbumArtWorker(this, artThread.getLooper());

        albumArtView = findViewById(R.id.ivAlbumArt);
        titleText = (TextView) findViewById(R.id.tvTitle);
        artistText = (TextView) findViewById(R.id.tvArtist);
        totalTimeText = (TextView) findViewById(R.id.tvTotalTime);
        currentTimeText = (TextView) findViewById(R.id.tvCurrentTime);
        effectNameText = (TextView) findViewById(R.id.tvEffectName);
        seekBar = (SeekBar) findViewById(R.id.sbPosition);
        playPauseButton = (ImageView) findViewById(R.id.btnPlayPause);
        previousButton = findViewById(R.id.btnPrevious);
        nextButton = findViewById(R.id.btnNext);
        stopButton = findViewById(R.id.btnStop);
        repeatButton = (ImageView) findViewById(R.id.btnRepeat);
        shuffleButton = (ImageView) findViewById(R.id.btnShuffle);

        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        previousButton.setOnClickListener(new PreviousClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));
        stopButton.setOnClickListener(new StopClickListener(this));
        repeatButton.setOnClickListener(new RepeatClickListener(this));
        shuffleButton.setOnClickListener(new ShuffleClickListener(this));
        findViewById(R.id.btnNowPlaying).setOnClickListener(new TrackBrowserClickListener(this));
        findViewById(R.id.btnVolumeEffect).setOnClickListener(new VolumeEffectClickListener(this));
        findViewById(R.id.btnEffectSettings).setOnClickListener(new EffectSettingsClickListener(this));
        effectNameText.setOnClickListener(new EffectHotkeyClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        albumArtView.setOnTouchListener(new SwipeTouchListener(this));

        popupMenu = new PopupMenu(this, new ControllerMenuListener(this), getLayoutInflater(), R.id.llController);
        ArrayList<MenuItem> items = new ArrayList<MenuItem>();
        // The final numbers 1 to 4 match the cases ControllerMenuListener switches on; 4 falls to
        // its default branch.
        items.add(new MenuItem("Sleep timer", android.R.drawable.ic_lock_idle_alarm, -1, 1));
        items.add(new MenuItem("Settings", android.R.drawable.ic_menu_preferences, -1, 2));
        items.add(new MenuItem("Song info", android.R.drawable.ic_menu_info_details, -1, 3));
        items.add(new MenuItem("Info", android.R.drawable.ic_menu_help, -1, 4));
        // Any exception from setItems is ignored so onCreate still goes on to register the
        // receiver and bind.
        try {
            popupMenu.setItems(items);
        } catch (Exception e) {
        }

        // Only META_CHANGED and STOP_PLAYING reach stateReceiver. It is registered before binding,
        // and onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(PlaybackService.META_CHANGED);
        filter.addAction(PlaybackService.STOP_PLAYING);
        registerReceiver(stateReceiver, filter);

        // Binding comes last, so every view, handler and listener exists before the connection
        // callback can run.
        serviceToken = MediaQueries.bindToService(this, serviceConnection);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is closed before the activity's window goes away.
        popupMenu.dismiss();
        unregisterReceiver(stateReceiver);
        // null matches every pending callback and message, so nothing queued on progressHandler
        // runs after destroy.
        progressHandler.removeCallbacksAndMessages(null);
        if (playbackService != null) {
            try {
                // Unregistered before unbinding, while playbackService is still set.
                playbackService.unregisterCallback(serviceCallback);
            } catch (RemoteException e) {
            }
        }
        MediaQueries.unbindFromService(serviceToken);
        playbackService = null;
        // quit ends the art looper, and queued art requests are dropped.
        artThread.quit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key shows the popup menu, or closes it when it is open.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (popupMenu.isShown()) {
                popupMenu.dismiss();
            } else {
                popupMenu.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234: back from the volume effect screen, which may have switched the effect.
        if (requestCode == 1234 && playbackService != null) {
            try {
                if (playbackService.isMavenEnabled()) {
                    showEffectOn();
                } else {
                    showEffectOff();
                }
            } catch (RemoteException e) {
            }
        }
    }

    /** Shows the current track, its length and art; unlocks the controls. */
    void updateTrackInfo() {
        if (playbackService == null) {
            return;
        }
        try {
            titleText.setText(playbackService.getTitle());
            artistText.setText(playbackService.getArtist());
            // Seconds become milliseconds for the seek bar and time text, so 215 gives 215000. The
            // -1 that the service reports with no track becomes -1000, which max turns into 0.
            int duration = Math.max(0, playbackService.getDurationSeconds() * 1000);
            totalTimeText.setText(Decoder.formatTime(duration));
            seekBar.setMax(duration);
            // Pending 103 requests are removed first, so only the newest track's art is loaded.
            albumArtWorker.removeMessages(103);
            albumArtWorker.obtainMessage(103,
                    new ArtKey(playbackService.getAlbumId(), playbackService.getCurrentTrackId())).sendToTarget();
            if (playbackService.isPlaying()) {
                // Sent only while the service reports playing, so a paused track leaves
                // seekEnableHandler untouched.
                seekEnableHandler.sendEmptyMessage(0);
            }
        } catch (RemoteException e) {
        }
        // Reached even after a RemoteException, so the controls unlock either way.
        previousButton.setClickable(true);
        nextButton.setClickable(true);
        playPauseButton.setClickable(true);
        seekBar.setClickable(true);
    }

    /** Runs last after every connect: the controls are ready for use. */
    void onServiceReady() {
        // Unlike updateTrackInfo, this also enables play/pause and the seek bar, not only making
        // them clickable.
        previousButton.setClickable(true);
        nextButton.setClickable(true);
        playPauseButton.setClickable(true);
        playPauseButton.setEnabled(true);
        seekBar.setClickable(true);
        seekBar.setEnabled(true);
    }

    void showEffectOn() {
        // The name comes from the "SaveModule" preferences, not from the service.
        effectNameText.setText(new SettingsStore(getSharedPreferences("SaveModule", 0)).getCurrentEffectName());
    }

    void showEffectOff() {
        effectNameText.setText("OFF");
    }
}
