/*
 * Persists an audio player's settings in Android SharedPreferences: volume, play mode, shuffle,
 * song position, nine equalizer bands, per-effect depth, bass and treble levels, and a list of
 * named user equalizer presets. Each setter writes through the one editor taken in the constructor
 * and commits at once, so every call is its own synchronous write. Getters read the preferences
 * directly and fall back to fixed defaults when a key was never written. Arrays are kept as JSON
 * text next to a separate length key that the readers check before parsing. getEqName and
 * getCurrentEffectName turn stored indexes into display names, using the preset list for equalizer
 * indexes past the thirteen built-in ones.
 */
package com.maven.InfoClass;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

public class SettingsStore
{
	SharedPreferences prefs = null;
	/**
	 * Reused for every write; because each setter commits right after its put, no change is left
	 * pending between calls.
	 */
	SharedPreferences.Editor editor = null;
	
	public SettingsStore(SharedPreferences preference)
	{
		prefs = preference;
		editor = prefs.edit();
	}
	
	public void setBgmModeOn(boolean isBgmMode)
	{
		editor.putBoolean("BGMModeOn", isBgmMode);
		// commit blocks until the value is written and returns whether it succeeded; that result
		// is dropped here and in the other setters.
		editor.commit();
	}
	
	public void setPreVolume(int index)
	{
		editor.putInt("preVolume", index);
		editor.commit();
	}
	
	public int getPreVolume()
	{
		return prefs.getInt("preVolume", 7);
	}
	
	public boolean isBgmModeOn()
	{
		return prefs.getBoolean("BGMModeOn", false);
	}
	
	//이퀄라이저 세팅값 관련
	public void setEqIndex(int index)
	{							
		editor.putInt("eqIndex", index);
		editor.commit();	
	}
	
	public void setEqUsersetIndex(int index)
	{	
		editor.putInt("eqUsersetIndex", index);
		editor.commit();					
	}
	
	public int getEqIndex()
	{
		return prefs.getInt("eqIndex", 0);
	}
	
	public int getEqUsersetIndex()
	{
		return prefs.getInt("eqUsersetIndex", 0);
	}
	
	/**
	 * Stores the preset index and then the nine bands through setEqParams, which commits once per
	 * band, so this makes ten separate writes.
	 */
	public void saveEqSetting(int eqIndex, int [] eqParams)
	{				
		setEqIndex(eqIndex);
		setEqParams(eqParams);		
	}
	
	/**
	 * Reads eqParams[0] through eqParams[8] whatever the length, so at least nine entries are
	 * needed; entries past the ninth are ignored.
	 */
	public void setEqParams(int []eqParams)
	{
		setEqParam1(eqParams[0]);
		setEqParam2(eqParams[1]);
		setEqParam3(eqParams[2]);
		setEqParam4(eqParams[3]);
		setEqParam5(eqParams[4]);
		setEqParam6(eqParams[5]);
		setEqParam7(eqParams[6]);
		setEqParam8(eqParams[7]);
		setEqParam9(eqParams[8]);
	}
	
	public void setEqParam1(int eqParam)
	{
		editor.putInt("eqParam1", eqParam);
		editor.commit();
	}
	
	public int getEqParam1()
	{
		return prefs.getInt("eqParam1", 0);
	}
	
	public void setEqParam2(int eqParam)
	{
		editor.putInt("eqParam2", eqParam);
		editor.commit();
	}
	
	public int getEqParam2()
	{
		return prefs.getInt("eqParam2", 0);
	}
	
	public void setEqParam3(int eqParam)
	{
		editor.putInt("eqParam3", eqParam);
		editor.commit();
	}
	
	public int getEqParam3()
	{
		return prefs.getInt("eqParam3", 0);
	}
	
	public void setEqParam4(int eqParam)
	{
		editor.putInt("eqParam4", eqParam);
		editor.commit();
	}
	
	public int getEqParam4()
	{
		return prefs.getInt("eqParam4", 0);
	}
	
	public void setEqParam5(int eqParam)
	{
		editor.putInt("eqParam5", eqParam);
		editor.commit();
	}
	
	public int getEqParam5()
	{
		return prefs.getInt("eqParam5", 0);
	}
	
	public void setEqParam6(int eqParam)
	{
		editor.putInt("eqParam6", eqParam);
		editor.commit();
	}
	
	public int getEqParam6()
	{
		return prefs.getInt("eqParam6", 0);
	}
	
	public void setEqParam7(int eqParam)
	{
		editor.putInt("eqParam7", eqParam);
		editor.commit();
	}
	
	public int getEqParam7()
	{
		return prefs.getInt("eqParam7", 0);
	}
	
	public void setEqParam8(int eqParam)
	{
		editor.putInt("eqParam8", eqParam);
		editor.commit();
	}
	
	public int getEqParam8()
	{
		return prefs.getInt("eqParam8", 0);
	}
	
	public void setEqParam9(int eqParam)
	{
		editor.putInt("eqParam9", eqParam);
		editor.commit();
	}
	
	public int getEqParam9()
	{
		return prefs.getInt("eqParam9", 0);
	}
	
	public void setEqSaved(boolean isEqSaved)
	{
		editor.putBoolean("isEqSaved", isEqSaved);
		editor.commit();
	}
	
	public boolean isEqSaved()
	{
		// Defaults to true, so before anything is saved getEqName does not force the generic user
		// label.
		return prefs.getBoolean("isEqSaved", true);
	}
	
	/**
	 * Fills the caller's array in place, slot i from key eqParam(i+1); for arrays longer than nine
	 * the extra slots read keys no band setter writes and get 0.
	 */
	public void readEqParams(int [] eqParams)
	{
		for(int i = 0; i < eqParams.length; i++)
			eqParams[i] = prefs.getInt("eqParam" + (i + 1), 0);
	}
	
	/**
	 * Same reads as readEqParams, but into a new array of exactly nine.
	 */
	public int[] getEqParams()
	{
		int [] result = new int[9];
		
		for(int i = 0; i < result.length; i++)
			result[i] = prefs.getInt("eqParam" + (i + 1), 0);			
		
		return result;
	}	
	
	public void setPlayMode(int index)
	{
		editor.putInt("playMode", index);		
		editor.commit();
	}
	
	public int getPlayMode()
	{
		int result = prefs.getInt("playMode", 2);
		
		return result;
	}		
	
	public void setShuffle(boolean isShuffle)
	{
		editor.putBoolean("isShuffle", isShuffle);
		editor.commit();
	}
	
	public boolean isShuffle()
	{
		return prefs.getBoolean("isShuffle", false);
	}	
	
	public void setSongIndex(int songIndex)
	{
		editor.putInt("songIndex", songIndex);
		editor.commit();
	}
	
	public int getSongIndex()
	{
		return prefs.getInt("songIndex", 0);
	}	
	
	public boolean isEqualizerOn()
	{
		return prefs.getBoolean("isEqualizerOn", false);
	}
	
	/**
	 * Parses a JSON array under key, as saveUserset writes for a preset's bands, into a nine-slot
	 * array, or returns null when the key is absent. The array exists before parsing, so a
	 * malformed string yields nine zeros and a shorter list leaves trailing zeros, e.g. "[3,4]"
	 * gives {3,4,0,0,0,0,0,0,0}.
	 */
	public int[] getIntArray(String key)
	{		
		String savedString = prefs.getString(key, null);
		int [] result = null;
		
		try
		{
			if(savedString != null)
			{
				result = new int[9];
				JSONArray jsonArray = new JSONArray(savedString);
				
				for(int i = 0; i < jsonArray.length(); i++)				
					result[i] = jsonArray.getInt(i);				
			}
		}
		catch(JSONException jsonException)
		{
			
		}		
		
		return result;
	}
	
	/**
	 * Writes the values as JSON under key and the count under the fixed key "listLength" in one
	 * commit; an empty array removes key, since putString with null acts as remove. The length key
	 * is shared, so saving under a second key replaces the length getLongArray checks for the
	 * first.
	 */
	public void saveLongArray(String key, long [] array)
	{
		JSONArray jsonArray = new JSONArray();
		
		for(int i = 0; i < array.length; i++)		
			jsonArray.put(array[i]);			
		
		if(array.length != 0)		
			editor.putString(key, jsonArray.toString());		
		else
			editor.putString(key, null);		
		
		editor.putInt("listLength", array.length);		
		editor.commit();
	}
	
	public long [] getLongArray(String key)
	{				
		// The result is sized from the stored JSON. Null comes back when that shared length is 0
		// or the key is absent.
		int listLength = prefs.getInt("listLength", 0);
		String savedString = prefs.getString(key, null);
		long [] array = null;
		
		if(listLength != 0)
		{
			// Kept only if the string fails to parse, in which case listLength zeros are returned;
			// a failing element partway leaves the JSON-sized array partly filled.
			long [] loaded = new long[listLength];
			
			if(savedString != null)
			{
				try
				{
					JSONArray jsonArray = new JSONArray(savedString);
					loaded = new long[jsonArray.length()];
					
					for(int i = 0; i < jsonArray.length(); i++)					
						loaded[i] = jsonArray.getLong(i);					
				}
				catch(JSONException jsonException)
				{
					
				}
				
				// Reached even after a parse failure, so a non-null stored string always yields a
				// non-null array.
				array = loaded;
			}
		}				
		
		return array;
	}
	
	public void setCurrentEffectIndex(int index)
	{
		editor.putInt("currentEffectIndex", index);
		editor.commit();
	}
	
	public int getCurrentEffectIndex()
	{
		// Default 5, which getCurrentEffectName shows as "NORMAL".
		return prefs.getInt("currentEffectIndex", 5);
	}
	
	//setXomeDepth, getXomeDepth, setXomeBass, getXomeBass, setXomeTreble, getXomeTreble 
	//setMexDepth, getMexDepth, setMexBass, getMexBass, setMexTreble, getMexTreble
	//setLiveDepth, getLiveDepth, setLiveBass, getLiveBass, setLiveTreble, getLiveTreble
	//setNormalDepth, getNormalDepth, setNormalBass, getNormalBass, setNormalTreble, getNormalTreble
	//setWideDepth, getWideDepth, setWideBass, getWideBass, setWideTreble, getWideTreble
	
	public void setXomeDepth(int value)
	{
		editor.putInt("xomeDepth", value);
		editor.commit();
	}
	
	public int getXomeDepth()
	{
		// Defaults differ per effect: depth 13 and bass 10 here, 30 and 15 for mex, 17 and 15 for
		// live, 25 and 25 for wide, 0 for normal; every treble default is 0.
		return prefs.getInt("xomeDepth", 13);
	}
	
	public void setXomeBass(int value)
	{
		editor.putInt("xomeBass", value);
		editor.commit();
	}
	
	public int getXomeBass()
	{
		return prefs.getInt("xomeBass", 10);
	}
	
	public void setXomeTreble(int value)
	{
		editor.putInt("xomeTreble", value);
		editor.commit();
	}
	
	public int getXomeTreble()
	{
		return prefs.getInt("xomeTreble", 0);
	}
	
	public void setMexDepth(int value)
	{
		editor.putInt("mexDepth", value);
		editor.commit();
	}
	
	public int getMexDepth()
	{
		return prefs.getInt("mexDepth", 30);
	}
	
	public void setMexBass(int value)
	{
		editor.putInt("mexBass", value);
		editor.commit();
	}
	
	public int getMexBass()
	{
		return prefs.getInt("mexBass", 15);
	}
	
	public void setMexTreble(int value)
	{
		editor.putInt("mexTreble", value);
		editor.commit();
	}
	
	public int getMexTreble()
	{
		return prefs.getInt("mexTreble", 0);
	}
	
	public void setLiveBass(int value)
	{
		editor.putInt("liveBass", value);
		editor.commit();
	}
	
	public int getLiveBass()
	{
		return prefs.getInt("liveBass", 15);
	}
	
	public void setLiveDepth(int value)
	{
		editor.putInt("liveDepth", value);
		editor.commit();
	}
	
	public int getLiveDepth()
	{
		return prefs.getInt("liveDepth", 17);
	}
	
	public void setLiveTreble(int value)
	{
		editor.putInt("liveTreble", value);
		editor.commit();
	}
	
	public int getLiveTreble()
	{
		return prefs.getInt("liveTreble", 0);
	}
	
	public void setNormalBass(int value)
	{
		editor.putInt("normalBass", value);
		editor.commit();
	}
	
	public int getNormalBass()
	{
		return prefs.getInt("normalBass", 0);
	}
	
	public void setNormalDepth(int value)
	{
		editor.putInt("normalDepth", value);
		editor.commit();
	}
	
	public int getNormalDepth()
	{
		return prefs.getInt("normalDepth", 0);
	}
	
	public void setNormalTreble(int value)
	{
		editor.putInt("normalTreble", value);
		editor.commit();
	}
	
	public int getNormalTreble()
	{
		return prefs.getInt("normalTreble", 0);
	}
	
	public void setWideBass(int value)
	{
		editor.putInt("wideBass", value);
		editor.commit();
	}
	
	public int getWideBass()
	{
		return prefs.getInt("wideBass", 25);
	}
	
	public void setWideDepth(int value)
	{
		editor.putInt("wideDepth", value);
		editor.commit();
	}
	
	public int getWideDepth()
	{
		return prefs.getInt("wideDepth", 25);
	}
	
	public void setWideTreble(int value)
	{
		editor.putInt("wideTreble", value);
		editor.commit();
	}
	
	public int getWideTreble()
	{
		return prefs.getInt("wideTreble", 0);
	}
	
	/**
	 * Stores the names as JSON under "usersetList" and the count under "usersetListLength" in one
	 * commit; an empty array removes the list key and records 0.
	 */
	public void saveUsersetList(String[] usersetList)
	{
		JSONArray jsonArray = new JSONArray();
		
		for(int i = 0; i < usersetList.length; i++)
			jsonArray.put(usersetList[i]);
		
		if(usersetList.length != 0)
			editor.putString("usersetList", jsonArray.toString());
		else
			editor.putString("usersetList", null);
		
		editor.putInt("usersetListLength", usersetList.length);
		editor.commit();
	}
	
	/**
	 * Returns null when the stored count is 0 or the list string is absent. The array is sized by
	 * the count, not the JSON, so a malformed string returns that many nulls and a shorter JSON
	 * list leaves trailing nulls.
	 */
	public String[] getUsersetList()
	{
		int length = prefs.getInt("usersetListLength", 0);
		String savedString = prefs.getString("usersetList", null);
		String[] strArray = null;
		
		if(length != 0)
		{
			String[] loaded = new String[length];
			
			if(savedString != null)
			{
				try
				{
					JSONArray jsonArray = new JSONArray(savedString);
					
					for(int i = 0; i < jsonArray.length(); i++)
						loaded[i] = jsonArray.getString(i);
				}
				catch(JSONException jsonException)
				{
					
				}
				
				strArray = loaded;
			}
		}
		
		return strArray;
	}
	
	/**
	 * index uses the combined numbering where presets start at 13, so the list position is index -
	 * 13: with names {a, b, c}, index 14 removes b and saves {a, c}. Requires a stored list, since
	 * its length is read directly.
	 */
	public void removeUserset(int index)
	{
		String[] oldUsersetList = getUsersetList();
		String[] newUsersetList = new String[oldUsersetList.length - 1];
		int eqUsersetIndex = index - 13;
		
		for(int i = 0; i < newUsersetList.length; i++)
		{
			if(i < eqUsersetIndex)
				newUsersetList[i] = oldUsersetList[i];
			else
				newUsersetList[i] = oldUsersetList[i + 1];
		}
		
		saveUsersetList(newUsersetList);
		
		// A stored selection above index is moved down by one to follow the shift, e.g. 15 becomes
		// 14 after removing 14; an equal or lower value is left as is.
		int index_temp = getEqUsersetIndex();
		
		if(index_temp > index)
			setEqUsersetIndex(index_temp - 1);		
	}
	
	/**
	 * Appends usersetName to the name list unless an equal name is already there, then stores
	 * eqParams as JSON under the name itself as key, so saving an existing name only replaces its
	 * bands. getIntArray(usersetName) reads them back; empty eqParams removes that key.
	 */
	public void saveUserset(String usersetName, int [] eqParams)
	{
		String[] usersetList = getUsersetList();
		
		if(usersetList != null)
		{
			boolean isContain = false;
			
			for(int i = 0; i < usersetList.length; i++)
			{
				if(usersetList[i].equals(usersetName))
					isContain = true;
			}
			
			if(!isContain)
			{
				String[] usersetListTemp = new String[usersetList.length + 1];
				
				for(int i = 0; i < usersetList.length; i++)				
					usersetListTemp[i] = usersetList[i];
				
				usersetListTemp[usersetListTemp.length - 1] = usersetName;
				saveUsersetList(usersetListTemp);
			}
		}
		else
		{
			// No list stored yet, so the new list holds just this name.
			usersetList = new String[1];
			usersetList[0] = usersetName;
			saveUsersetList(usersetList);
		}
		
		//유저셋 파라메터 저장
		JSONArray jsonArray = new JSONArray();
		
		for(int i = 0; i < eqParams.length; i++)
			jsonArray.put(eqParams[i]);
		
		if(eqParams.length != 0)
			editor.putString(usersetName, jsonArray.toString());
		else
			editor.putString(usersetName, null);
		
		editor.commit();
	}
	
	/**
	 * Indexes 0 to 12 are built-in presets with fixed names; any other value, negative included,
	 * names a user preset.
	 */
	public String getEqName()
	{
		String result;
		int equalizer_index = getEqIndex();
		
		switch(equalizer_index)
		{
			case 0:
				result = "NORMAL";
				break;
			case 1:
				result = "ГОЛОС";
				break;
			case 2:
				result = "SOFTROCK";
				break;
			case 3:
				result = "ДЖАЗ";
				break;
			case 4:
				result = "ПОП";
				break;
			case 5:
				result = "БЛЮЗ";
				break;
			case 6:
				result = "FUNK";
				break;
			case 7:
				result = "CLASSIC";
				break;
			case 8:
				result = "COUNTURY";
				break;
			case 9:
				result = "DANCE";
				break;
			case 10:
				result = "РОК";
				break;
			case 11:
				result = "ХИП-ХОП";
				break;
			case 12:
				result = "R & B";
				break;
			default:
				{
					// A stored selection of 13 or more is shifted down, so 15 picks list entry 2,
					// while smaller values are used as positions directly. A position past the
					// list end, or no list at all, gives the generic "USERSET".
					String[] usersetList = getUsersetList();
					int eqUsersetIndex = getEqUsersetIndex();
					
					if(eqUsersetIndex >= 13)
						eqUsersetIndex -= 13;
					
					if(eqUsersetIndex >= (usersetList != null ? usersetList.length : 0))
						result = "USERSET";
					else
						result = usersetList[eqUsersetIndex];
					
					// An unsaved equalizer state overrides whatever name the list lookup found.
					if(!isEqSaved())
						result = "USERSET";
				}
				break;				
		}
		
		return result;
	}
	
	/**
	 * Indexes 0 to 3 and 5 give fixed labels, 4 defers to getEqName, and any other index returns
	 * the empty string.
	 */
	public String getCurrentEffectName()
	{
		String result = "";
		int currentEffectIndex = getCurrentEffectIndex();
		
		switch(currentEffectIndex)
		{
			case 0:
				result = "XOME-i";
				break;
			case 1:
				result = "MEX";
				break;
			case 2:
				result = "LIVE";
				break;
			case 3:
				result = "WIDE";
				break;
			case 4:
				result = getEqName();
				break;
			case 5:
				result = "NORMAL";
		}
		
		return result;
	}
	
	public void setSubVolumeStep(int value)
	{
		editor.putInt("subVolumeStep", value);
		editor.commit();
	}
	
	public int getSubVolumeStep()
	{
		// Default 54 until a step is saved.
		return prefs.getInt("subVolumeStep", 54);
	}
	
	public void setBalanceStep(int value)
	{
		editor.putInt("balanceStep", value);
		editor.commit();
	}
	
	public int getBalanceStep()
	{
		// Default 30 until a step is saved.
		return prefs.getInt("balanceStep", 30);
	}
}
