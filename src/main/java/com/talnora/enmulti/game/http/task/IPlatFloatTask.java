/*
 * Asks the server whether the floating platform button should be shown. A background POST sends
 * the game code, a fixed platformButton flag, version, online platform, pay source and role level,
 * and the UI thread reads the JSON reply's code. Only a code of "1" reaches the listener, via
 * onOpen(). Every other outcome ends without any callback, including a skipped request, an error
 * page or bad JSON.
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
 * 查询Float按钮状态的Task
 *
 */
@SuppressLint("NewApi")
public class IPlatFloatTask extends AsyncTask<String, Integer, String> {
	
	private OnFloatViewListener mOnFloatViewListener;
	private String url;
	private String gameCode;
	private String plateFormOnline;
	private String payFrom;
	private String versionCode;
	private String roleLevel;
	
	
	public IPlatFloatTask(String url, String gameCode, String plateFormOnline, 
			String payFrom, String versionCode, String roleLevel, OnFloatViewListener 
			mOnFloatViewListener) {	
	
		this.gameCode = gameCode;
		this.url = url;
		this.mOnFloatViewListener = mOnFloatViewListener;
		this.plateFormOnline = plateFormOnline;
		this.payFrom = payFrom;
		this.versionCode = versionCode;
		this.roleLevel = roleLevel;

	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		// Both gameCode and url must be non-empty; otherwise no request is made, and the null
		// result ends onPostExecute without a callback.
		if (!TextUtils.isEmpty(gameCode) && !TextUtils.isEmpty(url)) {
			nvps.add(new BasicNameValuePair("gameCode", gameCode));
		    nvps.add(new BasicNameValuePair("flag", "platformButton"));
		    nvps.add(new BasicNameValuePair("versionCode", versionCode));
		    nvps.add(new BasicNameValuePair("plateFormOnline", plateFormOnline));
		    nvps.add(new BasicNameValuePair("payFrom", payFrom));
		    nvps.add(new BasicNameValuePair("roleLevel", roleLevel));
			// Logs the target URL with every parameter value before sending.
			Log.d("efun", "float:" + url + "/params:g:" + gameCode+ "/f:platformButton/v:" + versionCode + "/online:"
					 + plateFormOnline + "/payf:" + payFrom + "/rl:" + roleLevel);
			result = EfunHttpUtil.efunExecutePostRequest(url, nvps);
		}
		
		
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);

		if (TextUtils.isEmpty(result)) {
			return;
		} else {
			if (result.contains("<html>")
					|| result.contains("<htm>")) {
				return;
			}
		}
		String code = null;
		try {
			JSONObject jsonObject = new JSONObject(result);
			// optString returns an empty string when code is absent, so equals never sees null;
			// {"code":"1"} calls onOpen(), while {"code":"0"} does nothing.
			code = jsonObject.optString("code");
			Log.d("efun", "flCode:" + code);
			if (code.equals("1")) {
				mOnFloatViewListener.onOpen();
			}
	
		} catch (JSONException e) {
			e.printStackTrace();
		} 
	}


	/**
	 * Has no closing method, so a hidden button is signalled only by onOpen() never being called.
	 */
	public interface OnFloatViewListener {
		public void onOpen();
	}

}
