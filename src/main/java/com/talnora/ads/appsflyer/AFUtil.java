/*
 * Static helpers that keep event bookkeeping in the AFSharedPreferencesUtil file. Registration
 * events get one stored flag per caller-supplied key, and the next-day login event gets a saved
 * first time plus its own flag. isTimeSatisfy decides whether a saved time lies inside the window
 * that starts after one day and ends before two.
 */
package com.talnora.ads.appsflyer;

import android.content.Context;
import android.util.Log;

public class AFUtil {
	private static final String TAG = "efunAFLog";

	/*
	 * spKey：AF_FB_REGISTER（facebook账号注册）
	 * AF_MC_REGISTER（MC账号注册）
	 * AF_EFUN_REGISTER
	 * 注册事件状态判断
	 */
	public static boolean getAddRegState(Context mContext, String spKey) {
		// A key that was never written reads as false, which means the event is not yet recorded.
		boolean flag = AFSharedPreferencesUtil.getInstance(mContext)
				.getBooleanSp(spKey, false);
		return flag;
	}

	/*
	 * spKey：AF_FB_REGISTER（facebook账号注册）
	 * AF_MC_REGISTER（MC账号注册）
	 * AF_EFUN_REGISTER
	 * 注册事件状态保存
	 */
	public static void setAddRegState(Context mContext, String spKey,
			boolean flag) {
		AFSharedPreferencesUtil.getInstance(mContext).setBooleanSp(spKey, flag);
	}

	/*
	 * 判断是否满足时间要求
	 */
	public static boolean isTimeSatisfy(Context mContext, long firstTime) {
		// 获取系统当前时间
		long currentTime = System.currentTimeMillis();
		long dValue = currentTime - firstTime;
		Log.i(TAG, "time result:" + dValue);
		// Both bounds are exclusive and use long arithmetic, with one day being 86,400,000 ms. A
		// difference of 90,000,000 ms (25 hours) passes. Exactly 86,400,000, or 172,800,000 and
		// above, fails. A firstTime in the future gives a negative difference and also fails.
		return dValue > 1000l * 3600l * 24l && dValue < 1000l * 3600l * 24l * 2;
	}

	/*
	 * 获取记录的时间
	 */
	public static long getNextDayLoginTime(Context mContext) {
		// The default 0 stands for no time saved yet; addNextDayLoginEvent uses that to store the
		// first time.
		long time = AFSharedPreferencesUtil.getInstance(mContext).getLongSp(
				AF_NEXTDAYLOGIN_TIME, 0);
		return time;
	}

	/*
	 * 保存时间
	 */
	public static void setNextDayLoginTime(Context mContext, long time) {
		AFSharedPreferencesUtil.getInstance(mContext).setLongSp(
				AF_NEXTDAYLOGIN_TIME, time);
	}

	private static final String AF_NEXTDAYLOGIN = "af_nextdaylogin";

	public static boolean getNextDayLoginState(Context mContext) {
		boolean flag = AFSharedPreferencesUtil.getInstance(mContext)
				.getBooleanSp(AF_NEXTDAYLOGIN, false);
		return flag;
	}

	public static void setNextDayLoginState(Context mContext, boolean flag) {
		AFSharedPreferencesUtil.getInstance(mContext).setBooleanSp(
				AF_NEXTDAYLOGIN, flag);
	}

	/**
	 * Defined after its first use, which Java allows for static fields.
	 */
	private static final String AF_NEXTDAYLOGIN_TIME = "af_nextdaylogin_time";
}
