/*
 * Turns horizontal swipes on a view into track changes. A down event records the start x, and an
 * up event compares the distance travelled with a fifth of the view width: a right swipe clicks
 * previous and a left swipe clicks next. Touches that start in the bottom quarter are ignored.
 */
package com.maven.sunsetplayer;

import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener {
	final ControllerActivity controller;
	float startX;
	float endX;
	boolean touchInBottom;

	SwipeTouchListener(ControllerActivity activity) {
		this.controller = activity;
		this.startX = 0;
		this.endX = 0;
		this.touchInBottom = false;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// bottom region 
			if (event.getY() >  ((v.getHeight() * 3) / 4)) {
				this.touchInBottom = true;
			} else {
				this.touchInBottom = false;
				this.startX = event.getX();
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP && !this.touchInBottom) {
			this.endX = event.getX();

			// Example: a view 1000 pixels wide needs more than 200 pixels of travel, so a
			// 250-pixel move to the right clicks previous.
			double threshold = v.getWidth() * 0.2;
			float distance = this.endX - this.startX;

			if (distance > threshold) {
				controller.previousButton.performClick();
			} else if (-distance > threshold) {
				controller.nextButton.performClick();
			}
			// Only a counted up event returns false; downs, moves and bottom-region ups are
			// reported as handled.
			handled = false;
		}
		return handled;
	}
}
