/*
 * Holds one compile-time boolean switch, set to true.
 */
package com.maven.sunsetplayer;

public final class FeatureFlags {
	public static final boolean ENABLED = true;
}
