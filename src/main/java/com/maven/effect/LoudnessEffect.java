/*
 * Holds three values for one effect mode, read at construction from the settings store's Wide
 * depth, treble and bass entries. The setters change only these fields. sendEffect marks effect
 * index 3 as current in the store and passes the three values, in that order, to
 * MavenEffect.selectModeThree.
 */
package com.maven.effect;

import com.maven.InfoClass.SettingsStore;
import com.maven.Maven.MavenEffect;

public class LoudnessEffect extends AudioEffect {
    public static final int TYPE_CODE = 25;
    public static final int MIN_VALUE = 0x0000;
    public static final int MAX_VALUE = 0x0019;
    private SettingsStore device = null;
    private int firstValue = 0;
    private int secondValue = 0;
    private int thirdValue = 0;
    
    /**
     * The store must be non-null, because it is read here and kept for later sends and saves.
     */
    public LoudnessEffect(SettingsStore device){
    	this.device = device;
    	firstValue = device.getWideDepth();
    	secondValue = device.getWideTreble();
    	thirdValue = device.getWideBass();
    }
    public int getFirstValue() {
        return firstValue;
    }
	/**
	 * The effect is sent before saving, and its result is not checked, so save writes the values
	 * back whatever sendEffect returned.
	 */
	public int applyAndSave(boolean save){
		int result = sendEffect();
		if(save){
	    device.setWideDepth(firstValue);
	    device.setWideTreble(secondValue);
	    device.setWideBass(thirdValue);
		}
    	return result;
	}

	public void setFirstValue(int firstValue) {
		this.firstValue = firstValue;
	}

	public int getSecondValue() {
		return secondValue;
	}

	public void setSecondValue(int secondValue) {
		this.secondValue = secondValue;
	}

	public int getThirdValue() {
		return thirdValue;
	}

	public void setThirdValue(int thirdValue) {
		this.thirdValue = thirdValue;
	}
	public int sendEffect() {
		device.setCurrentEffectIndex(3);
		return MavenEffect.selectModeThree(firstValue, secondValue, thirdValue);
	}

}
