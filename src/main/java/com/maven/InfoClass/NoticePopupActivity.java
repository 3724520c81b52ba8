/*
 * Popup that offers to open the market page, with a box to stop asking; its buttons store that
 * choice and return a result to LogoActivity.
 */
package com.maven.InfoClass;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import com.maven.sunsetplayer.R;

public class NoticePopupActivity extends Activity{	
	Button marketButton;
	Button confirmButton;
	CheckBox dontAskAgainBox;

	SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;
	
	@Override
	public void onBackPressed(){
		// The default back handling finishes with result 0, so LogoActivity opens the browser, and
		// the checkbox is not saved.
		super.onBackPressed();
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup_notice);	
		getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
		prefs = getSharedPreferences("AskAgain", 0);
		prefsEditor = prefs.edit();

		marketButton=(Button)findViewById(R.id.btnMarket);
		confirmButton=(Button)findViewById(R.id.btnConfirm);
		dontAskAgainBox=(CheckBox)findViewById(R.id.cbDontAskAgain);
		

		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		marketButton.setOnClickListener(new MarketClickListener(this));

		// Recording the current version here stops LogoActivity from clearing DontAskAgain on the
		// next launch.
		prefsEditor.putString("version_name",getResources().getString(R.string.version_name));
		prefsEditor.commit();
	}
}
