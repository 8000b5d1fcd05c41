/*
 * Reads push settings from the private SharedPreferences file efun_push. Each getter returns the
 * caller's default when its key is absent.
 */
package com.talnora.pushnotification.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 推送设置（SharedPreferences "efun_push"）
 */
public class PushSPUtil {
	/**
	 * The file is looked up again on every call, so the getters share no cached field.
	 */
	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences("efun_push", Context.MODE_PRIVATE);
	}

	public static String takePreUrl(Context context, String defValue) {
		return sp(context).getString("preUrl", defValue);
	}

	public static String takeSpareUrl(Context context, String defValue) {
		return sp(context).getString("spareUrl", defValue);
	}

	public static String takeGameCode(Context context, String defValue) {
		return sp(context).getString("gameCode", defValue);
	}

	/**
	 * getLong throws ClassCastException if installTime is stored as another type, such as an int.
	 */
	public static long takeInstallTime(Context context, long defValue) {
		return sp(context).getLong("installTime", defValue);
	}

	public static long takeLastLoginTime(Context context, long defValue) {
		return sp(context).getLong("lastLoginTime", defValue);
	}

	public static int takePullIcon(Context context, int defValue) {
		return sp(context).getInt("pullIcon", defValue);
	}
}
