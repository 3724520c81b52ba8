// Stand-in for the ad SDK the lock screen uses (com.google.ads, obfuscated names): an ad service is not
// rebuilt here, so this part of it is only the ad size.
package com.google.ads;

/** Ad size. */
public class f {

    /** The banner size. */
    public static final f a = new f();
}
