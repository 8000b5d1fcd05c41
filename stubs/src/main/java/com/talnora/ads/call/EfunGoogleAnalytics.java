/*
 * Stand-in for the publisher's Google Analytics wrapper (an analytics service): sessions and events
 * are logged under the tag "GoogleAnalytics".
 */
package com.talnora.ads.call;

import android.content.Context;
import android.util.Log;

public class EfunGoogleAnalytics {
	public static void startNewSession(Context context, String trackingId) {
		Log.i("GoogleAnalytics", "session " + trackingId);
	}

	public static void trackEvent(String category, String action, String label) {
		Log.i("GoogleAnalytics", category + " " + action + " " + label);
	}

	public static void stopSession() {
		Log.i("GoogleAnalytics", "session end");
	}
}
