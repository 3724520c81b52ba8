/*
 * Handles a tap on an effect row of the hotkey screen by copying one effect's stored A, B and C
 * values into its gain, Q and mode setters on the playback service, chosen by the row's string
 * tag. Afterwards it sets RESULT_OK, broadcasts the effect-changed action and finishes, whether or
 * not a RemoteException occurred.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;

class EffectSelectClickListener implements View.OnClickListener {

	final EffectHotkeyActivity activity;
	
	EffectSelectClickListener(EffectHotkeyActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// Concatenating with "" turns a null tag into the text "null", which matches none of the
		// branches below.
		String itemName = "" + v.getTag();
		
		//depending on the user selection, assign the applicable values
		try {
			// Tags are compared against the same strings EffectHotkeyServiceConnection passes to
			// createEffectRow. An unmatched tag writes nothing but still broadcasts and finishes.
			if(itemName.equals("XOME-i")) {
				// Each getter runs inside its setter's argument, so a RemoteException from any
				// call skips the rest of the branch while setters already called stay applied.
				activity.playbackService.setEffectDGain(activity.playbackService.getEffectDValueA());
				activity.playbackService.setEffectDQ(activity.playbackService.getEffectDValueB());
				activity.playbackService.setEffectDMode(activity.playbackService.getEffectDValueC());
			}
			
			else if(itemName.equals("MEX(Maestro)")) {
				activity.playbackService.setEffectEGain(
						activity.playbackService.getEffectEValueA());
				activity.playbackService.setEffectEQ(
						activity.playbackService.getEffectEValueB());
				activity.playbackService.setEffectEMode(activity.playbackService.getEffectEValueC());
			}
			
			else if(itemName.equals("LIVE(Reverb)")) {
				activity.playbackService.setEffectFGain(activity.playbackService.getEffectFValueA());
				activity.playbackService.setEffectFQ(activity.playbackService.getEffectFValueB());
				activity.playbackService.setEffectFMode(activity.playbackService.getEffectFValueC());
			}
			
			else if(itemName.equals("WIDE(Expander)")) {
				activity.playbackService.setEffectGGain(activity.playbackService.getEffectGValueA());
				activity.playbackService.setEffectGQ(activity.playbackService.getEffectGValueB());
				activity.playbackService.setEffectGMode(
						activity.playbackService.getEffectGValueC());
			}			
		}catch(RemoteException e) {}
		
		activity.setResult(Activity.RESULT_OK);
		activity.broadcastEffectChange("com.maven.sunsetplayer.effectchanged");
		activity.finish();
	}
	
}
