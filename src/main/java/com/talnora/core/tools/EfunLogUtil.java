/*
 * Writes log messages to Android's Log under the tag "efun" unless another tag is given. Debug and
 * info output can be switched off at runtime through two static flags that start on, while
 * warnings and errors are always written. Messages pass through String.valueOf, so a null message
 * logs as the text "null".
 */
package com.talnora.core.tools;

import android.util.Log;

/**
 * SDK日志：debug和info可开关
 */
public class EfunLogUtil {
	private static final String TAG = "efun";
	private static boolean debug = true;
	private static boolean info = true;

	public static void enableDebug(boolean enable) {
		debug = enable;
	}

	public static void enableInfo(boolean enable) {
		info = enable;
	}

	public static void logD(String msg) {
		logD(TAG, msg);
	}

	public static void logD(String tag, String msg) {
		if (debug) Log.d(tag, String.valueOf(msg));
	}

	public static void logI(String msg) {
		logI(TAG, msg);
	}

	public static void logI(String tag, String msg) {
		if (info) Log.i(tag, String.valueOf(msg));
	}

	public static void logW(String msg) {
		Log.w(TAG, String.valueOf(msg));
	}

	public static void logE(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
