/*
 * Keeps navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true stops any further handling.
 */
package com.maven.InfoClass;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CompanyWebViewClient extends WebViewClient{
final CompanyInfoActivity activity;

private CompanyWebViewClient(CompanyInfoActivity act){
	activity = act;
}

@Override
public boolean shouldOverrideUrlLoading(WebView view, String url){
	view.loadUrl(url);
	return true;	
}
}
