/*
 * Saves the checkbox state the same way as the confirm button, but returns result -1, which makes
 * LogoActivity open the market details page and close.
 */
package com.maven.InfoClass;

import android.view.View;

class MarketClickListener implements View.OnClickListener{
	final NoticePopupActivity activity;
	
	MarketClickListener(NoticePopupActivity act){
		activity = act;						
	}
	
@Override
public void onClick(View v){
	activity.prefsEditor.putBoolean("DontAskAgain",activity.dontAskAgainBox.isChecked());
			activity.prefsEditor.commit();
			activity.setResult(-1);
			activity.finish();
		}
}
