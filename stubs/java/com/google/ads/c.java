// Stand-in for the ad SDK the lock screen uses (com.google.ads, obfuscated names): an ad service is not
// rebuilt here, so this part of it is only the ad request.
package com.google.ads;

/** Ad request. */
public class c {
}
