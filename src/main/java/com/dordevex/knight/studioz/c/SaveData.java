/*
 * Keeps progress and settings in static fields and mirrors them to a libGDX Preferences store.
 * load reads each key back, falling back to the field's current value when the key is absent, and
 * save writes every field and flushes. The prefs handle is obtained in a static initializer, so
 * Gdx.app must exist before this class is first used.
 */
package com.dordevex.knight.studioz.c;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class SaveData {
	static Preferences prefs = Gdx.app.getPreferences("superSonicPrefs");


	public static int level = 0;

	public static int highScore = 0;

	public static int coinCount = 0;

	/**
	 * Index 0 is stored under the magnet key, 1 under the shield key and 2 under the dragon key,
	 * in both save and load.
	 */
	public static int[] upgradeLevels = new int[3];

    public static boolean musicOn =true;

  
    
   	public static void save(){
   	    saveInt("level_status", level);
    	saveInt("highScore_status",highScore);
   		saveInt("coinCount_status",coinCount);
   		saveInt("magnetUpgradeLevel_status",upgradeLevels[0]);
   		saveInt("shieldUpgradeLevel_status",upgradeLevels[1]);
   		saveInt("dragonUpgradeLevel_status",upgradeLevels[2]);
   		prefs.putBoolean("music_status",musicOn);
   		prefs.flush();
   	}
       /**
        * Flushes after every single write, so one save flushes once per key plus once more at the
        * end.
        */
       private static void saveInt(String key, int value) {
           prefs.putInteger(key, value);
    	   prefs.flush();
       }
       
   	public static void load(){
   		level = loadInt("level_status", level);
   		highScore = loadInt("highScore_status",highScore);
   		coinCount = loadInt("coinCount_status",coinCount);
   		upgradeLevels[0] = loadInt("magnetUpgradeLevel_status",upgradeLevels[0]);
   		upgradeLevels[1] = loadInt("shieldUpgradeLevel_status",upgradeLevels[1]);
   		upgradeLevels[2] = loadInt("dragonUpgradeLevel_status",upgradeLevels[2]);
   		musicOn = prefs.getBoolean("music_status",musicOn);
   		prefs.flush();
   	}
       private static int loadInt(String key, int defaultValue){
           int value = prefs.getInteger(key, defaultValue);
           prefs.flush();
           return value;
       }
       
   	
}
