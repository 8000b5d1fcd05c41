/*
 * Saves the install referrer to the private preferences file Efun.db and reads it back, returning
 * defValue when none is stored. commit writes synchronously before saveReferrer returns.
 */
package com.talnora.platform.login.comm.utils;

import android.content.Context;

/**
 * 安装来源（referrer），登录和注册时上报
 */
public class EfunLoginHelper {
	private static final String FILE = "Efun.db";
	private static final String KEY = "EFUN_REFERRER";

	public static void saveReferrer(Context context, String referrer) {
		context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(KEY, referrer).commit();
	}

	public static String takeReferrer(Context context, String defValue) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY, defValue);
	}
}
