package com.maven.EffectActivities;

import android.os.RemoteException;
import android.view.View;

/**
 * Applies a fixed preset to the selected effect and animates the three knobs to match.
 * effectIndex: 0 xome, 1 mex, 2 live, 3 wide, 5 normal.
 */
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

		// If a remote call fails, the knobs still move to the preset values.
		try {
			switch (activity.effectIndex) {
			case 0:
				depth_value = 13;
				activity.playbackService.setXomeDepth(depth_value);
				activity.playbackService.setXomeTreble(0);
				activity.playbackService.setXomeBass(bass_value);
				break;
			case 2:
				depth_value = 17;
				bass_value = 15;
				activity.playbackService.setLiveDepth(depth_value);
				activity.playbackService.setLiveTreble(0);
				activity.playbackService.setLiveBass(bass_value);
				break;
			case 1:
				depth_value = 30;
				bass_value = 15;
				activity.playbackService.setMexDepth(depth_value);
				activity.playbackService.setMexTreble(0);
				activity.playbackService.setMexBass(bass_value);
				break;
			case 3:
				bass_value = 25;
				activity.playbackService.setWideDepth(25);
				activity.playbackService.setWideTreble(0);
				activity.playbackService.setWideBass(bass_value);
				break;
			case 5:
				depth_value = 0;
				bass_value = 0;
				activity.playbackService.setNormalDepth(depth_value);
				activity.playbackService.setNormalTreble(0);
				activity.playbackService.setNormalBass(bass_value);
				break;
			// EQ (4) and unknown indexes send nothing and move depth and bass to 0.
			default:
				depth_value = 0;
				bass_value = 0;
				break;
			}
		} catch (RemoteException e) {
		}

		// Values 0..30 map onto the knob range starting at 315 degrees
		int depth_angle = 315 - (depth_value * 270 / 30);
		// Each value unit is 9 degrees: bass 15 gives 315 - 135 = 180, depth 13 gives 198.
		int treble_angle = 315 - (treble_value * 270 / 30);
		int bass_angle = 315 - (bass_value * 270 / 30);

		activity.depthJog.setAngleAnimated(depth_angle, 1);
		activity.trebleJog.setAngleAnimated(treble_angle, 1);
		activity.bassJog.setAngleAnimated(bass_angle, 1);
	}
}
