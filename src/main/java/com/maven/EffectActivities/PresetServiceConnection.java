/*
 * Builds the user preset rows of the equalizer preset popup once the playback service binds. It
 * reads the user preset names, the selected userset index and whether preset mode is on, sizes
 * rows from the display, and appends a divider followed by one row per user preset to presetList.
 * Each row shows a small curve of that preset's values and its name, plus a delete button and
 * long-click handler unless it is the active preset or the popup came from a widget. Tags carry
 * presetNames.length + position, which the click listeners turn back into a userPresets slot.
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

import com.maven.display.EQLineCanvasView;
import com.maven.sunsetplayer.R;

class PresetServiceConnection implements ServiceConnection {

	final EQPresetPopupActivity activity;
	
	PresetServiceConnection(EQPresetPopupActivity activity) {
		this.activity = activity;
	}
	
	public void onServiceConnected(ComponentName name, IBinder service) {
		
		activity.playbackService = com.maven.sunsetplayer.PlaybackServiceStub.asInterface(service);	
		
		//get the saved userPresets if present
		try {
			// All service calls share one try block, so a RemoteException at any point stops
			// building and leaves the rows already added in place.
			activity.userPresets = activity.playbackService.getUsersetNames();
			// Compared with the row tags below, which count user presets after the built-in ones,
			// to find the row of the active user preset.
			int idp = activity.playbackService.getEqUsersetIndex();
			boolean profile_status = activity.playbackService.isEqPresetMode();
			
			//set max height/width here
			int screenWidth = activity.display.getWidth();
			int screenHeight = activity.display.getHeight();		
			
			//set the minimum height/width of the layout
			int minWidth;
			int minHeight;
			
			// Same sizing rule as the hotkey screen: an 800 px tall display gives a height of 40
			// and a 480 px wide one a width of 310.
			if(screenHeight >= 800) minHeight = screenHeight/20;
			else minHeight = 40;
			
			if(screenWidth >= 480) minWidth = (screenWidth*31)/48;
			else minWidth = 310;
		
			// With no user preset names, not even the divider is added.
			if( activity.userPresets != null) {
				//add a line between the preset names and user defined names
				LinearLayout.LayoutParams dividerParams = 
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT, 1);
				dividerParams.topMargin = 10;
				dividerParams.bottomMargin = 10;
				dividerParams.rightMargin = 10;
				LinearLayout divider = new LinearLayout(activity);
				divider.setLayoutParams(dividerParams);
				divider.setBackgroundColor(0xffdddddd);
				activity.presetList.addView(divider);
				
				//add the userPresets to the listview
				for(int i=activity.presetNames.length; i<activity.presetNames.length+activity.userPresets.length; ++i) {
					LinearLayout grid = new LinearLayout(activity);
					
					grid.setTag(Integer.valueOf(i));
					grid.setOnClickListener(activity.itemClickListener);
					
					/* 
					 *  No long click on the profile that is currently selected and active,
					 *  and none at all when fromWidget is set
					 */
					if(!( (idp == i) && (profile_status))
							&& !(activity.fromWidget))
						grid.setOnLongClickListener(activity.itemLongClickListener);
					
					
					EQLineCanvasView curve = new EQLineCanvasView(activity);
					
					// Row widths use parts of 31: curve 7, spacer 1, name 14, end spacer 1; with
					// minWidth 310 that is 70, 10, 140 and 10 px, plus a square delete button
					// minHeight wide.
					LinearLayout.LayoutParams curve_params = new LinearLayout.LayoutParams(
							(minWidth * 7)/31,
							minHeight
						);
					curve_params.topMargin = 10;
					curve_params.bottomMargin = 10;
					curve.setLayoutParams(curve_params);
					
					//set preset data
					curve.setOriginalBackground(R.drawable.effect_popup_bg);
					curve.setLineWidth(1);
					curve.setLineColor(0xffffb56b);
					curve.setScreenPreView(true);
					curve.setPointY(activity.playbackService.getUsersetValues(
							activity.userPresets[i-activity.presetNames.length]));
					curve.invalidate();
					
					//spacer between curve
					LinearLayout spaceLayout = new LinearLayout(activity);
					LinearLayout.LayoutParams space_params = 
							new LinearLayout.LayoutParams((minWidth * 1)/31, minHeight);
					space_params.topMargin = 10;
					space_params.bottomMargin = 10;
					spaceLayout.setLayoutParams(space_params);
					
					//add preset name
					LinearLayout.LayoutParams text_params = 
							new LinearLayout.LayoutParams((minWidth * 14)/31, 
									minHeight);
					text_params.topMargin = 10;
					text_params.bottomMargin = 10;
					
					//add preset text information
					TextView label = new TextView(activity);
					label.setSingleLine(true);
					label.setLayoutParams(text_params);
					label.setText(""+activity.userPresets[i-activity.presetNames.length]);
					label.setTextColor(0xff787878); 
					label.setSingleLine(true);
					label.setTextSize(14);
					label.setGravity(Gravity.CENTER_VERTICAL);

					//add a delete button
					LinearLayout.LayoutParams del_params = 
							new LinearLayout.LayoutParams(minHeight, minHeight);
					del_params.topMargin = 10;
					del_params.bottomMargin = 10;
					
					ImageView del_button = new ImageView(activity);
					del_button.setImageResource(R.drawable.selector_eq_delete);
					del_button.setLayoutParams(del_params);
					// The delete button carries the same index as its row, so both the tap and the
					// long-press dialogs open for the same preset.
					del_button.setTag(Integer.valueOf(i));
					del_button.setOnClickListener(activity.deleteClickListener);
					
					LinearLayout spaceEndLayout = new LinearLayout(activity);
					LinearLayout.LayoutParams spaceend_params = 
							new LinearLayout.LayoutParams((minWidth * 1)/31, minHeight);
					spaceend_params.topMargin = 10;
					spaceend_params.bottomMargin = 10;
					spaceEndLayout.setLayoutParams(spaceend_params);
					
					grid.addView(curve);
					grid.addView(spaceLayout);
					grid.addView(label);
					//not showing the delete button when the profile is selected in any way
					if(!( (idp == i) && (profile_status)) && !(activity.fromWidget)) 
						grid.addView(del_button);
					
					// The end spacer is added in both cases, so rows without a delete button end
					// with it directly after the name.
					grid.addView(spaceEndLayout);
					
					activity.presetList.addView(grid);
				}
			}
		}catch(RemoteException e) {}		
	}

	public void onServiceDisconnected(ComponentName name) {
		// Only the handle is cleared; rows already built stay in presetList.
		activity.playbackService = null;		
	}

}
