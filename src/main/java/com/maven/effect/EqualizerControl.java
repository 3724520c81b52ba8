/*
 * Equalizer operations: get and set the preset and band levels, then apply or commit them for an
 * int result.
 */
package com.maven.effect;

public interface EqualizerControl {
	public int getBandLevel(int band, boolean load);
	public void setPreset(int preset);
	public void setBandLevel(int band, int level);
	public void setBandLevels(int[] levels);
	public int[] getBandLevels(boolean load);
	public int applyParams();
	public int commitChanges(boolean save);
}
