/*
 * Gives the display size in pixels, whether the screen is phone-sized and whether the current
 * orientation is portrait.
 */
package com.talnora.core.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与方向
 */
public class EfunScreenUtil {
	/**
	 * The metrics are filled once in the constructor, so each instance is a snapshot of the
	 * display at the time it was created.
	 */
	private final DisplayMetrics metrics = new DisplayMetrics();

	private EfunScreenUtil(Activity activity) {
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	public static EfunScreenUtil getInStance(Activity activity) {
		// Returns a new instance on every call, so a later call picks up the current size after a
		// rotation.
		return new EfunScreenUtil(activity);
	}

	public int getPxWidth() {
		return metrics.widthPixels;
	}

	public int getPxHeight() {
		return metrics.heightPixels;
	}

	/** 手机（小于大屏）或平板 */
	public boolean isPhone(Context context) {
		// The masked size class is compared to LARGE, so NORMAL (2) counts as a phone and LARGE
		// (3) or XLARGE (4) does not.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public boolean isPortrait(Activity activity) {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
}
