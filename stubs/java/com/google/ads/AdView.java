// Stand-in for the ad SDK the lock screen uses (com.google.ads, obfuscated names): an ad service is not
// rebuilt here, so this part of it shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** An ad banner that loads no ad: its listener is never told of one, so the default image stays. */
public class AdView extends View {

    private b listener;

    /**
     * Ignores the size and unit id, which the real banner uses to request ads.
     */
    public AdView(Activity activity, f size, String adUnitId) {
        super(activity);
    }

    public void setAdListener(b listener) {
        this.listener = listener;
    }

    /** Load an ad: there is none. */
    public void a(c request) {
    }

    /** Stop loading. */
    public void b() {
    }

    /** Destroy. */
    public void c() {
        listener = null;
    }
}
