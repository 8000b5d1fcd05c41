/*
 * Asks the server whether the recharge button should be enabled, posting the game code, a
 * caller-chosen flag, version, user id, pay source and role level on a background thread. On the
 * UI thread, each run that reaches onPostExecute ends in exactly one listener call. onOpen() fires
 * when the JSON reply's code is "1". onClose() fires for any other code, an empty or null body, an
 * HTML error page or unparsable JSON.
 */
package com.talnora.enmulti.game.http.task;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.http.EfunHttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询充值按钮状态Task
 * 
 */
@SuppressLint("NewApi")
public class IPlatReChargeTask extends AsyncTask<String, Integer, String> {

	private OnReChargeListener mOnReChargeListener;
	private String url;
	private String gameCode;
	private String flag;
	private String versionCode;
	private String userId;
	private String payFrom;
	private String roleLevel;
	
	public IPlatReChargeTask(String url, String gameCode, String flag, String versionCode, String userId, 
			String payFrom, String roleLevel, OnReChargeListener mOnReChargeListener) {
		this.gameCode = gameCode;
		this.url = url;
		this.flag = flag;
		this.versionCode = versionCode;
		this.userId = userId;
		this.payFrom = payFrom;
		this.roleLevel = roleLevel;
		
		this.mOnReChargeListener = mOnReChargeListener;
	
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// Without both gameCode and url no request is sent, and the null result then makes
		// onPostExecute call onClose().
		if ((!TextUtils.isEmpty(gameCode)) && (!TextUtils.isEmpty(url))) {
			nvps.add(new BasicNameValuePair("gameCode", gameCode));
			nvps.add(new BasicNameValuePair("flag", flag));
		    nvps.add(new BasicNameValuePair("versionCode", versionCode));
		    nvps.add(new BasicNameValuePair("userId", userId));
		    nvps.add(new BasicNameValuePair("payFrom", payFrom));
		    nvps.add(new BasicNameValuePair("roleLevel", roleLevel));
		    // Logs the URL and every parameter value before the POST.
		    Log.d("efun", "rech:" + url + "/params:g:" + gameCode+ "/f:" + flag +  "/v:" + versionCode + 
		    		"/u:" + userId + "/pf:" + payFrom + "/rl:" + roleLevel);
			result = EfunHttpUtil.efunExecutePostRequest(url, nvps);
		}

		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	
		if (TextUtils.isEmpty(result)) {
			mOnReChargeListener.onClose();
			return;
		} else {
			if (result.contains("<html>")
					|| result.contains("<htm>")) {
				mOnReChargeListener.onClose();
				return;
			}
		}
		String code = null;
		try {
			JSONObject jsonObject = new JSONObject(result);
			// A missing code gives an empty string from optString, which falls through to
			// onClose(); {"code":"1"} is the only case that opens.
			code = jsonObject.optString("code");
			Log.d("efun", "reCode:" + code);
			if (code.equals("1")) {
		
				mOnReChargeListener.onOpen();
			} else {
				mOnReChargeListener.onClose();
			}
			
		} catch (JSONException e) {
			// Parse errors close the button instead of leaving its state unresolved.
			mOnReChargeListener.onClose();
		} 
	}


	/**
	 * One of these two methods fires for each task that reaches onPostExecute, so the caller
	 * always learns the button state.
	 */
	public interface OnReChargeListener {
		public void onOpen();

		public void onClose();
	}

}
