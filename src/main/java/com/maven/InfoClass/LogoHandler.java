/*
 * Consumes message 153 from LogoPlaybackCallback without acting on it, and passes every other
 * message to the default Handler.
 */
package com.maven.InfoClass;

import android.os.Handler;
import android.os.Message;

class LogoHandler extends Handler {
final LogoActivity activity;

LogoHandler(LogoActivity act){
	activity = act;
}

@Override
public void handleMessage(Message msg){
	switch(msg.what){ 
	case 153: 
		break;
	default:
		super.handleMessage(msg);
	break;
	}
}}
