/*
 * Requests the daily-login reward for a user. The constructor builds the endpoint from the saved
 * base URL and a string resource. The background step posts the uid, a fixed daily_login award
 * type, a platform derived from the stored player area, and the saved game code. On the UI thread
 * the reply is logged and matched as a whole string against result codes rather than parsed as
 * JSON.
 */
package com.talnora.enmulti.game.http.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 发放福利Task
 *
 */
@SuppressLint("NewApi")
public class IPlatMemberRewardTask extends AsyncTask<String, Integer, String> {
	
	private Context context;
	private String uid;
	private String baseUrl;
	private String url;
	
	public IPlatMemberRewardTask(String uid, Context context) {
		this.uid = uid;
		this.context = context;
		
		// The URL is resolved here in the constructor, so the saved base URL and the context's
		// resources must be ready before the task is created.
		baseUrl = LoginInfoSaveUtil.getInstanse().getBaseUrl();
		url = baseUrl + context.getString(EfunResourceUtil
				.findStringIdByName(context, "efun_platform_en_multi_url_member_member_reward"));
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// An empty uid ends the task with a null result, which onPostExecute ignores.
		if (TextUtils.isEmpty(uid)) {
			return result;
		} else {
			// The area is read from local storage and mapped through EfunPlayAreasChoiceUtils to
			// the platform value sent with the request.
			String player_area = EfunDatabase
					.getSimpleString(context, "DATA_PLAYER_AREA", "AREA");
			String platform = EfunPlayAreasChoiceUtils.getPlatform(context, player_area);
			nvps.add(new BasicNameValuePair("uid", uid));
			nvps.add(new BasicNameValuePair("awardType", "daily_login"));
			nvps.add(new BasicNameValuePair("platform", platform));
			nvps.add(new BasicNameValuePair("gameCode", GameToPlatformParamsSaveUtil.getInstanse().getGameCode()));
			result = EfunHttpUtil.efunExecutePostRequest(url, nvps);
		}
		
		
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		// Empty bodies and HTML error pages return before logging, so only real replies are
		// logged.
		if (TextUtils.isEmpty(result)) {
			return;
		} else {
			if (result.contains("<html>")
					|| result.contains("<htm>")) {
				return;
			}
		}
		EfunLogUtil.logI("efun", "result====>" + result);
		if (result.equals("1000")) {
			
		} else if (result.equals("1001")) {
			
		} else if (result.equals("1002")) {
			
		} else if (result.equals("1017")) {
			
		}
	}

}
