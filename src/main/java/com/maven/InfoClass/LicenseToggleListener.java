/*
 * Reacts to the license toggle by showing or hiding the license details and moving the info frame
 * between the top and the center.
 */
package com.maven.InfoClass;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

class LicenseToggleListener implements CompoundButton.OnCheckedChangeListener {
	final CompanyInfoActivity activity;
	
	LicenseToggleListener(CompanyInfoActivity act){
		activity = act;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
		if(isChecked){
			// When the version details are open, the frame is already at the top, so only the
			// details are closed; otherwise the frame is moved up here.
			if(activity.versionExpanded){
				activity.versionDetailView.setVisibility(View.GONE);
				activity.versionExpanded=!(activity.versionExpanded);
			}else{
			activity.parentLayout.setLayoutParams(
					new FrameLayout.LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.TOP));
			}
			activity.licenseDetailsLayout.setVisibility(View.VISIBLE);						
			activity.marginImage.setVisibility(View.GONE);
		}else{
			activity.parentLayout.setLayoutParams(
					new FrameLayout.LayoutParams(
							LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.CENTER));
			activity.licenseDetailsLayout.setVisibility(View.GONE);
			activity.marginImage.setVisibility(View.INVISIBLE);
		}
		// This inverts the flag rather than copying isChecked, and it stays in step because the
		// listener only fires when the checked state really changes.
		activity.licenseExpanded=!(activity.licenseExpanded);
	}
}
