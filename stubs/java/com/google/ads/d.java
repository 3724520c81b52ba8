// Stand-in for the ad SDK the lock screen uses (com.google.ads, obfuscated names): an ad service is not
// rebuilt here, so this part of it is only the error-code type.
package com.google.ads;

/** Ad error code. */
public class d {
}
