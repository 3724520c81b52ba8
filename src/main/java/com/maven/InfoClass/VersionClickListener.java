/*
 * Opens or closes the version details, moving the info frame to the top or back to the center, and
 * flips versionExpanded on each touch.
 */
package com.maven.InfoClass;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

class VersionClickListener implements View.OnClickListener {
	
	final CompanyInfoActivity activity;
	
	VersionClickListener (CompanyInfoActivity act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if(!activity.versionExpanded){
			// Unchecking the license toggle first runs its listener, which recenters the frame, so
			// the top placement has to follow this call.
			activity.licenseToggle.setChecked(false);
			activity.parentLayout.setLayoutParams(
					new FrameLayout.LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.TOP));
			activity.versionDetailView.setVisibility(View.VISIBLE);	
			activity.marginImage.setVisibility(View.GONE);
		} else{
			activity.parentLayout.setLayoutParams(
					new FrameLayout.LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.CENTER));
			activity.versionDetailView.setVisibility(View.GONE);	
			activity.marginImage.setVisibility(View.INVISIBLE);
		}
		activity.versionExpanded=!(activity.versionExpanded);
	}

}
