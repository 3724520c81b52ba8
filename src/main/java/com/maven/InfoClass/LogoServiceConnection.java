/*
 * Links LogoActivity to the playback service: on connect it stores the interface, registers the
 * album-art callback and asks for all album art to be cached; on disconnect it clears the
 * reference.
 */
package com.maven.InfoClass;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.maven.sunsetplayer.PlaybackServiceStub;

class LogoServiceConnection implements ServiceConnection{
final LogoActivity activity;

LogoServiceConnection(LogoActivity act){
	activity = act;
}

@Override
public void onServiceDisconnected(ComponentName className){
	activity.playbackService = null;
}

@Override
public void onServiceConnected(ComponentName className, IBinder service){
		activity.playbackService= PlaybackServiceStub.asInterface(service);

		// If registering throws, caching is skipped and the trace is only printed.
		try{
			activity.playbackService.registerAlbumArtCallback(activity.playbackListener);
			activity.playbackService.cacheAllAlbumArt();
		} catch(RemoteException e){
			e.printStackTrace();
		}
}

}
