/*
 * Opens the homepage address with an ACTION_VIEW intent, so whichever installed app handles web
 * links shows it, started from the info activity.
 */
package com.maven.InfoClass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class HomepageClickListener implements View.OnClickListener {
	final CompanyInfoActivity activity;
	
	HomepageClickListener(CompanyInfoActivity act){
		activity = act;
	}
@Override
public void onClick(View v) {
	Uri uri=Uri.parse("http://homepage.example/");
	Intent intent=new Intent(Intent.ACTION_VIEW, uri);
	activity.startActivity(intent);
}
}
