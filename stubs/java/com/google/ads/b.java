// Stand-in for the ad SDK the lock screen uses (com.google.ads, obfuscated names): an ad service is not
// rebuilt here, so this part of it is only the listener type.
package com.google.ads;

/** Ad listener. */
public interface b {

    /** An ad was received. */
    void a(a_2 ad);

    /** No ad, with an error code. */
    void a(a_2 ad, d errorCode);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
