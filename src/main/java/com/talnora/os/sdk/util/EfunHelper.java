/*
 * Two static helpers. One adds the stored player area to a user name, and the other turns a
 * server's JSON reply into LoginParameters.
 */
package com.talnora.os.sdk.util;

import android.content.Context;

import com.talnora.core.db.EfunDatabase;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.platform.login.comm.bean.LoginParameters;

import org.json.JSONObject;

public class EfunHelper {

	/** 账号加上玩家所在区域的前缀 */
	public static String getUserName(Context context, String name) {
		// The area is read from stored key AREA on every call, so a changed area takes effect the
		// next time a name is built.
		return EfunPlayAreasChoiceUtils.getUserName(context, name,
				EfunDatabase.getSimpleString(context, "DATA_PLAYER_AREA", "AREA"));
	}

	/** 解析服务器应答{code,message,userid,timestamp,sign}；不是JSON时返回null */
	public static LoginParameters StrToLoginParameters(String response) {
		try {
			JSONObject json = new JSONObject(response);
			LoginParameters params = new LoginParameters();
			// Missing string fields become "", and a missing or non-numeric timestamp or userid
			// becomes 0. For example, {"code":"1000"} gives userId "0" and sign "".
			params.setCode(json.optString("code", ""));
			params.setMessage(json.optString("message", ""));
			params.setSign(json.optString("sign", ""));
			params.setTimestamp(json.optLong("timestamp"));
			params.setUserId(json.optLong("userid"));
			return params;
		} catch (Exception e) {
			return null;
		}
	}
}
