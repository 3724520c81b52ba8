/*
 * Vertical seek bar that forwards progress refreshes and the start and stop of touch tracking to
 * one VerticalSeekBarListener. Each callback is skipped while no listener is set, and a refresh's
 * force flag is passed on as fromUser.
 */
package com.maven.display;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalSeekBar extends AbsVerticalSeekBar {

	private VerticalSeekBarListener listener;
	
	public VerticalSeekBar(Context context) {
		this(context, null);
	}
	public VerticalSeekBar(Context context, AttributeSet attrs) {
		// Uses the platform seek bar style as the default style.
		this(context, attrs, android.R.attr.seekBarStyle);
	}
	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	void onProgressRefresh(float scale, boolean force) {
		super.onProgressRefresh(scale, force);
		if (listener != null) {
			listener.onProgressChanged(
					this, getProgress(), 
					force);
		}
	}
	@Override
	void onStartTrackingTouch() {
		if (listener != null) {
			listener.onStartTracking(this);
		}
	}
	@Override
	void onStopTrackingTouch() {
		if (listener != null) {
			listener.onStopTracking(this);
		}
	}
	public void setOnSeekBarChangeListener(VerticalSeekBarListener listener) {
        this.listener = listener;
    }
}
