/*
 * Effect settings screen with six effect buttons, three jog knobs for depth, treble and bass, and
 * an EQ curve with a preset label plus save and reset buttons. onCreate binds to PlaybackService
 * and hands every interaction to listener objects built with this activity. refreshJogAngles reads
 * the three values of the effect chosen by effectIndex from the service, writes them back,
 * broadcasts the change and turns the knobs to match. refreshCurrentPreset and loadUsersetCurve
 * redraw the curve from a preset or from the service's live band levels. Returning from the save
 * or preset screens redraws the curve, and Back stores the equalizer and sets preset mode from the
 * label.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maven.display.EQLineCanvasView;
import com.maven.display.JogShuttleImageView;
import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.R;
import com.maven.widget.MediaAppWidgetProvider_4x2;
import com.maven.widget.MediaAppWidgetProvider_4x4;

public class EffectSettingActivity extends Activity 
{
	/**
	 * Request codes for the sub-screens; onActivityResult handles both the same way.
	 */
	final int requestCodeEqSave = 1201;

	// Request code when creating a list of preset.
	final int requestCodePreset = 1102;
		
	JogShuttleImageView bassJog;
    
    JogShuttleImageView trebleJog;
    
    JogShuttleImageView depthJog;
    
    /**
     * Knob travel runs from 45 to 315 degrees, a 270-degree range, matching setAngleRange in
     * onCreate.
     */
    private final int jogStartAngle = 45;
    
    private final int jogEndAngle = 315;
 	
    private final int jogAngleRange = jogEndAngle - jogStartAngle;
    
    LinearLayout eqSettingLayout;
    
    LinearLayout effectSettingLayout;
    
    LinearLayout depthTextLayout;
    
    Button eqSaveButton;
    
    Button effectResetButton;
    
    Button eqResetButton;
    
    TextView eqPresetText;
    
    EQLineCanvasView eqLineView;

    ImageView helpButton;
    
	/**
	 * Selects the branch in refreshJogAngles, and the default 5 picks the branch using the
	 * getEffectH calls; values outside 0 to 5 match no case and leave all three knobs at zero.
	 */
	int effectIndex = 5;

	int currentPreset = 0;

    IPlaybackService playbackService;
    
    String[] presetNames;
	    
	ImageView xomeButton;

	ImageView mexButton;

	ImageView liveButton;

	ImageView wideButton;

	ImageView eqButton;
	
	ImageView normalButton;

    private MediaAppWidgetProvider_4x2 widget4x2Provider = MediaAppWidgetProvider_4x2.getInstance();
    
    private MediaAppWidgetProvider_4x4 widget4x4Provider = MediaAppWidgetProvider_4x4.getInstance();
    
    int lastDepth = 0;
    
    int lastTreble = 0;
    
    int lastBass = 0;
    
    int savedDepth = Integer.MIN_VALUE;
    
    int savedTreble = Integer.MIN_VALUE;
    
    int savedBass = Integer.MIN_VALUE;
    
    final int pointCount = EQLineCanvasView.BAND_COUNT;
    
    /**
     * One slot per band of the curve view; onCreate fills every slot with Integer.MIN_VALUE.
     */
    int[] pointValues = new int[pointCount];
	
	int pointIndex = 0;
    
	/**
	 * Reads the selected index from the service. Indices below presetNames.length are built-in
	 * presets drawn from EQPresetPopupActivity.eqPresets, and higher ones are user sets offset by
	 * the built-in count, so with 13 built-in names index 15 shows user set 2 and its stored
	 * values. On RemoteException the label and curve stay as they were, though currentPreset may
	 * already hold the new index.
	 */
	final void refreshCurrentPreset()
	{
        try
        {
        	currentPreset = playbackService.getEqUsersetIndex();
        	
        	if(currentPreset >= presetNames.length) {				
        		String []userPresets = playbackService.getUsersetNames();
        		
				eqPresetText.setText(userPresets[currentPreset-presetNames.length]);
				
				int []userPresetPoint = playbackService.getUsersetValues(userPresets[currentPreset-presetNames.length]);
				
				eqLineView.setPointY(userPresetPoint);
				
				eqLineView.invalidate();
        	} else {
        		// Display preset name.
        		eqPresetText.setText(presetNames[currentPreset]);
    			eqLineView.setPointY(EQPresetPopupActivity.eqPresets[currentPreset]);	
    			eqLineView.invalidate();
        	}
        }
        catch (RemoteException e)
        {		
        	// Just quietly fail
        }
	} 
	
	private ServiceConnection serviceConnection = new EffectServiceConnection(this);
    
    private void sendEffectBroadcast(String action) {
		// Send the broadcast.
        Intent i = new Intent(action);
        sendBroadcast(i);
        
        // Send broadcast to the 4x4 widget.
        widget4x4Provider.onEffectChanged(this, action);
        
        // Send broadcast to the 4x2 widget.
        widget4x2Provider.onEffectChanged(this, action);
	}
    
    final void loadUsersetCurve()
    {
		// Nine bands are requested from the service with 1-based numbers 1 to 9; a RemoteException
		// leaves the unread bands at 0, and the curve is still drawn.
		int band[] = new int[9];
		try
		{
			// For 9 times
			for(int i=0; i<band.length; i++)
			{
				band[i] = playbackService.getEffectCBandLevel(i+1);
			}
		}
		catch (RemoteException e)
		{
			// Just quietly fail
		}	
		
		// onBackPressed compares the label with this exact text to leave preset mode, so the two
		// must change together.
		eqPresetText.setText("USERSET");
		
		eqLineView.setPointY(band);
		eqLineView.invalidate();
    }
    
    final void refreshJogAngles()
    {
    	int depth		= 0;
		int treble		= 0;
		int bass		= 0;

		try 
        {
		    // Each effect case reads its A, B and C values and writes them back as gain, Q and
		    // mode, pushing the stored values to the active effect; case 4 only applies the
		    // equalizer, so its knobs go to the zero position.
		    switch(effectIndex)
		    {
		    	case 0:
		    	{
		    		depth	= playbackService.getEffectDValueA();
		    		treble	= playbackService.getEffectDValueB();
		    		bass	= playbackService.getEffectDValueC();
		    		
		    		playbackService.setEffectDGain(depth);
		    		playbackService.setEffectDQ(treble);
		    		playbackService.setEffectDMode(bass);
		    		
		    		break;
		    	}
		    	case 1:
		    	{
		    		depth	= playbackService.getEffectEValueA();
		    		treble	= playbackService.getEffectEValueB();
		    		bass	= playbackService.getEffectEValueC();
		    		
		    		playbackService.setEffectEGain(depth);
		    		playbackService.setEffectEQ(treble);
		    		playbackService.setEffectEMode(bass);
		    		
		    		break;
		    	}
		    	case 2:
		    	{
		    		depth	= playbackService.getEffectFValueA();
		    		treble	= playbackService.getEffectFValueB();
		    		bass	= playbackService.getEffectFValueC();
		    		
		    		playbackService.setEffectFGain(depth);
		    		playbackService.setEffectFQ(treble);
		    		playbackService.setEffectFMode(bass);
		    		
		    		break;
		    	}
		    	case 3:
		    	{
		    		depth	= playbackService.getEffectGValueA();
		    		treble	= playbackService.getEffectGValueB();
		    		bass	= playbackService.getEffectGValueC();
		    		
		    		playbackService.setEffectGGain(depth);
		    		playbackService.setEffectGQ(treble);
		    		playbackService.setEffectGMode(bass);
		    		
		    		break;
		    	}
		    	case 4:
		    	{
		    		playbackService.applyEqualizer();
		    		
		    		break;
		    	}
		    	case 5:
		    	{
		    		depth	= playbackService.getEffectHValueA();
		    		treble	= playbackService.getEffectHValueB();
		    		bass	= playbackService.getEffectHValueC();
		    		
		    		playbackService.setEffectHGain(depth);
		    		playbackService.setEffectHQ(treble);
		    		playbackService.setEffectHMode(bass);
		    		break;

		    	}
		    }
        }
        catch(RemoteException e)
        {
        	// Just quietly fail
        }
		
		// The change is broadcast even when the service call failed.
	    sendEffectBroadcast("com.maven.sunsetplayer.effectchanged");
	            
    	// Calculate the depth rotation angle.
        int depthAngle = jogEndAngle - (depth * jogAngleRange / 30);
		// Values map linearly from 0 to 30 onto 315 down to 45 degrees with integer division: 0
		// gives 315, 1 gives 306, 15 gives 180 and 30 gives 45, while values below 0 or above 30
		// fall outside the knob range; treble and bass use the same formula.
		depthJog.rotateTo(depthAngle, JogShuttleImageView.MODE_ANIMATE);
		 
		// Calculate the treble rotation angle.
        int trebleAngle = jogEndAngle - (treble * jogAngleRange / 30);
		trebleJog.rotateTo(trebleAngle, JogShuttleImageView.MODE_ANIMATE);

        // Calculate the bass rotation angle.
        int bassAngle = jogEndAngle - (bass * jogAngleRange / 30);
		bassJog.rotateTo(bassAngle, JogShuttleImageView.MODE_ANIMATE);
    }
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);

		switch(requestCode)
		{
			case requestCodeEqSave:
			case requestCodePreset:
				// RESULT_CANCELED is 0, so any other result code, including RESULT_OK, redraws the
				// curve: a preset when the service is in preset mode, otherwise the live user
				// curve.
				if (resultCode != 0)
				{
					try
					{
						if (playbackService.isEqPresetMode())
						{
							refreshCurrentPreset();
						}
						else
						{
							loadUsersetCurve();
						}
					}
					catch(RemoteException e)
					{
					}
				}
				break;
		}
	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed finishes the activity, but the lines after it still run before this
		// method returns.
		super.onBackPressed();
		
		try
		{
			// The service may not be bound yet, and with no connection nothing is stored.
			if(playbackService!=null){
				playbackService.storeEqualizerChanges();
				// The "USERSET" label set by loadUsersetCurve turns preset mode off and broadcasts
				// the change; any preset name turns preset mode on without a broadcast.
				if(eqPresetText.getText().equals("USERSET")){		
					playbackService.setEqPresetMode(false);
					sendEffectBroadcast("com.maven.sunsetplayer.effectchanged");
				}
				else{
					playbackService.setEqPresetMode(true);				
					}	
		}
			}
		catch(RemoteException e)
		{
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {              
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        
        // Turn off the window's title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.effect_setting_activity);
        
        // Connect to the playback service.
	    Intent serviceIntent = new Intent(this, PlaybackService.class);
	    // Started as well as bound, so the service outlives the unbind in onDestroy.
	    startService(serviceIntent);
	    bindService(new Intent(this, PlaybackService.class), serviceConnection, Context.BIND_AUTO_CREATE);	        
	    
	    pointIndex = 0;
	    
		while(pointIndex < pointCount)
		{
			pointValues[pointIndex] = Integer.MIN_VALUE;
			pointIndex++;
		}
		
	    eqLineView = (EQLineCanvasView) findViewById(R.id.cvEqLine);
	    eqLineView.setOriginalBackground(R.drawable.eq_graph_panel_bg);	
	    eqLineView.setLineWidth(2.0f);
	    eqLineView.setLineColor(0xffffb56b);
	    eqLineView.setTextHertzcolor(0xff777777);
	    eqLineView.setTextDecibelColor(0xffffb56b);
	    eqLineView.setClickable(true);
	    // Band edits made on the curve view are handed to EqBandChangeListener.
	    eqLineView.setOnEqApplyValueListener(new EqBandChangeListener(this));
        
        // Get EQ Preset Names.
        presetNames = getResources().getStringArray(R.array.EQList);
        
        xomeButton = (ImageView) findViewById(R.id.ivEffectXome);
        mexButton = (ImageView) findViewById(R.id.ivEffectMex);
        liveButton = (ImageView) findViewById(R.id.ivEffectLive);
        wideButton = (ImageView) findViewById(R.id.ivEffectWide);
        eqButton = (ImageView) findViewById(R.id.ivEffectEq);
        normalButton = (ImageView) findViewById(R.id.ivEffectNormal);
	    
        // All six effect buttons share one listener, which can tell them apart only by the clicked
        // view.
        xomeButton.setOnClickListener(effectClickListener);
        mexButton.setOnClickListener(effectClickListener);
        liveButton.setOnClickListener(effectClickListener);
        wideButton.setOnClickListener(effectClickListener);
        eqButton.setOnClickListener(effectClickListener);
        normalButton.setOnClickListener(effectClickListener);
        
        effectSettingLayout = (LinearLayout) findViewById(R.id.llEffectSetting);
        
        eqSettingLayout = (LinearLayout) findViewById(R.id.llEqSetting);
        
        effectResetButton = (Button) findViewById(R.id.btnEffectReset);
        effectResetButton.setOnClickListener(resetListener);
        
        eqSaveButton = (Button) findViewById(R.id.btnEqSave);
        eqSaveButton.setOnClickListener(saveListener);
        
        eqResetButton = (Button) findViewById(R.id.btnEqReset);
        eqResetButton.setOnClickListener(eqResetListener);
        
        eqPresetText = (TextView) findViewById(R.id.tvEqPreset);
        // Taps on the preset label are handled by PresetPopupClickListener.
        eqPresetText.setOnClickListener(presetClickListener);
        
        depthTextLayout = (LinearLayout) findViewById(R.id.llDepthText);
        
        depthJog = (JogShuttleImageView) findViewById(R.id.jogDepth);
        // All three knobs share this setup, and only their listeners differ: bass uses
        // BassKnobListener, depth DepthKnobListener and treble TrebleKnobListener.
        depthJog.configure(R.drawable.vol_jog_common, R.drawable.effect_jog_selected, true, true, R.drawable.effect_jog_bg, R.drawable.effect_jog_bg, true);
        depthJog.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        depthJog.setAngleScale( 1.7f );
        // Matches jogStartAngle and jogEndAngle, so the angles computed in refreshJogAngles land
        // inside the knob's range.
        depthJog.setAngleRange(45.0f,315.0f);
        depthJog.setBaseRotation(45.0f);
        depthJog.setOnAngleListener(new DepthKnobListener(this));
        
        trebleJog = (JogShuttleImageView) findViewById(R.id.jogTreble);
        trebleJog.configure(R.drawable.vol_jog_common, R.drawable.effect_jog_selected, true, true, R.drawable.effect_jog_bg, R.drawable.effect_jog_bg, true);
        trebleJog.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        trebleJog.setAngleScale( 1.7f );
        trebleJog.setAngleRange(45.0f,315.0f);
        trebleJog.setBaseRotation(45.0f);
        trebleJog.setOnAngleListener(new TrebleKnobListener(this));
        
        bassJog = (JogShuttleImageView) findViewById(R.id.jogBass);
        bassJog.configure(R.drawable.vol_jog_common, R.drawable.effect_jog_selected, true, true, R.drawable.effect_jog_bg, R.drawable.effect_jog_bg, true);
        bassJog.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        bassJog.setAngleScale( 1.7f );
        bassJog.setAngleRange(45.0f,315.0f);
        bassJog.setBaseRotation(45.0f);
        bassJog.setOnAngleListener(new BassKnobListener(this));
        
        helpButton = (ImageView)findViewById(R.id.btnHelpEffect);
        
        helpButton.setOnClickListener(new HelpClickListener(this));
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(serviceConnection != null)
			this.unbindService(serviceConnection);
	}

	/**
	 * The effect reset button uses PresetApplyClickListener, while the EQ reset button uses
	 * ResetClickListener.
	 */
	private View.OnClickListener resetListener = new PresetApplyClickListener(this);
			
	private View.OnClickListener effectClickListener = new EffectButtonClickListener(this);	
	    
	private View.OnClickListener saveListener = new EqSaveClickListener(this);
	
	private View.OnClickListener eqResetListener = new ResetClickListener(this);
	
	private View.OnClickListener presetClickListener = new PresetPopupClickListener(this);
			
}
