/*
 * Sets the menu background drawable on the view in the first slot of the shared array, which
 * LayoutInflaterFactory fills before posting this task.
 */
package com.maven.etc;

import android.view.View;

import com.maven.sunsetplayer.R;

class MenuBackgroundSetter implements Runnable {

	final LayoutInflaterFactory factory;

	private final View[] views;

	MenuBackgroundSetter(LayoutInflaterFactory factory, View[] views) {
		this.factory = factory;
		this.views = views;
	}

	/**
	 * Sets the option menu item background.
	 */
	@Override
	public void run() {
		views[0].setBackgroundResource(R.drawable.menu_bg);
	}

}
