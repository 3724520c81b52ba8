/*
 * Opens the track browser in edit mode for the now-playing list when its view is clicked.
 */
package com.maven.sunsetplayer;

import android.content.Intent;
import android.view.View;

import com.maven.list.TrackBrowserActivity;

class TrackBrowserClickListener implements View.OnClickListener { 
	final ControllerActivity activity;

	TrackBrowserClickListener(ControllerActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

		// The intent carries both the edit action and an explicit class; the class decides which
		// activity starts.
		Intent intent = new Intent(Intent.ACTION_EDIT);
		intent.setClass(activity, TrackBrowserActivity.class);
		intent.putExtra("playlist", "nowplaying");
		activity.startActivity(intent);
	}
}
