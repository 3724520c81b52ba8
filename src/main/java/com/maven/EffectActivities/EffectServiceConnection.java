/*
 * Binds the effect settings screen to the playback service. Once connected, it stores the service
 * interface on the activity and loads either the current EQ preset or the user curve. It then asks
 * which effect is active, highlights that effect's button and shows the matching layout. Finally
 * it turns the depth, treble and bass knobs to the values the service holds for that effect. Every
 * failing remote call is swallowed, so the screen keeps its defaults instead of stopping, and a
 * disconnect clears the shared service field.
 */
package com.maven.EffectActivities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import com.maven.sunsetplayer.R;
import com.maven.sunsetplayer.PlaybackServiceStub;

class EffectServiceConnection implements ServiceConnection {

	EffectServiceConnection(EffectSettingActivity activity) {
		this.activity = activity;
	}

	final EffectSettingActivity activity;

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The service must be stored first, because every step below reaches it through
		// activity.playbackService.
		activity.playbackService = PlaybackServiceStub.asInterface(service);

		try {
			// Preset mode shows the stored preset, otherwise the user's own curve is loaded; if
			// this query throws, neither runs.
			if (activity.playbackService.isEqPresetMode()) {
				activity.refreshCurrentPreset();
			} else {
				activity.loadUsersetCurve();
			}
		} catch (RemoteException e) {
		}

		// Index 5 is the fallback used when getCurrentEffectIndex fails, and it selects the normal
		// effect branch below.
		activity.effectIndex = 5;
		try {
			activity.effectIndex = activity.playbackService.getCurrentEffectIndex();
		} catch (RemoteException e) {
		}

		// Knob values stay 0 unless a branch reads them: index 4 reads none, and a call that
		// throws leaves that value and the later ones at 0.
		int depth_value = 0;
		int treble_value = 0;
		int bass_value = 0;
		try {
			switch (activity.effectIndex) {
			case 0:
				activity.xomeButton
						.setBackgroundResource(R.drawable.effect_xome_selected);
				activity.effectSettingLayout.setVisibility(View.VISIBLE);
				activity.eqSettingLayout.setVisibility(View.INVISIBLE);

				depth_value = activity.playbackService.getEffectDValueA();
				treble_value = activity.playbackService.getEffectDValueB();
				bass_value = activity.playbackService.getEffectDValueC();
				break;
			case 1:
				activity.mexButton
						.setBackgroundResource(R.drawable.effect_mex_selected);
				activity.effectSettingLayout.setVisibility(View.VISIBLE);
				activity.eqSettingLayout.setVisibility(View.INVISIBLE);

				depth_value = activity.playbackService.getEffectEValueA();
				treble_value = activity.playbackService.getEffectEValueB();
				bass_value = activity.playbackService.getEffectEValueC();
				break;
			case 2:
				activity.liveButton
						.setBackgroundResource(R.drawable.effect_live_selected);
				activity.effectSettingLayout.setVisibility(View.VISIBLE);
				activity.eqSettingLayout.setVisibility(View.INVISIBLE);

				depth_value = activity.playbackService.getEffectFValueA();
				treble_value = activity.playbackService.getEffectFValueB();
				bass_value = activity.playbackService.getEffectFValueC();
				break;
			case 3:
				activity.wideButton
						.setBackgroundResource(R.drawable.effect_wide_selected);
				activity.effectSettingLayout.setVisibility(View.VISIBLE);
				activity.eqSettingLayout.setVisibility(View.INVISIBLE);

				depth_value = activity.playbackService.getEffectGValueA();
				treble_value = activity.playbackService.getEffectGValueB();
				bass_value = activity.playbackService.getEffectGValueC();
				break;
			case 4:
				activity.eqButton
						.setBackgroundResource(R.drawable.effect_eq_selected);
				activity.effectSettingLayout.setVisibility(View.INVISIBLE);
				activity.eqSettingLayout.setVisibility(View.VISIBLE);

				break;
			case 5:
				activity.normalButton
						.setBackgroundResource(R.drawable.effect_normal_selected);
				activity.effectSettingLayout.setVisibility(View.VISIBLE);
				activity.eqSettingLayout.setVisibility(View.INVISIBLE);
				// The normal effect has no depth control, so depth is hidden and forced to 0 while
				// treble and bass come from the H values.
				activity.depthTextLayout.setVisibility(View.INVISIBLE);
				activity.depthJog.setVisibility(View.INVISIBLE);

				depth_value = 0;
				treble_value = activity.playbackService.getEffectHValueB();
				bass_value = activity.playbackService.getEffectHValueC();
				break;
			}
		} catch (RemoteException e) {
		}
		// Maps a value of 0..30 to an angle from 315 down to 45 degrees; for example 10 gives 315
		// - 2700 / 30 = 225 and 30 gives 45.
		int depth_angle = 315 - depth_value * 270 / 30;
		int treble_angle = 315 - treble_value * 270 / 30;
		int bass_angle = 315 - bass_value * 270 / 30;

		// Turns the knobs to the stored values; before the first layout animateTo makes that layout
		// draw them there.
		activity.depthJog.animateTo(depth_angle);
		activity.trebleJog.animateTo(treble_angle);
		activity.bassJog.animateTo(bass_angle);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Cleared when the service goes away, so the stale interface is not kept on the activity.
		activity.playbackService = null;
	}
}
