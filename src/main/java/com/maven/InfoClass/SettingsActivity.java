/*
 * Settings screen that sends each checkbox change to the playback service and applies brightness
 * to this window at once. Every listened preference comes through onPreferenceChange, which
 * returns true for the known keys so that the new value is stored. The brightness slider is
 * enabled only while use_brightness is checked, both on start and whenever the box changes.
 */
package com.maven.InfoClass;

import android.os.Bundle;
import android.os.RemoteException;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.maven.list.MediaQueries;
import com.maven.sunsetplayer.R;

public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener{
	Window window;
	SeekBar seekBar;
	BrightnessPreference brightnessPreference;
	TextView unusedTextView;
	CheckBoxPreference autoPauseCheck;
	CheckBoxPreference mediaButtonCheck;
	CheckBoxPreference lockScreenCheck;
	CheckBoxPreference fadeOutCheck;
	CheckBoxPreference brightnessCheck;
	float brightnessValue=0;

	/**
	 * Maps 0 to 100 onto a log curve: 50 gives log10(1.56), about 0.19; 0 gives about 0.025; and
	 * 100 gives about 0.31, all within screenBrightness's range.
	 */
	private float logBrightness(int value){
		double linearValue=(value+106)/(double)100;
		float logBrightnessValue=(float)Math.log10(linearValue);

		return logBrightnessValue;		
	}

	
	@Override
    public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
        
        addPreferencesFromResource(R.xml.setting);
    
        autoPauseCheck=(CheckBoxPreference)findPreference("use_autopause");
        autoPauseCheck.setOnPreferenceChangeListener(this);
        mediaButtonCheck=(CheckBoxPreference)findPreference("use_mediabutton");
        mediaButtonCheck.setOnPreferenceChangeListener(this);
        lockScreenCheck=(CheckBoxPreference)findPreference("use_lockscreen");
        lockScreenCheck.setOnPreferenceChangeListener(this);        
        fadeOutCheck=(CheckBoxPreference)findPreference("use_fadeout");
        fadeOutCheck.setOnPreferenceChangeListener(this);      
        brightnessCheck=(CheckBoxPreference)findPreference("use_brightness");
     brightnessCheck.setOnPreferenceChangeListener(this);

        brightnessPreference=(BrightnessPreference)findPreference("brightness");
        brightnessPreference.setOnPreferenceChangeListener(this);

        // The slider starts disabled unless the stored checkbox is checked.
        if(brightnessCheck.isChecked()){
        	brightnessPreference.setEnabled(true);
        }
        else {
        	brightnessPreference.setEnabled(false);       	
        }        
        // Kept so that onPreferenceChange can change this window's brightness attributes.
        window=getWindow();

        MediaQueries.setupActivity(this);
    }
	
	@Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
 		WindowManager.LayoutParams layout;
 		boolean returnValue=false;
 		int linearValue=100;

        if(preference.getKey().equals("brightness")){
        	// newValue must be an Integer here. BrightnessPreference passes its click counter, so
        	// the first click gives logBrightness(101), about 0.32.
        	linearValue=(int)newValue;

    		layout=window.getAttributes();
    		layout.screenBrightness=logBrightness(linearValue);
    		// setAttributes is what makes the change take effect; editing the returned params
    		// alone is not applied.
    		window.setAttributes(layout);

    		returnValue=true;
        }
        
        else if(preference.getKey().equals("use_brightness")){
    		// A RemoteException is ignored and true is still returned, so the setting is stored
    		// even if the call fails.
    		try{MediaQueries.service.setUseBrightness((boolean)newValue);}catch(RemoteException e){}

    		layout=window.getAttributes();
    		// When enabled, restores the brightness of the stored int, or -1 if none is stored. A
    		// negative screenBrightness makes the window follow the system setting.
    		if((boolean)newValue==true){
    			int storedValue=brightnessPreference.getSharedPreferences().getInt("brightness",-1);
    			layout.screenBrightness=(storedValue<0 ? -1 : logBrightness(storedValue));
    		}
    		else
    			layout.screenBrightness=-1;    				
    		window.setAttributes(layout);    		    		   		
    		
    		// Keeps the slider's enabled state matched to the box.
    		brightnessPreference.setEnabled((boolean)newValue);
    		
    		returnValue=true;
        }
        else if(preference.getKey().equals("use_lockscreen")){
			try{MediaQueries.service.setUseLockScreen((boolean)newValue);}catch(RemoteException e){}
			returnValue=true;
        }
        else if(preference.getKey().equals("use_autopause")){
			try{MediaQueries.service.setUseAutoPause((boolean)newValue);}catch(RemoteException e){}
			returnValue=true;
        }
        else if(preference.getKey().equals("use_mediabutton")){
			try{MediaQueries.service.setUseMediaButton((boolean)newValue);}catch(RemoteException e){}
			returnValue=true;
        }
        else if(preference.getKey().equals("use_fadeout")){
			try{MediaQueries.service.setUseFadeOut((boolean)newValue);}catch(RemoteException e){}
			returnValue=true;
		}
     	
        // Unknown keys return false, which makes the preference reject the change.
        return returnValue;
    }
	
	@Override
	public boolean onPreferenceClick(Preference preference){
        if(preference.getKey().equals("brightness")){
        }
		// Returning false lets the preference's normal click handling continue.
		return false;
	}

}
