/*
 * Holds one Activity in a static field that is shared across the process and is read and replaced
 * through the two static accessors.
 */
package com.talnora.ads.call;

import android.app.Activity;

/**
 * 广告统计所在的Activity
 */
public class EfunAdsManager {
	private static Activity activity;

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity act) {
		activity = act;
	}
}
