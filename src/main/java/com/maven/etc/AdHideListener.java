package com.maven.etc;

import android.view.View;
import android.widget.ImageView;

/**
 * AdListener that hides the default ad image once an ad is received.
 */
class AdHideListener implements com.google.ads.b {

	// source activity.
	final LockScreenActivity activity;

	private final ImageView adImage;

	/**
	 * Stores the default ad image to hide later.
	 * @param image default ad image.
	 */
	AdHideListener(LockScreenActivity activity, ImageView image) {
		this.activity = activity;
		this.adImage = image;
	}

	@Override
	public void d(com.google.ads.a_2 ad) {
		// do nothing
	}

	@Override
	public void c(com.google.ads.a_2 ad) {
		// do nothing
	}

	@Override
	public void b(com.google.ads.a_2 ad) {
		// do nothing
	}

	/**
	 * Only this callback acts: it hides the default image. The other callbacks, including the one
	 * with an error code, leave it visible.
	 */
	@Override
	public void a(com.google.ads.a_2 ad) {
		adImage.setVisibility(View.GONE);
	}

	@Override
	public void a(com.google.ads.a_2 ad, com.google.ads.d errorCode) {
		// do nothing
	}

}
