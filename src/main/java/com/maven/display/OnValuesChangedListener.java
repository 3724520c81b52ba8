/*
 * Callback receiving an array of values and the index that changed.
 */
package com.maven.display;

public interface OnValuesChangedListener {
	public void onValuesChanged( int[] values, int changedIndex );
}
