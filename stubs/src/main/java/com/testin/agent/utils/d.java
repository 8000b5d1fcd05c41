/*
 * Replacement for the testin crash-report agent (obfuscated SDK, not served by any registry): the agent's settings: report policy (0 send, 1 save), timeout, the app's version.
 */
package com.testin.agent.utils;

import android.content.Context;

public class d {
	public static int x(Context context) {
		return 0;
	}

	public static int A(Context context) {
		return 10000;
	}

	public static String y(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}
}
