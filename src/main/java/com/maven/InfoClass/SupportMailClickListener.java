/*
 * Starts an ACTION_SEND mail to the support address with a fixed subject and body. The body is
 * parsed from HTML into styled text, and the type is set to text/html so that apps which send HTML
 * can accept it.
 */
package com.maven.InfoClass;

import android.content.Intent;
import android.text.Html;
import android.view.View;

class SupportMailClickListener implements View.OnClickListener {
	final CompanyInfoActivity activity;
	
	SupportMailClickListener(CompanyInfoActivity act){
		activity = act;
	}
	@Override
	public void onClick(View v) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_EMAIL, 
				new String[]{"support@mail.example"});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT,
				"the subject");
		emailIntent.putExtra(Intent.EXTRA_TEXT,Html.fromHtml("the content"));
		emailIntent.setType("text/html");
		activity.startActivity(emailIntent);
	}
}
