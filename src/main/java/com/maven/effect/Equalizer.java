package com.maven.effect;

import com.maven.InfoClass.SettingsStore;
import com.maven.Maven.MavenEffect;

/**
 * A class that implements an equalizer interface, allowing the user
 * to get and set various frequency band levels. 
 */

public class Equalizer extends AudioEffect implements EqualizerControl {

	public  static final int MIN_LEVEL = 0;
    /**
     * Preset index that selects the custom band values.
     */
    public  static final int PRESET_CUSTOM = 0x000D;

    public static final int MAX_BAND_INDEX = 9;
    

	private final String label = "EQ";			   ///<  Equalizer/Effect label
	private final boolean enabled = false;		   ///<  Equalizer/Effect enabled?
	private final int depth = 4;
    
    private SettingsStore hostDevice = null;

    // Index 0 holds the preset, indexes 1-9 the custom band values.
    // bandChanged marks the values that still have to be written to the host.
    private int[] bandLevels = new int[10];
    private boolean[] bandChanged = new boolean[10];

    /**
     * Band values are loaded only when the stored preset is the custom one; otherwise bands 1 to 9
     * start at 0. All flags start cleared, so nothing is written back until something changes.
     */
    public Equalizer(SettingsStore hostDevice) {
        this.hostDevice = hostDevice;
        bandLevels[0] = hostDevice.getEqIndex();
        if(bandLevels[0] == PRESET_CUSTOM){
	        int[] eqLevels = new int[9];
	        hostDevice.readEqParams(eqLevels);
			for(int i = 1; i <= 9; i++) {
				bandLevels[i] = eqLevels[i - 1];
			}
        }
        for(int i = 0; i <= MAX_BAND_INDEX; i++) {
        	bandChanged[i] = false;
        }
    }
    /**
     * Get the value of a band level; index 0 is the preset.
     * @param band The band index, between 0 and MAX_BAND_INDEX.
     * @param load Load from host.
     * @return The band level.
     */
    @Override
    public int getBandLevel(int band, boolean load) {
    	// With load set, the host value is returned and the cache is left as it is. A band outside
    	// 0 to MAX_BAND_INDEX throws ArrayIndexOutOfBoundsException on the cache access.
    	if(load && hostDevice != null) {
			switch(band){
			case 0:
				return hostDevice.getEqIndex();
			case 1:
				return hostDevice.getEqParam1();
			case 2:
				return hostDevice.getEqParam2();
			case 3:
				return hostDevice.getEqParam3();
			case 4:
				return hostDevice.getEqParam4();
			case 5:
				return hostDevice.getEqParam5();
			case 6:
				return hostDevice.getEqParam6();
			case 7:
				return hostDevice.getEqParam7();
			case 8:
				return hostDevice.getEqParam8();
			case 9:
				return hostDevice.getEqParam9();
			}
    	}
    	return bandLevels[band];
    }
    /**
     * Writes every flagged value to the host and clears its flag. With no host the flags are still
     * cleared, so those changes are not written later.
     */
    public void flushChanges(){
    	for(int i = 0; i < (MAX_BAND_INDEX + 1); i++) {
    		if(bandChanged[i]) {
    			if(hostDevice != null){
					switch(i){
					case 0:
						hostDevice.setEqIndex(bandLevels[0]);
						break;
					case 1:
						hostDevice.setEqParam1(bandLevels[1]);
						break;
					case 2:
						hostDevice.setEqParam2(bandLevels[2]);
						break;
					case 3:
						hostDevice.setEqParam3(bandLevels[3]);
						break;
					case 4:
						hostDevice.setEqParam4(bandLevels[4]);
						break;
					case 5:
						hostDevice.setEqParam5(bandLevels[5]);
						break;
					case 6:
						hostDevice.setEqParam6(bandLevels[6]);
						break;
					case 7:
						hostDevice.setEqParam7(bandLevels[7]);
						break;
					case 8:
						hostDevice.setEqParam8(bandLevels[8]);
						break;
					case 9:
						hostDevice.setEqParam9(bandLevels[9]);
						break;
					}
    			}
    			bandChanged[i] = false;
    		}
    	}
    }
    /**
     * Selects a preset. Selecting the custom preset loads the custom band
     * values from the host, any other preset clears them.
     * @param preset The preset index.
     */
    @Override
    public void setPreset (int preset) {
    	// Selecting the current preset again changes nothing and flags nothing.
    	if(bandLevels[0] != preset) {
    		bandLevels[0] = preset;
    		bandChanged[0] = true;
	    	// Non-custom presets clear the custom band values.
    		if(preset != Equalizer.PRESET_CUSTOM) {
				for(int i = 1; i <= MAX_BAND_INDEX; i++) {
					bandLevels[i] = 0;
					// Flags are cleared too, so the zeroed bands are never written over the host's
					// custom values.
					bandChanged[i] = false;
				}
    		}
    		else if(preset == Equalizer.PRESET_CUSTOM) {
	        	for(int i = 1; i <= MAX_BAND_INDEX; i++) {
	    			switch(i){
	    			case 1:
	    				bandLevels[i] = hostDevice.getEqParam1();
	    				break;
	    			case 2:
	    				bandLevels[i] = hostDevice.getEqParam2();
	    				break;
	    			case 3:
	    				bandLevels[i] = hostDevice.getEqParam3();
	    				break;
	    			case 4:
	    				bandLevels[i] = hostDevice.getEqParam4();
	    				break;
	    			case 5:
	    				bandLevels[i] = hostDevice.getEqParam5();
	    				break;
	    			case 6:
	    				bandLevels[i] = hostDevice.getEqParam6();
	    				break;
	    			case 7:
	    				bandLevels[i] = hostDevice.getEqParam7();
	    				break;
	    			case 8:
	    				bandLevels[i] = hostDevice.getEqParam8();
	    				break;
	    			case 9:
	    				bandLevels[i] = hostDevice.getEqParam9();
	    				break;
	    			}
	            	// Every band is flagged so the next commit sends the reloaded custom values.
	            	bandChanged[i] = true;
	        	}
    		}
    	}
    }
    @Override
    public void setBandLevel(int band, int level) {
    	// Only a real change sets the flag, so repeating a value does not trigger an apply on
    	// commit.
    	if(bandLevels[band] != level) {
    		bandLevels[band] = level;
    		bandChanged[band] = true;
    	}
    }
    /**
     * Sets the values of all equalizer bands.
     * @param levels An array of values to set for each band, including the preset
     * at index 0. Arrays of any other length than MAX_BAND_INDEX + 1 are ignored.
     */
    @Override
    public void setBandLevels (int[] levels) {
    	int length = levels.length;
    	// Index 0 of levels is the preset; it is compared and flagged like the bands.
    	if(length == MAX_BAND_INDEX + 1){
    		for(int i = 0; i < length; i++) {
    			if(bandLevels[i] != levels[i]) {
    				bandLevels[i] = levels[i];
    				bandChanged[i] = true;
    			}
    		}
    	}
    }
    /**
     * Gets the values of all equalizer bands.
     * @param load Load from host.
     * @return An array with the preset at index 0 followed by the band values.
     */
    @Override
    public int[] getBandLevels(boolean load) {
    	if(load && hostDevice != null) {
	    	int[] bandLevelsRead = new int[10];
	    	hostDevice.readEqParams(bandLevelsRead); 
	    	// Our index starts at 1 (skipping the preset, index 0). Shift it by one.
	    	for(int i = MAX_BAND_INDEX - 1; i >= 0; i--) {
	    		bandLevelsRead[i + 1] = bandLevelsRead[i];
	    	}
	    	bandLevelsRead[0] = hostDevice.getEqIndex();
	    	return bandLevelsRead;
    	}
    	// This is the internal array itself. Writes to it change the cache without setting any
    	// flag.
    	return bandLevels;
    }
    /**
     * Send equalizer parameters to the audio subsystem.
     * @return The result of the native call.
     */
    @Override
    public int applyParams() {
    	hostDevice.setCurrentEffectIndex(4);
    	// Bands are narrowed to short, so values outside its range wrap, e.g. 40000 is sent as
    	// -25536.
    	return MavenEffect.MavenEqualizerSetParam(
    		bandLevels[0],
    		(short)bandLevels[1],
    		(short)bandLevels[2],
    		(short)bandLevels[3],
    		(short)bandLevels[4],
    		(short)bandLevels[5],
    		(short)bandLevels[6],
    		(short)bandLevels[7],
    		(short)bandLevels[8],
    		(short)bandLevels[9]);
    }
	/**
	 * Commit equalizer changes to the audio subsystem, so that any modifications are
	 * in effect.
	 * @param save Save to host. 
	 */
    @Override
    public int commitChanges(boolean save) {
    	// Stays 0 when nothing is applied.
    	int result = 0;
    	// Only apply the effect if there's something to apply.
    	if(bandLevels[0] == PRESET_CUSTOM) {
    		// If there are any changes to the bands, apply the effect.
        	for(int i = 1; i < (MAX_BAND_INDEX + 1); i++) {
        		if(bandChanged[i]) {
        			result = applyParams();
        			break;
        		}
        	}
    	}
    	else {
    		// For a non-custom preset, saving always re-applies, even with nothing flagged.
    		if(bandChanged[0] || save) {
    			result = applyParams();
    		}
    	}
    	// Without save, flags stay set, so the same changes are applied again on the next commit.
    	if(save) {
    		for(int i = 0; i < (MAX_BAND_INDEX + 1); i++) {
        		if(bandChanged[i]) {
        			if(hostDevice != null){
						switch(i){
						case 0:
							hostDevice.setEqIndex(bandLevels[0]);
							break;
						case 1:
							hostDevice.setEqParam1(bandLevels[1]);
							break;
						case 2:
							hostDevice.setEqParam2(bandLevels[2]);
							break;
						case 3:
							hostDevice.setEqParam3(bandLevels[3]);
							break;
						case 4:
							hostDevice.setEqParam4(bandLevels[4]);
							break;
						case 5:
							hostDevice.setEqParam5(bandLevels[5]);
							break;
						case 6:
							hostDevice.setEqParam6(bandLevels[6]);
							break;
						case 7:
							hostDevice.setEqParam7(bandLevels[7]);
							break;
						case 8:
							hostDevice.setEqParam8(bandLevels[8]);
							break;
						case 9:
							hostDevice.setEqParam9(bandLevels[9]);
							break;
						}
	    			}
	    			bandChanged[i] = false;
        		}
    		}
    	}
    	return result;
    }
}
