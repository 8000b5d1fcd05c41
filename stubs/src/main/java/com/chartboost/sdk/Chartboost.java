/*
 * Stand-in for the Chartboost 3.x ad SDK (an ad service): each call is logged under the tag
 * "Chartboost"; no ad is shown.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static Chartboost shared;

	public static synchronized Chartboost sharedChartboost() {
		if (shared == null) {
			shared = new Chartboost();
		}
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
		Log.i("Chartboost", "onCreate " + appId);
	}

	public void onStart(Activity activity) {
		Log.i("Chartboost", "onStart");
	}

	public void startSession() {
		Log.i("Chartboost", "startSession");
	}

	public void showInterstitial() {
		Log.i("Chartboost", "showInterstitial");
	}

	public void onStop(Activity activity) {
		Log.i("Chartboost", "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.i("Chartboost", "onDestroy");
	}
}
