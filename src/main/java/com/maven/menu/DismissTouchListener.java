/*
 * Closes the owning popup menu on any touch, and returns false so the event stays unconsumed.
 */
package com.maven.menu;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
	final PopupMenu menu;

	DismissTouchListener(PopupMenu menu) {
		this.menu = menu;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		menu.dismiss();
		return false;
	}
}
