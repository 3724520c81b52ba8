/*
 * Connects the volume screen to the playback service. It stores the interface, reads the balance
 * and sub volume steps, and sets each gauge and knob to match. The main knob follows the music
 * stream volume instead. Defaults of 30 and 54 stay in place for any read that fails.
 */
package com.maven.EffectActivities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.maven.sunsetplayer.PlaybackServiceStub;

class VolumeServiceConnection implements ServiceConnection {

	VolumeServiceConnection(VolumeEffectActivity context) {
		activity = context;
	}

	final VolumeEffectActivity activity;

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.service = PlaybackServiceStub.asInterface(service);
		int balance_value = 30;
		int pre_value = 54;

		try {
			balance_value = activity.service.getBalanceMode();
			pre_value = activity.service.getSubVolumeStep();
		} catch (RemoteException e) {
		}

		activity.balanceGauge.setProgress(balance_value);
		// Balance and pre use a 0..60 scale: 30 gives 315 - 135 = 180 and 54 gives 315 - 243 = 72.
		int balance_angle = 315 - balance_value * 270 / 60;
		activity.volumeBalanceJog.animateTo(balance_angle);

		int main_value = activity.audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		activity.mainGauge.setProgress(main_value);
		// Main volume is scaled by the stream's own maximum; with a maximum of 15, volume 5 gives
		// 315 - 90 = 225.
		int main_angle = 315
				- (activity.audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC) * 270 / activity.audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		activity.volumeMainJog.animateTo(main_angle);

		activity.preGauge.setProgress(pre_value);
		int pre_angle = 315 - pre_value * 270 / 60;
		activity.volumePreJog.animateTo(pre_angle);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.service = null;
	}
}
