/*
 * Receives progress changes and the start and end of touch tracking from VerticalSeekBar.
 */
package com.maven.display;

public interface VerticalSeekBarListener {
	void onProgressChanged(VerticalSeekBar seekBar, int progress,
            boolean fromUser);
	void onStartTracking(VerticalSeekBar seekBar);
	void onStopTracking(VerticalSeekBar seekBar);
	
}
