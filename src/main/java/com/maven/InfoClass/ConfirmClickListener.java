/*
 * Saves the checkbox state as DontAskAgain and commits it before finishing, then returns result 0,
 * which LogoActivity answers by opening the music browser.
 */
package com.maven.InfoClass;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener{
	final NoticePopupActivity activity;
	
	ConfirmClickListener(NoticePopupActivity act){
		activity = act;
	}
@Override
public void onClick(View v){
	activity.prefsEditor.putBoolean("DontAskAgain",activity.dontAskAgainBox.isChecked());
			activity.prefsEditor.commit();
			activity.setResult(0);
			activity.finish();
		}
}
