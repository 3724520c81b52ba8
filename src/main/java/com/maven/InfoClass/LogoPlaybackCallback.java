/*
 * On each album-art notice from the service, posts message 153 to LogoActivity's handler instead
 * of acting directly.
 */
package com.maven.InfoClass;

import com.maven.sunsetplayer.AlbumArtCallbackStub;

class LogoPlaybackCallback extends AlbumArtCallbackStub {
final LogoActivity activity;

LogoPlaybackCallback(LogoActivity act){
	activity = act;
}

@Override
public void notifyAlbumArt(){
	activity.handler.sendMessage(activity.handler.obtainMessage(153));
}
}
