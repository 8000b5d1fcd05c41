/*
 * Sends an app-install account request for a sub-game and reports the server's verdict through
 * OnAppInstallAccountListener. The constructor gathers everything up front, including the main
 * game code from the parameter-store singleton and the device's MAC, IMEI and Android ID.
 * doInBackground then only posts these fields, and onPostExecute maps the reply to onSuccess or
 * onFail.
 */
package com.talnora.enmulti.game.http.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class IPlatAppInstallAccountTask extends AsyncTask<String, Integer, String>{
	
	private String url;
	private String mainGameCode;
	private String gameCode;//字游戏code
	private String activityCode;//活动id 
	private String userid;//用户id
	private String plateForm;//平台
	private String mac;
	private String imei;
	private String androidid;
	private OnAppInstallAccountListener mOnAppInstallAccountListener;
	
	/**
	 * Runs on the caller's thread. The activity code is derived by appending a fixed suffix, so
	 * gameCode "g1" gives "g1promotion", and a null gameCode gives "nullpromotion" through string
	 * concatenation.
	 */
	public IPlatAppInstallAccountTask(Context context,String url,String gameCode,String userid,OnAppInstallAccountListener mListener){
		this.url=url;
		mainGameCode=GameToPlatformParamsSaveUtil.getInstanse().getGameCode();
		this.gameCode=gameCode;
		activityCode=gameCode+"promotion";
		this.userid=userid;
		plateForm="pf";
		mac=EfunLocalUtil.getLocalMacAddress(context);
		imei=EfunLocalUtil.getLocalImeiAddress(context);
		androidid=EfunLocalUtil.getLocalAndroidId(context);
		this.mOnAppInstallAccountListener=mListener;
		
	}

	@Override
	protected String doInBackground(String... params) {
		String result=null;
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// Without a gameCode or url no request is made, and the null result turns into
		// onFail(null).
		if (TextUtils.isEmpty(gameCode)||TextUtils.isEmpty(url)) {
			return result;
		}
		postParams.add(new BasicNameValuePair("mainGameCode", mainGameCode));
		postParams.add(new BasicNameValuePair("gameCode", gameCode));
		postParams.add(new BasicNameValuePair("activityCode", activityCode));
		postParams.add(new BasicNameValuePair("userid", userid));
		postParams.add(new BasicNameValuePair("plateForm", plateForm));
		postParams.add(new BasicNameValuePair("mac", mac));
		postParams.add(new BasicNameValuePair("imei", imei));
		postParams.add(new BasicNameValuePair("androidid", androidid));
		Log.d("efun", "rech:"+url+"/params:mg:"+mainGameCode+"/g:"+gameCode+"/ac:"+activityCode+"/ui:"+userid+"/pf:"+plateForm+"/mc:"+mac+"/im:"+imei+"/androidid:"+androidid);
		result=EfunHttpUtil.efunExecutePostRequest(url, postParams);
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		if(TextUtils.isEmpty(result)){
				mOnAppInstallAccountListener.onFail(null);
				return ;
		}
		if(result.contains("<html>")||result.contains("<htm>")){
				mOnAppInstallAccountListener.onFail(null);
				return ;
		}
	    // Declared outside the try so the catch can report it. Only the JSONObject constructor can
	    // throw here, and it does so before message is set, so a malformed reply gives
	    // onFail(null).
	    String message=null;
		try {
			JSONObject jsonObject = new JSONObject(result);
		    String code=jsonObject.optString("code");
			message=jsonObject.optString("message");
			String params=null;
			// params stays null when the key is absent, so onSuccess may receive null.
			if (jsonObject.has("params")) {
				params=jsonObject.optString("params");
			}
			Log.d("efun", "appAcount:"+code);
			// Any code other than 1000 fails with the server's message, which is an empty string
			// when the reply has none.
			if (code.equals("1000")) {
				mOnAppInstallAccountListener.onSuccess(params);
			}else {
				mOnAppInstallAccountListener.onFail(message);
			}
		} catch (JSONException e) {
			mOnAppInstallAccountListener.onFail(message);
		}
	}

	public interface OnAppInstallAccountListener{
		void onSuccess(String params);
		void onFail(String info);
	}
}
