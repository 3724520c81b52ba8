/*
 * Pushes edited EQ band values to the playback service. It copies every band into the activity's
 * pointValues and sends the whole array only when some band differs. It then logs the array and
 * always marks the preset label as USERSET.
 */
package com.maven.EffectActivities;

import android.os.RemoteException;
import android.util.Log;

import com.maven.display.OnValuesChangedListener;

class EqBandChangeListener implements OnValuesChangedListener {

	EqBandChangeListener(EffectSettingActivity activity) {
		this.activity = activity;
	}

	final EffectSettingActivity activity;

	@Override
	public void onValuesChanged(int[] values, int updateIndex) {
		boolean bIsChanged = false;

		// values must hold at least pointCount entries; copying continues after a difference is
		// found so pointValues mirrors the view.
		for (int i = 0; i < activity.pointCount; ++i) {
			if (values[i] != activity.pointValues[i]) {
				bIsChanged = true;
			}
			activity.pointValues[i] = values[i];
		}
		if (bIsChanged) {
			try {
				activity.playbackService.setEffectValues(values);
				String str = "";
				for (int i = 0; i < activity.pointCount; i++)
					str = str + values[i] + ", ";
				Log.i("TTTT", "EQ " + str);
			} catch (RemoteException e) {
			}
		}
		activity.eqPresetText.setText("USERSET");
	}
}
