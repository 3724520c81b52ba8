package com.maven.menu;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class HighlightTouchListener implements View.OnTouchListener {
	final PopupMenu menu;
	private final TextView caption;

	HighlightTouchListener(PopupMenu menu, TextView caption) {
		this.menu = menu;
		this.caption = caption;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // Only DOWN, UP and CANCEL change the colour. Returning false leaves the event to the view,
        // so the click listener still fires.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            caption.setTextColor(Color.parseColor(menu.highlightColor));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
        	caption.setTextColor(Color.parseColor(menu.captionColor));
        }
		return false;
	}
}
