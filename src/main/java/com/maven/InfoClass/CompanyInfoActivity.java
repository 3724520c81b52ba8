/*
 * Builds an info screen whose version line, license toggle and two license sections each open or
 * close when touched, plus links that open the homepage and compose a support mail. The views and
 * the four expanded flags are package fields because separate listener classes read and flip them,
 * and the flags start false to match the views hidden here. Opening version or license details
 * moves the parent frame to the top and hides the margin image, and closing them moves it back to
 * the center.
 */
package com.maven.InfoClass;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.maven.sunsetplayer.R;

public class CompanyInfoActivity extends Activity{
	TextView versionInfoView;
	TextView versionDetailView;
	ImageView marginImage;
	ToggleButton licenseToggle;
	LinearLayout licenseDetailsLayout;
	TextView homepageView;
	TextView supportMailView;
	LinearLayout apache2DetailsLayout;
	LinearLayout lgplDetailsLayout;
	ImageView apache2ArrowImage;
	ImageView lgplArrowImage;
	TextView apache2LicenseText;
	TextView lgplLicenseText;
	FrameLayout parentLayout;
	/**
	 * Each flag must match its view's visibility: a listener reads the flag to decide whether to
	 * open or close, then inverts it. Setting a flag without changing the view makes the next
	 * touch do the opposite.
	 */
	boolean versionExpanded=false;
	boolean licenseExpanded=false;
	boolean apache2Expanded=false;
	boolean lgplExpanded=false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to come before setContentView, because Android only accepts window features
		// before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Alpha 0 makes the window background fully transparent.
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

		setContentView(R.layout.company_information);	

		versionInfoView=(TextView)findViewById(R.id.llVersionInfo);
		versionInfoView.setText(getResources().getString(R.string.info_version)+getResources().getString(R.string.version_name));
		licenseToggle=(ToggleButton)findViewById(R.id.llLicenseInfo);
		homepageView=(TextView)findViewById(R.id.llHomepage);
		supportMailView=(TextView)findViewById(R.id.llSupportMail);
		licenseDetailsLayout=(LinearLayout)findViewById(R.id.llLicenseDetails);
		apache2DetailsLayout=(LinearLayout)findViewById(R.id.llLicenseDetailApache2);
		lgplDetailsLayout=(LinearLayout)findViewById(R.id.llLicenseDetailLGPL);
		apache2ArrowImage=(ImageView)findViewById(R.id.btnLicenseInfoApache2);
		lgplArrowImage=(ImageView)findViewById(R.id.btnLicenseInfoLGPL);
		marginImage=(ImageView)findViewById(R.id.llmarginImage);
		parentLayout=(FrameLayout)findViewById(R.id.llInfoparent);

		licenseDetailsLayout.setVisibility(View.GONE);
		versionDetailView=(TextView)findViewById(R.id.tvVersion);
		versionDetailView.setVisibility(View.GONE);
		apache2LicenseText=(TextView)findViewById(R.id.tvLicenseApache2);
		apache2LicenseText.setVisibility(View.GONE);
		lgplLicenseText=(TextView)findViewById(R.id.tvLicenseLGPL);
		lgplLicenseText.setVisibility(View.GONE);

		versionInfoView.setOnClickListener(new VersionClickListener(this));	
		licenseToggle.setOnCheckedChangeListener(new LicenseToggleListener(this));		
		apache2DetailsLayout.setOnClickListener(new Apache2ExpandListener(this));
		lgplDetailsLayout.setOnClickListener(new LgplExpandListener(this));
		homepageView.setOnClickListener(new HomepageClickListener(this));
		supportMailView.setOnClickListener(new SupportMailClickListener(this));
	}

}
