/*
 * Popup listing effects and presets as selectable rows. onCreate makes the window untitled and
 * transparent, binds to PlaybackService, finds the list container and loads the built-in preset
 * names. createLabelView builds section headers, and createEffectRow builds a row whose radio
 * image is selected when the row text before any '(' equals currentPreset. Both apply the shared
 * LayoutParams fields, which need to be assigned before either is called. broadcastEffectChange
 * sends the action as a broadcast and hands it to both the 4x4 and 4x2 widget providers.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.R;
import com.maven.widget.MediaAppWidgetProvider_4x2;
import com.maven.widget.MediaAppWidgetProvider_4x4;

import java.util.StringTokenizer;

public class EffectHotkeyActivity extends Activity {

    @Override
	protected void onDestroy() {
		super.onDestroy();
		
		if(serviceConnection != null)
			this.unbindService(serviceConnection);
	}
        
    LinearLayout listLayout;
    
    /**
     * Shared size settings for generated views; every view of one kind gets the same instance.
     */
    LinearLayout.LayoutParams textParams;
    LinearLayout.LayoutParams checkParams;
    LinearLayout.LayoutParams imageParams;    
    LinearLayout.LayoutParams spacerParams;
    LinearLayout.LayoutParams labelParams;
    
    IPlaybackService playbackService;
        
    String[] presetNames;
    
    String[] userPresets;
    
    /**
     * Name of the active preset as compared in createEffectRow; null leaves the row images unset.
     */
    String currentPreset = "";
    
    boolean fromWidget = false;
    
    Display display;
    
    private MediaAppWidgetProvider_4x2 widget4x2Provider = MediaAppWidgetProvider_4x2.getInstance();	
    private MediaAppWidgetProvider_4x4 widget4x4Provider = MediaAppWidgetProvider_4x4.getInstance();
 
    private View.OnClickListener effectRowClickListener = new EffectSelectClickListener(this);
    
    /**
     * Builds a centered 18sp header in orange on dark gray, sized by textParams.
     */
    final TextView createLabelView(String label)
    {
        TextView tvLabel = new TextView(this);
        tvLabel.setGravity(Gravity.CENTER);
        tvLabel.setBackgroundColor(Color.DKGRAY);
        tvLabel.setText(label);        
        tvLabel.setTextColor(0xffff9638);
        tvLabel.setTextSize(18f);
        tvLabel.setLayoutParams(textParams);

        return tvLabel;
    }
    
    final void broadcastEffectChange(String effectChangeAction)
    {
		// Send the broadcast
        Intent i = new Intent(effectChangeAction);
        sendBroadcast(i);
           
        // Send broadcast to the 4x4 widget
        widget4x4Provider.onEffectChanged(this, effectChangeAction);
        
        // Send broadcast to the 4x2 widget.
        widget4x2Provider.onEffectChanged(this, effectChangeAction);
    }
    
    final LinearLayout createEffectRow(String effect)
    {
    	// Initialize it
        LinearLayout newRow = new LinearLayout(this);
        // The full effect text, suffix included, is the tag that the row click listener receives.
        newRow.setTag( effect );
        newRow.setOnClickListener(effectRowClickListener);                    

        // Add the check button
        LinearLayout lout = new LinearLayout(this);
        // An empty container sized by checkParams, placed before the image as padding.
        lout.setLayoutParams(checkParams);

        // The check image compares only the text before the first '(', so for "Name(1)" the token
        // is "Name"; the tokenizer skips leading delimiters, and a null currentPreset leaves the
        // image unset.
        ImageView check = new ImageView(this);
        check.setLayoutParams(imageParams);
        
        // Create a string tokenizer
        StringTokenizer st = new StringTokenizer(effect, "(");
        
        // Set the button image
        if (null != currentPreset)
        	if (currentPreset.equals(st.nextToken()))
        		check.setImageResource(R.drawable.custom_radiobutton_selection);
        	else
        		check.setImageResource(R.drawable.custom_radiobutton);

        // Add the spacer
	    LinearLayout spacer = new LinearLayout(this);
	    spacer.setLayoutParams(spacerParams);

	    // Add the label object
        TextView lbl = new TextView(this);
        lbl.setGravity(Gravity.CENTER_VERTICAL);
        lbl.setText(effect);
        lbl.setSingleLine(true);
        lbl.setTextSize(18f);
        lbl.setTextColor(0xffc1c1c1);
        lbl.setLayoutParams(labelParams);

        // Add to row
        newRow.addView(lout);
        newRow.addView(check);
        newRow.addView(spacer);
        newRow.addView(lbl);
        
        return newRow;
    }
    
    View.OnClickListener presetRowClickListener = new EffectPresetClickListener(this);
    
    private ServiceConnection serviceConnection = new EffectHotkeyServiceConnection(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);                        
        
        // Both window features are requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        // Turn off the window's title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
        
        setContentView(R.layout.popup_effect_hotkey);
        
        // Get the device Screen Size.
        display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        
        // Connect to the playback service
	    Intent serviceIntent = new Intent(this, PlaybackService.class);
	    // Started as well as bound, so the service keeps running after onDestroy unbinds it.
	    startService(serviceIntent); 	
	    bindService(new Intent(this, PlaybackService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        
        listLayout = (LinearLayout) findViewById(R.id.llEffectList);
        
        presetNames = getResources().getStringArray(R.array.EQList);
    }

}
