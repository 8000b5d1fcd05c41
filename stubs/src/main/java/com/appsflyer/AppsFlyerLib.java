/*
 * Stand-in for the AppsFlyer attribution SDK (static 2.x API, an ad-tracking service): each call
 * is logged under the tag "AppsFlyer" with what it would send.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
	private static String key = "";
	private static String userId = "";
	private static String currency = "";

	public static void setAppsFlyerKey(String appsFlyerKey) {
		key = appsFlyerKey;
	}

	public static void setAppUserId(String appUserId) {
		userId = appUserId;
	}

	public static void setCurrencyCode(String currencyCode) {
		currency = currencyCode;
	}

	public static void sendTracking(Context context) {
		Log.i("AppsFlyer", "install " + context.getPackageName() + " key=" + key + " user=" + userId + " currency=" + currency);
	}

	public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
		Log.i("AppsFlyer", "event " + eventName + " value=" + eventValue + " user=" + userId);
	}
}
