/*
 * Loads the native MavenEffect library and exposes its audio-effect entry points, with Java
 * helpers that pick an effect mode and pass levels to it. attachSettings runs the native
 * initialization and builds six effect objects from a SettingsStore into static fields shared by
 * every instance. currentMode is static too and records the last mode chosen through these
 * helpers.
 */
package com.maven.Maven;

import com.maven.InfoClass.SettingsStore;
import com.maven.effect.BassBoostEffect;
import com.maven.effect.Equalizer;
import com.maven.effect.LoudnessEffect;
import com.maven.effect.ReverbEffect;
import com.maven.effect.SurroundEffect;
import com.maven.effect.VirtualizerEffect;

public class MavenEffect 
{
	static
	{
		// Runs once when the class is first loaded, binding every native method below before any
		// call.
		System.loadLibrary("MavenEffect");
	}

	public static final int MODE_PRIMARY = 0;
	public static final int MODE_EQUALIZER = 4;
	
	public static Equalizer eqEffect = null;
	public static SurroundEffect xomeEffect = null;
	public static BassBoostEffect mexEffect = null;
	public static ReverbEffect liveEffect = null;
	public static LoudnessEffect wideEffect = null;
	public static VirtualizerEffect normalEffect = null;
	
	/**
	 * Starts at 5, the same value as SettingsStore's default effect index; the select helpers set
	 * it to their own number and resetEqualizer sets 4.
	 */
	public static int currentMode = 5;	
	private SettingsStore settings = null;	
	
	public native void MavenInit();
	public native int MavenFadeInit();
	public native int setBalanceMode(int mode);
	public native int setSubVolumeStep(int steps);
	public native int setFadeSetMode(int mode, int value1);
	public native int MavenContentProperty(int mode, int value1);	
	public native static int MavenEffectSetParam(int mode, int param1, int param2, int param3);
	public native static int MavenEqualizerSetParam(int mode, short eqParam1, short eqParam2, short eqParam3, short eqParam4, short eqParam5, short eqParam6, 
												short eqParam7, short eqParam8, short eqParam9);
	public native int setOutputPath(int isHeadphoneConnected);	
	public native static int MavenSoundProcess(short in[], int nSampleLength);
	
	/**
	 * Marks the equalizer as current and sends all nine bands as 0 for the given native mode,
	 * returning the native result.
	 */
	public int resetEqualizer(int mode)
	{
		currentMode = MODE_EQUALIZER;
		return MavenEqualizerSetParam(mode, (short)0, (short)0, (short)0, (short)0, (short)0, (short)0, (short)0, (short)0, (short)0);
	}
	
	public static int selectModeZero(int depth, int treble, int bass)
	{
		currentMode = MODE_PRIMARY; //0		
		
		// Native order is mode, depth, then the other two values reversed from this method's
		// parameters. The other select methods follow the same pattern.
		return MavenEffectSetParam(1, depth, bass, treble);
	}
	
	public static int selectModeOne(int depth, int treble, int bass)
	{
		// Recorded and native mode numbers differ: this records 1 but sends 4, while
		// selectModeZero records 0 and sends 1.
		currentMode = 1;
		
		return MavenEffectSetParam(4, depth, bass, treble);
	}
	
	public static int selectModeTwo(int depth, int treble, int bass)
	{		
		currentMode = 2;
		
		return MavenEffectSetParam(2, depth, bass, treble);
	}
	
	public static int selectModeThree(int depth, int treble, int bass)
	{
		currentMode = 3;
		
		return MavenEffectSetParam(3, depth, bass, treble);
	}
	
	// depth is ignored; the native call always receives 0
	public static int setParamDirect(int depth, int treble, int bass)
	{
		// Bass goes before treble in the native call.
		return MavenEffectSetParam(0, 0, bass, treble);
	}
	
	public void attachSettings(SettingsStore settings)
	{
		// Each call reinitializes the native side and replaces all six static effects, so every
		// holder of these fields sees the new ones.
		MavenInit();
		
		eqEffect = new Equalizer(settings);
		xomeEffect = new SurroundEffect(settings);
		mexEffect = new BassBoostEffect(settings);
		liveEffect = new ReverbEffect(settings);
		wideEffect = new LoudnessEffect(settings);
		normalEffect = new VirtualizerEffect(settings);
		
		this.settings = settings;
	}
}
