package com.maven.sunsetplayer;

import android.os.Process;
import android.os.RemoteException;

import com.maven.Maven.MavenEffect;

class PlaybackThread extends Thread {
	final PlaybackService service;

	public PlaybackThread(PlaybackService plService) {
		service = plService;
	}

	@Override
	public void run() {
		// Set here, on the playback thread itself.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		if (PlaybackService.wakeLock != null) {
			PlaybackService.wakeLock.acquire();
		}
		service.reachedEnd = false;
		service.mavenEffect.MavenContentProperty(service.decoder.getFrequency(),
				service.decoder.getChannels());
		service.mavenEffect.MavenInit();

		// Fade mode 1 is chosen only when fading is on and pause set fadeRequested; the flag
		// is then cleared.
		if (service.useFadeOut && service.fadeRequested) {
			service.mavenEffect.setFadeSetMode(1, 1);
		} else {
			service.mavenEffect.setFadeSetMode(0, 1);
		}
		service.fadeRequested = false;
		service.decoder.getFrequency();
		service.decoder.getChannels();
		int length = 0;
		// The fade budget starts at one second of the song's decoded audio (frequency x channels x
		// 2 bytes) and drops by the last decoded length on each pass. The loop exits once it
		// reaches zero or below.
		final int fadeBudget = service.decoder.getFrequency() * service.decoder.getChannels() * 2;
		int fadeBytesLeft = fadeBudget;
		int fadeOutOffset = 38;
		while (true) {
			// with fading on, keep decoding until the fade counter runs out
			if (service.isHalted) {
				if (!service.useFadeOut || fadeBytesLeft <= 0
						|| !service.fadeRequested) {
					service.positionSeconds = 0;
					break;
				} else {
					service.mavenEffect.setFadeSetMode(2, 1);
					fadeOutOffset--;
					fadeBytesLeft -= length;
				}
			}
			if (service.isPaused) {
				if (!service.useFadeOut || fadeBytesLeft <= 0
						|| !service.fadeRequested) {
					break;
				} else {
					// Fade init runs only on the first stopped pass, while the budget is still
					// untouched.
					if (fadeBytesLeft == fadeBudget) {
						service.mavenEffect.MavenFadeInit(); 
						fadeOutOffset--;
						fadeBytesLeft -= length;
						service.mavenEffect.setFadeSetMode(2, 1);
					} else {
						fadeOutOffset--;
						fadeBytesLeft -= length;
					}
				}
			}
			if (service.unsupportedCodec) {
				break;
			}
			length = service.decoder.getDecodedShortBuffer(service.pcmLeft,
					288000);
			// sampleSize is half of length, e.g. 4096 gives 2048.
			int sampleSize = length >> 1;
			// -2 ends the loop with the focus-loss flag set, and -10 to -16 mark an unsupported
			// codec. Any other negative continues with length 16.
			if (length < 0) {
				if (length == -2) {
					service.reachedEnd = true;
					break;
				}
				if (length <= -10 && length >= -16) {
					service.unsupportedCodec = true;
					break;
				}
				length = 16;
			}
			if (sampleSize >= 2) {
				if (length == 288000) {
					sampleSize = 16;
				}
				MavenEffect.MavenSoundProcess(service.pcmLeft, sampleSize);
			}
			if (service.audioTrack != null) {
				final int written = service.audioTrack.write(service.pcmLeft, 0,
						sampleSize);
				service.samplesWritten += written;
			}
			// start the track once enough data is buffered
			if (!service.outputStarted && service.samplesWritten >= service.bufferSize * 2) {
				service.audioTrack.play();
				service.outputStarted = true;
				service.handler
						.sendEmptyMessage(11);
			}
			service.positionSeconds = service.decoder.getCurrentPosition();
		}
		service.mavenEffect.MavenFadeInit();
		if (service.isPaused) {
			service.outputStarted = false;
			service.audioTrack.flush();
		} else if (service.unsupportedCodec) {
			service.unsupportedCodec = false;
			service.isHalted = true;
			service.handler.sendEmptyMessage(PlaybackService.MSG_ERROR);
		} else {
			// On a normal end, bufferSize*4 zero samples are written before the track is released.
			final short[] silence = new short[service.bufferSize * 4];
			service.audioTrack.write(silence, 0, silence.length);
			service.outputStarted = false;
			service.decoder.freePacket();
			service.decoder.flushBuffer();
			service.decoder.codecClose();
			if (service.audioTrack != null) {
				service.audioTrack.flush();
				service.audioTrack.stop();
				service.audioTrack.release();
			}
			if (service.reachedEnd) {
				service.moveToNextTrack();
				if (service.canAdvance) {
					try {
						service.binder.play();
					} catch (RemoteException ignored) {
					}
				} else {
					service.notifyChange("com.maven.sunsetplayer.stopplaying");
				}
				service.notifyChange("com.maven.sunsetplayer.metachanged");
			}
		}
		if (PlaybackService.wakeLock != null) {
			PlaybackService.wakeLock.release();
		}
		super.run();
	}
}
