/*
 * Reacts to a tap on one of the six effect buttons by resetting every button to its unselected
 * image and marking the tapped one. It then shows either the effect knobs or the EQ band editor,
 * sets effectIndex and asks the activity to redraw the knobs. The bass, depth and treble listeners
 * switch on the index set here to pick a setter, so the numbering in both places must stay the
 * same.
 */
package com.maven.EffectActivities;

import android.view.View;

import com.maven.sunsetplayer.R;

/**
 * Handles the six effect buttons and updates the layouts, the depth controls and effectIndex.
 */
class EffectButtonClickListener implements View.OnClickListener {

	EffectButtonClickListener(EffectSettingActivity activity) {
		this.activity = activity;
	}

	final EffectSettingActivity activity;

	@Override
	public void onClick(View v) {
		// Clears every button first so that only the tapped one shows as selected.
		activity.xomeButton.setBackgroundResource(R.drawable.effect_xome_unselected);
		activity.mexButton.setBackgroundResource(R.drawable.effect_mex_unselected);
		activity.liveButton.setBackgroundResource(R.drawable.effect_live_unselected);
		activity.wideButton.setBackgroundResource(R.drawable.effect_wide_unselected);
		activity.eqButton.setBackgroundResource(R.drawable.effect_eq_unselected);
		activity.normalButton.setBackgroundResource(R.drawable.effect_normal_unselected);

		// An unknown view id leaves every button unselected and keeps the previous effectIndex.
		switch (v.getId()) {
		case R.id.ivEffectXome:
			activity.xomeButton.setBackgroundResource(R.drawable.effect_xome_selected);
			// The effect and EQ layouts are toggled as a pair in every case, so exactly one of
			// them is visible.
			activity.effectSettingLayout.setVisibility(View.VISIBLE);
			activity.eqSettingLayout.setVisibility(View.INVISIBLE);

			activity.effectIndex = 0;

			// Shown again here because a previous Normal selection hides them.
			activity.depthJog.setVisibility(View.VISIBLE);
			activity.depthTextLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.ivEffectMex:
			activity.mexButton.setBackgroundResource(R.drawable.effect_mex_selected);
			activity.effectSettingLayout.setVisibility(View.VISIBLE);
			activity.eqSettingLayout.setVisibility(View.INVISIBLE);

			activity.effectIndex = 1;

			activity.depthJog.setVisibility(View.VISIBLE);
			activity.depthTextLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.ivEffectLive:
			activity.liveButton.setBackgroundResource(R.drawable.effect_live_selected);
			activity.effectSettingLayout.setVisibility(View.VISIBLE);
			activity.eqSettingLayout.setVisibility(View.INVISIBLE);

			activity.effectIndex = 2;

			activity.depthJog.setVisibility(View.VISIBLE);
			activity.depthTextLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.ivEffectWide:
			activity.wideButton.setBackgroundResource(R.drawable.effect_wide_selected);
			activity.effectSettingLayout.setVisibility(View.VISIBLE);
			activity.eqSettingLayout.setVisibility(View.INVISIBLE);

			activity.effectIndex = 3;

			activity.depthJog.setVisibility(View.VISIBLE);
			activity.depthTextLayout.setVisibility(View.VISIBLE);
			break;
		// EQ shows the band editor instead of the effect knobs but leaves the depth controls
		// visible.
		case R.id.ivEffectEq:
			activity.eqButton.setBackgroundResource(R.drawable.effect_eq_selected);
			activity.effectSettingLayout.setVisibility(View.INVISIBLE);
			activity.eqSettingLayout.setVisibility(View.VISIBLE);

			// With effectIndex 4 no knob listener sends anything, since none of them has a case
			// for 4.
			activity.effectIndex = 4;

			activity.depthJog.setVisibility(View.VISIBLE);
			activity.depthTextLayout.setVisibility(View.VISIBLE);
			break;
		// Normal has no depth setting, so its depth knob and label are hidden.
		case R.id.ivEffectNormal:
			activity.normalButton.setBackgroundResource(R.drawable.effect_normal_selected);
			activity.effectSettingLayout.setVisibility(View.VISIBLE);
			activity.eqSettingLayout.setVisibility(View.INVISIBLE);

			// The depth listener still has a case for index 5, but with the knob invisible it
			// receives no drags.
			activity.effectIndex = 5;

			activity.depthJog.setVisibility(View.INVISIBLE);
			activity.depthTextLayout.setVisibility(View.INVISIBLE);
			break;
		}
		// Runs after effectIndex is set so the knobs show the values of the new effect.
		activity.refreshJogAngles();
	}
}
