/*
 * Replacement for the testin crash-report agent (obfuscated SDK, not served by any registry): network state and the report server's address (the stand-in server on 127.0.0.1).
 */
package com.testin.agent.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class c {
	public static boolean r(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String S(String path) {
		return System.getProperty("testin.server", "http://127.0.0.1:18080") + path;
	}
}
