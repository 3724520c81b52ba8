/*
 * Applies a fixed preset for the currently selected effect. It writes a gain, a Q of zero and a
 * mode value to the service for that effect. It then animates the depth and bass knobs to show the
 * gain and mode. Treble is never set here and always shows 0.
 */
package com.maven.EffectActivities;

import android.os.RemoteException;
import android.view.View;

import com.maven.display.JogShuttleImageView;

class PresetApplyClickListener implements View.OnClickListener {

	PresetApplyClickListener(EffectSettingActivity activity) {
		this.activity = activity;
	}

	final EffectSettingActivity activity;

	@Override
	public void onClick(View v) {
		int bass_value = 10;
		int depth_value = 25;
		int treble_value = 0;

		// Values are assigned before the service calls, so a call that throws still leaves the
		// knobs showing the chosen preset.
		try {
			// Per index, 0 writes gain 13 and mode 10, 1 writes 30 and 15, 2 writes 17 and 15, 3
			// writes 25 and 25, and 5 writes 0 and 0. Any other index, such as 4, writes nothing
			// and sends depth and bass to 0.
			switch (activity.effectIndex) {
			case 0:
				depth_value = 13;
				activity.playbackService.setEffectDGain(depth_value);
				activity.playbackService.setEffectDQ(0);
				activity.playbackService.setEffectDMode(bass_value);
				break;
			case 2:
				depth_value = 17;
				bass_value = 15;
				activity.playbackService.setEffectFGain(depth_value);
				activity.playbackService.setEffectFQ(0);
				activity.playbackService.setEffectFMode(bass_value);
				break;
			case 1:
				depth_value = 30;
				bass_value = 15;
				activity.playbackService.setEffectEGain(depth_value);
				activity.playbackService.setEffectEQ(0);
				activity.playbackService.setEffectEMode(bass_value);
				break;
			case 3:
				bass_value = 25;
				// depth_value keeps its initial 25, so the depth knob matches the gain written
				// here.
				activity.playbackService.setEffectGGain(25);
				activity.playbackService.setEffectGQ(0);
				activity.playbackService.setEffectGMode(bass_value);
				break;
			case 5:
				depth_value = 0;
				bass_value = 0;
				activity.playbackService.setEffectHGain(depth_value);
				activity.playbackService.setEffectHQ(0);
				activity.playbackService.setEffectHMode(bass_value);
				break;
			default:
				depth_value = 0;
				bass_value = 0;
				break;
			}
		} catch (RemoteException e) {
		}

		// Values 0..30 map onto the knob range starting at 315 degrees
		int depth_angle = 315 - (depth_value * 270 / 30);
		// For effect 2, depth 17 gives 315 - 153 = 162 and bass 15 gives 315 - 135 = 180, while
		// treble 0 stays at 315.
		int treble_angle = 315 - (treble_value * 270 / 30);
		int bass_angle = 315 - (bass_value * 270 / 30);

		activity.depthJog.rotateTo(depth_angle, JogShuttleImageView.MODE_ANIMATE);
		activity.trebleJog.rotateTo(treble_angle, JogShuttleImageView.MODE_ANIMATE);
		activity.bassJog.rotateTo(bass_angle, JogShuttleImageView.MODE_ANIMATE);
	}
}
