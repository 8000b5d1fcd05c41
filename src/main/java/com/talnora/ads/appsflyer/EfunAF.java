/*
 * Sends tracking events through AppsFlyerLib and uses AFUtil's stored flags so each registration
 * key, and the next-day login event, is sent only until its flag is set. addGameTrackingEvent
 * sends any name on every call. The next-day login check needs at least two calls: the first
 * stores the current time, and a later call between one and two days after that sends the event
 * and sets the flag.
 */
package com.talnora.ads.appsflyer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

public class EfunAF {
	private static final String TAG = "efunAFLog";

	private static EfunAF mInstance;

	public static synchronized EfunAF getInstance() {
		if (mInstance == null) {
			mInstance = new EfunAF();
		}
		return mInstance;
	}

	/**
	 * An empty or null key does nothing. Each distinct key has its own flag, so several
	 * registration keys can each send one event.
	 */
	public void addRegisterEvent(Context mContext, String spKey) {
		if (!TextUtils.isEmpty(spKey)) {
			boolean flag = AFUtil.getAddRegState(mContext, spKey);
			if (!flag) {
				sendTrackingWithEvent(mContext, EVENT_REGISTRATION, "");
				// The flag is set only after sending, so a later call with the same key only logs.
				AFUtil.setAddRegState(mContext, spKey, true);
				Log.i(TAG, "addRegisterEvent:add success--" + spKey);
			} else {
				Log.i(TAG, "addRegisterEvent:has been added--" + spKey);
			}
		}
	}

	public static final String EVENT_REGISTRATION = "registration";

	public void addNextDayLoginEvent(Context mContext) {
		boolean flag = AFUtil.getNextDayLoginState(mContext);
		if (!flag) {// 未记录过次日登录事件
			// 判断存储时间的情况
			long getTime = AFUtil.getNextDayLoginTime(mContext);
			// 0 means no time is stored yet. The current time is saved and no event is sent on
			// this call.
			if (getTime == 0) {
				AFUtil.setNextDayLoginTime(mContext, System.currentTimeMillis());
				Log.i(TAG, "addNextDayLoginEvent:first save time success");
				return;
			}
			Log.i(TAG, "addNextDayLoginEvent:time=" + getTime);
			// 时间不为零，则验证时间是否合理
			boolean timeFlag = AFUtil.isTimeSatisfy(mContext, getTime);
			// Outside the window nothing is written and the stored time is not reset. A call after
			// the two-day mark therefore does not send the event either; only a call inside the
			// window does.
			if (timeFlag) {
				sendTrackingWithEvent(mContext, EVENT_NEXTDAYLOGIN, "");
				AFUtil.setNextDayLoginState(mContext, true);
				Log.i(TAG, "addNextDayLoginEvent:add success");
			} else {
				Log.i(TAG, "addNextDayLoginEvent:time not satisfy");
			}
		} else {
			Log.i(TAG, "addNextDayLoginEvent:has been added");
		}
	}

	public static final String EVENT_NEXTDAYLOGIN = "next_day_login";

	public void addGameTrackingEvent(Context mContext, String eventName) {
		sendTrackingWithEvent(mContext, eventName, "");
	}

	/**
	 * Usual track
	 * 
	 * @param mContext
	 * @param eventName
	 * @param value
	 */
	private void sendTrackingWithEvent(Context mContext, String eventName,
			String value) {
		// Every caller in this class passes an empty value, so events carry only their name.
		AppsFlyerLib.sendTrackingWithEvent(mContext, eventName, value);
		Log.i(TAG, "sendTrackingWithEvent:has been complete");
	}

	/*
	 * Sp key
	 * Facebook account registration
	 */
	public static final String AF_FB_REGISTER = "af_fb_register";
	/*
	 * Sp key
	 * MC account registration
	 */
	public static final String AF_MC_REGISTER = "af_mc_register";
	/*
	 * Sp key
	 * EFUN account registration
	 */
	public static final String AF_EFUN_REGISTER = "af_efun_register";
	/*
	 * AF EVENT
	 * Guided over
	 */
	public static final String EVENT_FINISH_GUIDE = "finish_guide";
}
