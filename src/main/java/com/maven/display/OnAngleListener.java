/*
 * Receives each reported dial angle and whether the change was not animated.
 */
package com.maven.display;

public interface OnAngleListener {
	public void onAngleChanged( float angle, boolean touched );
}
