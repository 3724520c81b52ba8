package com.maven.InfoClass;

import android.view.View;

import com.maven.sunsetplayer.R;

/**
 * Expands or collapses the LGPL license text and swaps the arrow image. Open state lives in
 * lgplExpanded.
 */
class LgplExpandListener implements View.OnClickListener{
	final CompanyInfoActivity activity;
	
	LgplExpandListener(CompanyInfoActivity act){
		activity = act;		
	}
	
	@Override
	public void onClick(View v){
		if(!activity.lgplExpanded){
			activity.lgplLicenseText.setVisibility(View.VISIBLE);
			activity.lgplArrowImage.setImageResource(R.drawable.companyinfo_expand_on);					
		}	
		else{
			activity.lgplLicenseText.setVisibility(View.GONE);
			activity.lgplArrowImage.setImageResource(R.drawable.companyinfo_expand_off);									
		}
		// Flipped after the views change, so the next click takes the other branch.
		activity.lgplExpanded=!(activity.lgplExpanded);
	}
}
