/*
 * Keeps one process-wide instance that holds a single boolean flag, read from a private
 * preferences file when the instance is created and written back only when it changes. getInstance
 * returns null until onCreate has run and again after onDestroy.
 */
package com.zentelio.archery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class GamePreferences {
	private static GamePreferences _instance = null;
	private SharedPreferences prefs;

	public static void onCreate(Activity context) {
		// An existing instance is dropped first, so the flag is reread from storage rather than
		// carried over in memory.
		if (_instance != null) onDestroy();
		_instance = new GamePreferences(context);
	}
	
	
	public static void onDestroy() {
		try {
			if (_instance != null) {
				_instance.prefs = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		_instance = null;
	}
	
	public static GamePreferences getInstance() {
		return _instance;
	}
	
	private GamePreferences(Activity context) {
		prefs = context.getSharedPreferences("adsFree", Context.MODE_PRIVATE);
		adsFree = prefs.getBoolean("adsFree", false);
	}
	
	private boolean adsFree = false;
	
	public void setAdsFree(boolean adsFree) {
		if (this.adsFree != adsFree) {
			this.adsFree = adsFree;
			// commit writes synchronously, and the write is skipped when the value is unchanged.
			prefs.edit().putBoolean("adsFree", adsFree).commit();
		}
	}
	
	public boolean getAdsFree() {
		return this.adsFree;
	}
	
	public boolean isAdsFree() {
		return this.adsFree;
	}
}
