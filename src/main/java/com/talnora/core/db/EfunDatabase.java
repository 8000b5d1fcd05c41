/*
 * Reads and writes single string or long values, where each file name selects its own private
 * SharedPreferences store.
 */
package com.talnora.core.db;

import android.content.Context;

/**
 * 简单数据存储：每个file为一个SharedPreferences
 */
public class EfunDatabase {

	public static String getSimpleString(Context context, String file, String key) {
		// A key that was never saved reads back as an empty string here, and as 0 in
		// getSimpleLong.
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
	}

	public static long getSimpleLong(Context context, String file, String key) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getLong(key, 0);
	}

	public static void saveSimpleInfo(Context context, String file, String key, long value) {
		// commit writes synchronously on the calling thread, and its boolean result is dropped.
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
	}

	public static void saveSimpleInfo(Context context, String file, String key, String value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
