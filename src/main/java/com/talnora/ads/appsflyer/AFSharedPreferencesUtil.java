/*
 * Wraps one private SharedPreferences file so callers can read and write single typed values by
 * key. getInstance hands out one lazily built object whose preferences and editor are opened once
 * in the constructor and reused by every getter and setter.
 */
package com.talnora.ads.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

public class AFSharedPreferencesUtil {
	private static final String SP_NAME = "efun_game_af";
	private static AFSharedPreferencesUtil instance = null;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	/**
	 * Builds the object on the first call with that call's context; later calls ignore their
	 * argument and return the same object.
	 */
	public static AFSharedPreferencesUtil getInstance(Context mContext) {
		if (instance == null) {
			instance = new AFSharedPreferencesUtil(mContext);
		}
		return instance;
	}

	/**
	 * sp key:value构造方法初始化
	 * 
	 * @param mContext
	 */
	public AFSharedPreferencesUtil(Context mContext) {
		sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		// One editor is kept for the object's whole life and reused by every setter below.
		editor = sp.edit();
	}

	public void setStringSp(String key, String value) {
		if (null != editor) {
			// commit writes to disk on the calling thread before returning, so a getter called
			// right after sees the new value; the other setters work the same way.
			editor.putString(key, value).commit();
		}
	}

	public String getStringSp(String key) {
		// With no default given, a missing string key reads as empty, a missing boolean as false,
		// and missing int, float and long keys as -1.
		return null != sp ? sp.getString(key, "") : "";
	}

	public String getStringSp(String key, String defValue) {
		return null != sp ? sp.getString(key, defValue) : defValue;
	}

	public void setIntegerSp(String key, int value) {
		if (null != editor) {
			editor.putInt(key, value).commit();
		}
	}

	public int getIntegerSp(String key) {
		return null != sp ? sp.getInt(key, -1) : -1;
	}

	public int getIntegerSp(String key, int defValue) {
		return null != sp ? sp.getInt(key, defValue) : defValue;
	}

	public void setBooleanSp(String key, boolean value) {
		if (null != editor) {
			editor.putBoolean(key, value).commit();
		}
	}

	public boolean getBooleanSp(String key) {
		return null != sp ? sp.getBoolean(key, false) : false;
	}

	public boolean getBooleanSp(String key, boolean defValue) {
		return null != sp ? sp.getBoolean(key, defValue) : defValue;
	}

	public void setFloatSp(String key, float value) {
		if (null != editor) {
			editor.putFloat(key, value).commit();
		}
	}

	public float getFloatSp(String key) {
		return null != sp ? sp.getFloat(key, -1) : -1;
	}

	public float getFloatSp(String key, float defValue) {
		return null != sp ? sp.getFloat(key, defValue) : defValue;
	}

	public void setLongSp(String key, long value) {
		if (null != editor) {
			editor.putLong(key, value).commit();
		}
	}

	public long getLongSp(String key) {
		return null != sp ? sp.getLong(key, -1) : -1;
	}

	public long getLongSp(String key, long defValue) {
		return null != sp ? sp.getLong(key, defValue) : defValue;
	}

}
