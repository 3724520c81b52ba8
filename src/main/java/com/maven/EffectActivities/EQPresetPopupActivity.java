/*
 * Shows a popup list of EQ presets and reports when it closes. onCreate binds to PlaybackService,
 * then builds one clickable row for each name in the EQList string array. Each row pairs a small
 * curve drawn from the matching eqPresets row with the preset name, and rows are sized from the
 * screen dimensions. Rows carry their index as a tag and share PresetClickListener, and the
 * service connection and listeners are all built with this activity. When the activity is
 * destroyed it sends the effect-changed broadcast, notifies the 4x2 widget and unbinds from the
 * service.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maven.display.EQLineCanvasView;
import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.R;
import com.maven.widget.MediaAppWidgetProvider_4x2;

public class EQPresetPopupActivity extends Activity{
	
    /**
     * Thirteen preset curves of nine band values each; onCreate draws row i next to
     * presetNames[i], so EQList must not have more names than there are rows here, and
     * EffectSettingActivity reads the same rows by preset index.
     */
    public final static int[][] eqPresets = {new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0},
											 new int[]{-12, -12, -11, 1, 5, 5, 2, -7, -8},
											 new int[]{1, 0, 3, -6, 4, 2, 1, 1, 2},
											 new int[]{0, -2, -2, 2, 4, 3, 2, 0, 0},
    										 new int[]{4, 4, -5, -4, 0, 1, 3, 4, 3},
    										 new int[]{-4, -3, 2, 3, 4, 0, -3, 0, 2},
    										 new int[]{5, 6, -7, 4, -3, 4, 2, 1, 0},
    										 new int[]{3, 2, 1, 2, 1, -2, -5, -6, -7},
    										 new int[]{-6, -6, -5, -3, 0, 1, 3, 3, 4},
    										 new int[]{3, 2, 5, -3, 0, 4, 3, -1, -1},
    										 new int[]{7, 4, 6, 4, 1, 3, 5, 7, 6},
    										 new int[]{9, 8, 6, 1, 6, 4, 0, 0, 2},
    										 new int[]{4, 2, 0, 3, -3, -1, 2, 0, -2}};
    
    @Override
	public void onDestroy() {
    	// Sent on every close, whether or not a row was clicked, and before the service is
    	// unbound.
    	sendEffectBroadcast("com.maven.sunsetplayer.effectchanged");
		super.onDestroy();
			if(serviceConnection != null)
				this.unbindService(serviceConnection);
	}
	
	/**
	 * Sends a plain broadcast with the given action and also calls the 4x2 widget provider
	 * directly with the same action.
	 */
	private void sendEffectBroadcast(String action) {
		Intent i = new Intent(action);
		sendBroadcast(i);
	
		// Send broadcast to the 4x2 widget.
		widgetProvider.onEffectChanged(this, action);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
		// A ColorDrawable of 0 is fully transparent, so only the layout's own backgrounds show.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));

    	setContentView(R.layout.popup_eq_preset);
    	
        // Get the device Screen Size.
        display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        
        setTitle("EQ Preset");
        
        // Save "isFromWidget" flag.
        Intent intent = getIntent();
        fromWidget = intent.getBooleanExtra("isFromWidget", false);

        // Connect to the playback service.
	    Intent serviceIntent = new Intent(this, PlaybackService.class);
	    // Starting the service as well as binding it keeps it running after this popup unbinds in
	    // onDestroy.
	    startService(serviceIntent);
	    
	    bindService(new Intent(this, PlaybackService.class), serviceConnection, Context.BIND_AUTO_CREATE);
	    
        presetList = (LinearLayout) findViewById(R.id.llEQPreset);
        
        // Get EQ Preset Names.
        presetNames = getResources().getStringArray(R.array.EQList);
        
        int nDeviceScreenWidth = display.getWidth();
        int nDeviceScreenHeight = display.getHeight();
        
		// Default row size for small screens, with larger screens scaled from the display: a
		// height of 800 or more gives height/20 (800→40, 1280→64), and a width of 480 or more
		// gives width*31/48 (480→310, 720→465), so both formulas meet the defaults at their
		// thresholds.
		int nListHeight = 40;
		int nListWidth = 310;

		// Check the device Screen Size.
        if(nDeviceScreenHeight>=800){
        	nListHeight = nDeviceScreenHeight/20;
        }        
        if(nDeviceScreenWidth>=480){
        	nListWidth = nDeviceScreenWidth*31/48;
        }        
                
        // Generate the EQ Preset Lists.
        for(int i=0; i<presetNames.length; i++)
        {
	        LinearLayout rowLayout = new LinearLayout(this);
	    	// The Integer tag is the preset index; every row shares one listener, which can tell
	    	// rows apart only by this tag.
	    	rowLayout.setTag(Integer.valueOf(i));
	        rowLayout.setOnClickListener(itemClickListener);
	        	        
            EQLineCanvasView line = new EQLineCanvasView(this);
            // Widths are fractions of nListWidth in 31sts: curve 7, spacer 1, text 14, so a width
            // of 310 gives 70, 10 and 140 pixels.
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(nListWidth * 7/31, nListHeight);
            llParams.topMargin = 10;
            llParams.bottomMargin = 10;
            
            line.setLayoutParams(llParams);		
        	line.setOriginalBackground(R.drawable.effect_popup_bg);	
        	line.setLineWidth(1.0f);
        	line.setLineColor(0xffffb56b);
        	line.setScreenPreView(true);
        	line.setPointY(eqPresets[i]);
        	line.invalidate();
        	
    	    LinearLayout imageLayout = new LinearLayout(this);
		    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams((nListWidth * 1)/31, nListHeight);
		    llParams.topMargin = 10;
            llParams.bottomMargin = 10;
		    imageLayout.setLayoutParams(imageParams);
        	        	
        	// Add EQ Preset
        	TextView presetText = new TextView(this);
	        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(nListWidth*14/31, nListHeight);
	        textParams.topMargin = 10;
	        textParams.bottomMargin = 10;
	        
	        presetText.setSingleLine(true);
	        presetText.setLayoutParams(textParams);
	        // Trailing spaces pad the name inside its single-line cell.
	        presetText.setText(presetNames[i] + "   ");
	        presetText.setTextColor(0xff787878);
	        presetText.setTextSize(14f);
	        presetText.setGravity(Gravity.CENTER_VERTICAL);

        	rowLayout.addView(line);
        	rowLayout.addView(imageLayout);
            rowLayout.addView(presetText);
            presetList.addView(rowLayout);
        }
    }
    
    String[] presetNames;
    
    Display display;
    
    LinearLayout presetList;

	IPlaybackService playbackService;
	
	private MediaAppWidgetProvider_4x2 widgetProvider = MediaAppWidgetProvider_4x2.getInstance();	

	String[] userPresets;

	boolean fromWidget = false;
	
	/**
	 * Asks the bound service for the current effect name and returns "EQ" when the remote call
	 * throws RemoteException.
	 */
	public String getCurrentPresetName()
	{
		String currentPresetName = "EQ";
		
		try
        {	        	        	
			currentPresetName = playbackService.getCurrentEffectName();
        }
        catch(RemoteException e)
        {
        }

		return currentPresetName;
	}

	View.OnClickListener itemClickListener = new PresetClickListener(this);
	
	View.OnLongClickListener itemLongClickListener = new PresetLongClickListener(this);
		
	private ServiceConnection serviceConnection = new PresetServiceConnection(this);
	
	View.OnClickListener deleteClickListener = new PresetDialogClickListener(this);
	
}
