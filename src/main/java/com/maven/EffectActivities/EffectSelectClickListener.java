package com.maven.EffectActivities;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Click on an effect row. The tag is the effect name string.
 */
class EffectSelectClickListener implements View.OnClickListener {

	final EffectHotkeyActivity activity;
	
	EffectSelectClickListener(EffectHotkeyActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		LinearLayout item = (LinearLayout) v;
		
		String itemName = "" + item.getTag();
		
		//depending on the user selection, assign the applicable values
		try {
			// Tags are compared against the same strings EffectHotkeyServiceConnection passes to
			// createPresetRow. An unmatched tag writes nothing but still broadcasts and finishes.
			if(itemName.equals("XOME-i")) {
				// Each setter gets its own getter's value, so the three stored values do not
				// change.
				activity.playbackService.setXomeFirstValue(activity.playbackService.getXomeFirstValue());
				activity.playbackService.setXomeSecondValue(activity.playbackService.getXomeSecondValue());
				activity.playbackService.setXomeThirdValue(activity.playbackService.getXomeThirdValue());
			}
			
			else if(itemName.equals("MEX(Maestro)")) {
				activity.playbackService.setMexFirstValue(
						activity.playbackService.getMexFirstValue());
				activity.playbackService.setMexSecondValue(
						activity.playbackService.getMexSecondValue());
				activity.playbackService.setMexThirdValue(activity.playbackService.getMexThirdValue());
			}
			
			else if(itemName.equals("LIVE(Reverb)")) {
				activity.playbackService.setLiveFirstValue(activity.playbackService.getLiveFirstValue());
				activity.playbackService.setLiveSecondValue(activity.playbackService.getLiveSecondValue());
				activity.playbackService.setLiveThirdValue(activity.playbackService.getLiveThirdValue());
			}
			
			else if(itemName.equals("WIDE(Expander)")) {
				activity.playbackService.setWideFirstValue(activity.playbackService.getWideFirstValue());
				activity.playbackService.setWideSecondValue(activity.playbackService.getWideSecondValue());
				activity.playbackService.setWideThirdValue(
						activity.playbackService.getWideThirdValue());
			}			
		}catch(RemoteException e) {}
		
		// The result is set and the change broadcast before finish.
		activity.setResult(Activity.RESULT_OK);
		activity.broadcastEffectChange("com.maven.sunsetplayer.effectchanged");
		activity.finish();
	}
	
}
