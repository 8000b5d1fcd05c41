/*
 * Picks the login server addresses for the player's stored area.
 */
package com.talnora.core.url;

import android.content.Context;

import com.talnora.core.beans.UrlBean;
import com.talnora.core.db.EfunDatabase;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;

/**
 * 按玩家所在区域取登录服务器地址
 */
public class EfunDynamicUrl {
	public static UrlBean getUrlBean(Context context) {
		// The area is read from the "AREA" key in the "DATA_PLAYER_AREA" store, and the returned
		// array is expected to hold at least three entries.
		String[] urls = EfunPlayAreasChoiceUtils.getBaseOrLoginUrl(context,
				EfunDatabase.getSimpleString(context, "DATA_PLAYER_AREA", "AREA"));
		// Index 1 becomes the preferred URL and index 2 the spare; index 0 is not used here.
		return new UrlBean(urls[1], urls[2]);
	}
}
