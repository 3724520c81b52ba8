package com.maven.InfoClass;

import android.view.View;

import com.maven.sunsetplayer.R;

/**
 * Expands or collapses the apache2 license text and swaps the arrow image. Open state lives in
 * apache2Expanded.
 */
class Apache2ExpandListener implements View.OnClickListener{
	final CompanyInfoActivity activity;

	Apache2ExpandListener(CompanyInfoActivity act){
		activity = act;
	}

	@Override
	public void onClick(View v){
		if(!activity.apache2Expanded){
			activity.apache2LicenseText.setVisibility(View.VISIBLE);
			activity.apache2ArrowImage.setImageResource(R.drawable.companyinfo_expand_on);					
		}	
		else{
			activity.apache2LicenseText.setVisibility(View.GONE);
			activity.apache2ArrowImage.setImageResource(R.drawable.companyinfo_expand_off);									
		}
		// Flipped after the views change, so the next click takes the other branch.
		activity.apache2Expanded=!(activity.apache2Expanded);
	}
}
