/*
 * Shows a splash screen and binds the playback service so album art starts caching. After 1.5
 * seconds StartupRunnable either shows the notice popup or opens the music browser, and the
 * popup's answer comes back through onActivityResult. prefs and prefsEditor share the AskAgain
 * file with NoticePopupActivity, and they are set before the runnable is posted because the
 * runnable reads them.
 */
package com.maven.InfoClass;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.maven.list.MusicBrowserActivity;
import com.maven.sunsetplayer.IPlaybackService;
import com.maven.sunsetplayer.PlaybackService;
import com.maven.sunsetplayer.IAlbumArtCallback;
import com.maven.sunsetplayer.R;

public class LogoActivity extends Activity{
	IPlaybackService playbackService;
	SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;

	private ServiceConnection serviceConnection= new LogoServiceConnection(this);

	
	IAlbumArtCallback playbackListener = new LogoPlaybackCallback(this); 
	Handler handler=new LogoHandler(this);	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 0 is RESULT_CANCELED, which comes from the confirm button or a back press; -1 is
		// RESULT_OK, which comes from the market button. Any other result leaves the splash open.
		switch(resultCode){
		case 0:
			startActivity(new Intent(this, MusicBrowserActivity.class));
			finish();			
			break;

		case -1:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.maven.sunsetplayer"));
			startActivity(intent);
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logo);	

		prefs = getSharedPreferences("AskAgain", 0);
		prefsEditor = prefs.edit();

		// A changed version string clears DontAskAgain, so the popup shows again once for each new
		// version.
		if(!prefs.getString("version_name", "").equals(getResources().getString(R.string.version_name))){
			prefsEditor.putBoolean("DontAskAgain",false);
			prefsEditor.commit();
		}

		final Runnable runnable = new StartupRunnable(this); 
		new Handler().postDelayed( runnable, 1500 );	
		bindService(new Intent(this, PlaybackService.class), serviceConnection, BIND_AUTO_CREATE);

	}
	@Override
	public void onDestroy(){
		super.onDestroy();		
		unbindService(serviceConnection);
	}
}
