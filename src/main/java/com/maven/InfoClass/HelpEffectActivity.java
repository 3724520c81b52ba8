/*
 * Shows the effect help layout without a title bar; both window features are requested before
 * setContentView because Android rejects them afterwards.
 */
package com.maven.InfoClass;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.maven.sunsetplayer.R;

public class HelpEffectActivity extends Activity {	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.effect_help);
    }
}
