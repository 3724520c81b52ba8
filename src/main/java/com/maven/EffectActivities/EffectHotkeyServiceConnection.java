/*
 * Fills the effect hotkey screen once the playback service binds. It stores the service handle on
 * the activity, reads the current effect name, derives row sizes from the display, and appends
 * rows to the activity's list layout in a fixed order. The order is a 3D sound label and one
 * effect row, a Surround label and three effect rows, an equalizer label, one row per built-in
 * preset, then one row per user preset name returned by the service. Preset rows carry their
 * integer index as a tag and share the activity's preset click listener, which maps the tag back
 * to a built-in or user preset.
 */
package com.maven.EffectActivities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maven.sunsetplayer.R;

class EffectHotkeyServiceConnection implements ServiceConnection {

	final EffectHotkeyActivity activity;
	
	EffectHotkeyServiceConnection(EffectHotkeyActivity activity) {
		this.activity = activity;
	}
	
	public void onServiceConnected(ComponentName name, IBinder service) {
		// Every later service call in this method goes through this handle, so it is assigned
		// before anything else.
		activity.playbackService = com.maven.sunsetplayer.PlaybackServiceStub.asInterface(service);	
		
		//get the name of the current preset
		try {
			// A RemoteException is swallowed here, leaving currentPreset with whatever value it
			// already held; the preset rows below compare their names against that value.
			activity.currentPreset = activity.playbackService.getCurrentEffectName();
		}catch(RemoteException e) {}
		
		//set max height/width here
		int screenWidth = activity.display.getWidth();
		int screenHeight = activity.display.getHeight();		
		
		//set the minimum height/width of the layout
		int minWidth;
		int minHeight;
		
		// Height scales only on tall screens: an 800 px tall display gives 800/20 = 40, the same
		// as the fixed 40 used below that.
		if(screenHeight >= 800) minHeight = screenHeight/20;
		else minHeight = 40;
	
		// A 480 px wide display gives 480*31/48 = 310, equal to the fallback, so the width does
		// not jump at the threshold.
		if(screenWidth >= 480) minWidth = (screenWidth*31)/48;
		else minWidth = 310;
		
		activity.textParams = new LinearLayout.LayoutParams(minWidth, minHeight);
		// Preset rows hold a check holder, radio image, spacer and label at 3, 3, 3 and 22
		// thirty-firsts of minWidth; with minWidth 310 that is 30, 30, 30 and 220 px, summing to
		// 310.
		activity.checkParams = new LinearLayout.LayoutParams((minWidth*3)/31, minHeight);
		activity.imageParams = new LinearLayout.LayoutParams((minWidth*3)/31, minHeight);
		activity.imageParams.topMargin = 10; activity.imageParams.bottomMargin = 10;
		activity.imageParams.gravity = Gravity.CENTER;
		activity.spacerParams = new LinearLayout.LayoutParams((minWidth*3)/31, minHeight);
		activity.imageParams.topMargin = 10; activity.imageParams.bottomMargin = 10;
		activity.labelParams = new LinearLayout.LayoutParams((minWidth*22)/31, minHeight);
		activity.labelParams.topMargin = 10; activity.labelParams.bottomMargin = 10;
		activity.labelParams.gravity = Gravity.CENTER_VERTICAL;
		
		// Rows are appended in display order, each category label directly before its effect rows.
		activity.listLayout.addView(activity.createLabelView("3D Звук"));
		activity.listLayout.addView(activity.createEffectRow("XOME-i"));
		activity.listLayout.addView(activity.createLabelView("Surround"));
		activity.listLayout.addView(activity.createEffectRow("MEX(Maestro)"));
		activity.listLayout.addView(activity.createEffectRow("LIVE(Reverb)"));
		activity.listLayout.addView(activity.createEffectRow("WIDE(Expander)"));
		
		//add the equalizer category label
		TextView eeLabel = new TextView(activity);
		// Built inline with the shared full-width textParams, like the other category labels.
		eeLabel.setGravity(Gravity.CENTER);
		eeLabel.setBackgroundColor(0xff444444);
		eeLabel.setText("Эквалайзер");
		eeLabel.setTextColor(0xffff9638);
		eeLabel.setTextSize(18);
		eeLabel.setLayoutParams(activity.textParams);
		activity.listLayout.addView(eeLabel);
		
		
		//add the preset labels
		for(int i=0; i<activity.presetNames.length; ++i) {
			LinearLayout grid = new LinearLayout(activity);
			
			// The tag is the preset's index; built-in presets use 0 to presetNames.length-1, and
			// the click listener parses this tag back to an int.
			grid.setTag(Integer.valueOf(i));
			
			grid.setOnClickListener(activity.presetRowClickListener);
			
			//create the preset check box
			LinearLayout checkLayout = new LinearLayout(activity);
			checkLayout.setLayoutParams(activity.checkParams);
			
			//create the check box
			ImageView check = new ImageView(activity);
			check.setLayoutParams(activity.imageParams);
			
			//check if preset is selected			
			if(activity.currentPreset.equals(activity.presetNames[i]))
				check.setImageResource(R.drawable.custom_radiobutton_selection);
			else
				check.setImageResource(R.drawable.custom_radiobutton);
			
			LinearLayout spaceLayout = new LinearLayout(activity);
			spaceLayout.setLayoutParams(activity.spacerParams);
			
			//add preset name
			TextView label = new TextView(activity);
			label.setGravity(Gravity.CENTER_VERTICAL);
			label.setText(activity.presetNames[i] + "   ");
			label.setTextSize(18);
			label.setTextColor(0xffc1c1c1); 
			label.setLayoutParams(activity.labelParams);
			
			//add data to the grid
			grid.addView(checkLayout);
			grid.addView(check);
			grid.addView(spaceLayout);
			grid.addView(label);
			
			//add the grid to the listview
			activity.listLayout.addView(grid);
		}
			
		//get userset and add information to list
		try {
			// If this call throws, userPresets keeps its previous value, and the null check below
			// skips the user rows when nothing was ever set.
			activity.userPresets = activity.playbackService.getUsersetNames();
		}catch(RemoteException e) {}
		
		if( activity.userPresets != null) {
			//add the userPresets to the listview
			for(int i=activity.presetNames.length; i<activity.presetNames.length+activity.userPresets.length; ++i) {
				// User rows continue numbering after the built-ins: with 5 built-ins and 2 user
				// presets the tags are 5 and 6, and userPresets[i - 5] gives each name.
				LinearLayout grid = new LinearLayout(activity);
				
				grid.setTag(Integer.valueOf(i));
				
				grid.setOnClickListener(activity.presetRowClickListener);
				
				//create the preset check box
				LinearLayout checkLayout = new LinearLayout(activity);
				checkLayout.setLayoutParams(activity.checkParams);
								
				//create the check box
				ImageView check = new ImageView(activity);
				check.setLayoutParams(activity.imageParams);
				
				//check if preset is selected
				if(activity.currentPreset.equals(activity.
						userPresets[i-activity.presetNames.length]))
					check.setImageResource(R.drawable.custom_radiobutton_selection);
				else
					check.setImageResource(R.drawable.custom_radiobutton);
				
				LinearLayout spaceLayout = new LinearLayout(activity);
				spaceLayout.setLayoutParams(activity.spacerParams);
				
				//add preset name
				TextView label = new TextView(activity);
				label.setGravity(Gravity.CENTER_VERTICAL);
				label.setText(""+activity.userPresets[i-activity.presetNames.length] + "   ");
				label.setTextSize(18);
				label.setTextColor(0xffc1c1c1);
				label.setLayoutParams(activity.labelParams);
				
				//add data to the grid
				grid.addView(checkLayout);
				grid.addView(check);
				grid.addView(spaceLayout);
				grid.addView(label);
				
				//add the grid to the listview
				activity.listLayout.addView(grid);
			}
		}
	}

	public void onServiceDisconnected(ComponentName name) {
		// Only the handle is cleared; rows already added stay in the layout.
		activity.playbackService = null;		
	}

}
