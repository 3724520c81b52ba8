/*
 * Runs once after the splash delay: unless DontAskAgain is stored as true, it opens
 * NoticePopupActivity for a result; otherwise it opens the music browser and closes the splash.
 */
package com.maven.InfoClass;

import android.content.Intent;

import com.maven.list.MusicBrowserActivity;

class StartupRunnable implements Runnable{
final LogoActivity activity;

StartupRunnable (LogoActivity act){
	activity = act;						
}

@Override
public void run(){
	if(!activity.prefs.getBoolean("DontAskAgain", false)){
		Intent intent = new Intent();
		intent.setClass(activity, NoticePopupActivity.class);
		activity.startActivityForResult(intent,5500);
	} else{
		Intent intent= new Intent(activity, MusicBrowserActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}

}
