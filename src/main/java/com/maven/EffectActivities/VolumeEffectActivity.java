package com.maven.EffectActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.maven.display.JogShuttleImageView;
import com.maven.display.VerticalSeekBar;
import com.maven.list.MediaQueries;
import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.R;

/**
 * Volume screen: three knobs (balance, main, pre) drive read-only gauges. Volume work goes through
 * the bound playback service.
 */
public class VolumeEffectActivity extends Activity
{
	JogShuttleImageView volumeBalanceJog; //controls balance
	JogShuttleImageView volumeMainJog; //controls mainstream volume
	JogShuttleImageView volumePreJog; //controls prestream volume
	
	AudioManager audioManager;
	
	VerticalSeekBar mainGauge; //provides visual indicator for mainstream volume
	VerticalSeekBar preGauge; //provides visual indicator for prestream volume
	SeekBar balanceGauge; //provides visual indicator for balance
	
	Toast toast; //saturation alert
	
	IPlaybackService service;
	
	int balanceLevel = 0;
	int mainVolume = 0;
	int preVolumeLevel = 0;
	
	int balanceAnchor = Integer.MIN_VALUE; 
	int mainAnchor = Integer.MIN_VALUE;
	int preAnchor = Integer.MIN_VALUE;
	
	/**
	 * All three knobs share this 45..315 range, so the knob angle ranges and the key-driven angle
	 * stay consistent.
	 */
	private final int angleStart = 45; //the knob's minimum angle
	private final int angleEnd = 315; //the knob's maximum angle
	/**
	 * Must equal angleEnd - angleStart (315 - 45 = 270), because onKeyDown maps volume over this
	 * sweep.
	 */
	private final int angleSweep = 270; //the angle swept between minimum and maximum
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS); //show an indicator during the loading process
		requestWindowFeature(Window.FEATURE_NO_TITLE); //do not show title bar
		
		toast = Toast.makeText(VolumeEffectActivity.this, getResources().getString(R.string.effect_saturation_alert), Toast.LENGTH_SHORT);
		setContentView(R.layout.effect_volume);
		
		//retrieve reference to volume indicators
		mainGauge = (VerticalSeekBar) findViewById(R.id.vsGaugeMain);
		preGauge= (VerticalSeekBar) findViewById(R.id.vsGaugePre);
		balanceGauge = (SeekBar) findViewById(R.id.sbGaugeBalance);
		
		//Defines the dimensions of the balance seekbar's thumb
		int dims = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
		// dims is 25dp in pixels, taken off the screen height before sizing the thumb. For
		// example, at density 1.5 it is 37px.
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight()-dims;
		// Thumb width is 132/480 of the screen width: 132px on a 480px-wide screen. For 763px of
		// usable height the rect is 763*10/76 = 100px tall.
		Rect rectangle = new Rect(0, 0, (screenWidth*132)/480, (screenHeight*10)/76);
		RectF rectangleF = new RectF(rectangle);
		// Eight radii give x and y for each of four corners. The same array serves as both outer
		// and inner radii, and rectangleF is the inset.
		float[] fArray = {8,8,8,8,8,8,8,8};
		ShapeDrawable thumbDrawable = new ShapeDrawable (new RoundRectShape(fArray, rectangleF, fArray));
		thumbDrawable.getPaint().setColor(Color.rgb(155, 60, 1)); //Set the color of the thumb
		// Divides by 760, not 76, so the intrinsic height is a tenth of the rect height: 10px for
		// 763px.
		thumbDrawable.setIntrinsicHeight((screenHeight*10)/760);
		thumbDrawable.setIntrinsicWidth((screenWidth*132)/480);
		
		balanceGauge.setThumb(thumbDrawable); //apply the thumb to the seekbar
		
		//the gauges only display values and can't be changed directly
		mainGauge.setEnabled(false);
		preGauge.setEnabled(false);
		balanceGauge.setEnabled(false);
		
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				
		//get references to the knobs on the activity layout
		volumeBalanceJog = (JogShuttleImageView) findViewById(R.id.jogVolumeBalance);
		volumeMainJog = (JogShuttleImageView) findViewById(R.id.jogVolumeMain);
		volumePreJog = (JogShuttleImageView) findViewById(R.id.jogVolumePre);
		
		//set properties for knobs
		volumeBalanceJog.configure(
				R.drawable.vol_jog_balance_unselected,
				R.drawable.vol_jog_balance,
				true,
				true,
				R.drawable.vol_balance_bg,
				R.drawable.vol_balance_bg,
				true);
		
		volumeBalanceJog.setScaleType(ImageView.ScaleType.CENTER_INSIDE); //arrange image to fit inside view
		volumeBalanceJog.setAngleScale(1.7F);
		volumeBalanceJog.setAngleRange(VolumeEffectActivity.this.angleStart, VolumeEffectActivity.this.angleEnd); //set the start/end angles for the knob
		// Only the balance knob gets a snap angle. 180 is the middle of the 45..315 range.
		volumeBalanceJog.setSnapAngle(180, 15);
		// Every knob starts at angleStart.
		volumeBalanceJog.setBaseRotation(45);
		
		volumeBalanceJog.setOnAngleListener(new BalanceKnobListener(this)); //register a listener to track and process knob angle changes
		
		//Repeat same code for jog_volume_main
		volumeMainJog.configure(R.drawable.vol_jog_main_unselected,
				R.drawable.vol_jog_main,
				true,
				true,
				R.drawable.vol_main_bg,
				R.drawable.vol_main_bg,
				true);
		
		volumeMainJog.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		volumeMainJog.setAngleScale(1.7F);
		volumeMainJog.setAngleRange(VolumeEffectActivity.this.angleStart, VolumeEffectActivity.this.angleEnd);
		volumeMainJog.setBaseRotation(45);
		volumeMainJog.setOnAngleListener(new VolumeStreamKnobListener(this));
		
		//Repeat for jog_volume_pre
		volumePreJog.configure(R.drawable.vol_jog_pre_unselected,
				R.drawable.vol_jog_pre,
				true,
				true,
				R.drawable.vol_pre_bg,
				R.drawable.vol_pre_bg,
				true);
		
		volumePreJog.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		volumePreJog.setAngleScale(1.7F);
		volumePreJog.setAngleRange(VolumeEffectActivity.this.angleStart, VolumeEffectActivity.this.angleEnd);
		volumePreJog.setBaseRotation(45);
		volumePreJog.setOnAngleListener(new PreVolumeKnobListener(this));
		
		// Starting the service as well as binding keeps it running after this screen unbinds.
		startService(new Intent(this, PlaybackService.class));
		bindService(new Intent(this, PlaybackService.class), connection, Context.BIND_AUTO_CREATE); //bind to the playback service
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		MediaQueries.setupActivity(this);
	}
	
	@Override
	public void onDestroy() //unbind from service during destruction
	{
		super.onDestroy();
		if (connection != null)
			unbindService(connection);
	}
	
	/**
	 * A field initializer runs before onCreate, so the connection already exists when bindService
	 * is called.
	 */
	private ServiceConnection connection = new VolumeServiceConnection(this);
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	//can use hard buttons for volume
	{
	    // Volume keys are consumed here, so the default key handling does not also run for them.
	    boolean handled = true;
	    if (keyCode == KeyEvent.KEYCODE_VOLUME_UP){ //increase overall volume
	        // Flags 0: no system volume panel or sound on adjust.
	        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
	        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			mainGauge.setProgress(volume);
			mainAnchor = volume;
			
			// Multiplies before dividing to keep precision. With max 15 and volume 5: 315 -
			// 5*270/15 = 225. Volume 0 gives 315 and full volume gives 45.
			int angle = VolumeEffectActivity.this.angleEnd - ((volume*VolumeEffectActivity.this.angleSweep)/audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			volumeMainJog.rotateTo(angle, JogShuttleImageView.MODE_ANIMATE);

		}
	    
	    else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){ //decrease overall volume
	    	audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
			int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			mainGauge.setProgress(volume);
			mainAnchor = volume;
			
			int angle = VolumeEffectActivity.this.angleEnd - ((volume*VolumeEffectActivity.this.angleSweep)/audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			volumeMainJog.rotateTo(angle, JogShuttleImageView.MODE_ANIMATE);

	    }
	    
	    else {
	        // Every other key, such as back, gets the default handling.
	        handled = super.onKeyDown(keyCode, event);
	    }
	    
	    return handled;
	}
}
