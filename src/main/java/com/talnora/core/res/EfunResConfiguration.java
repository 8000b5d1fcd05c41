/*
 * Reads game settings stored as string resources, looking each one up by its resource name through
 * EfunResourceUtil.findStringByName.
 */
package com.talnora.core.res;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * 游戏配置（字符串资源）
 */
public class EfunResConfiguration {

	public static String getGameCode(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunGameCode");
	}

	/** Facebook应用id */
	public static String getApplicationId(Context context) {
		return EfunResourceUtil.findStringByName(context, "efunFacebookApplicationId");
	}
}
