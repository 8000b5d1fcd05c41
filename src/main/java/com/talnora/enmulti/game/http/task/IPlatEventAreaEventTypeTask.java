/*
 * Posts a single actType parameter to a caller-given URL on a background thread, then parses the
 * JSON reply's actInfo array into GameEventInfoBean objects on the UI thread. The caller supplies
 * an OnCallBack and runs the task. After callBack() fires, it reads the beans through
 * getGameEventInfoBeanslist(); getGameEventInfoFail() reports every failure path instead.
 */
package com.talnora.enmulti.game.http.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.enmulti.game.bean.GameEventInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * activityType Task
 * 
 * */
@SuppressLint("NewApi")
public class IPlatEventAreaEventTypeTask extends AsyncTask<String, Integer, String> {
	private Context context;
	private OnCallBack mOnCallBack;
	private String url;
	private String actType;
	
	private ArrayList<GameEventInfoBean> mGameEventInfoBeansList;

	public IPlatEventAreaEventTypeTask(Context context, String url, String actType, OnCallBack mOnCallBack) {
		this.url = url;
		this.actType = actType;
		this.context = context;
		this.mOnCallBack = mOnCallBack;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		// An empty URL skips the request and returns null, which onPostExecute turns into
		// getGameEventInfoFail().
		if (!TextUtils.isEmpty(url)) {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("actType", actType));
			result = EfunHttpUtil.efunExecutePostRequest(url, nvps);
		}

		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (TextUtils.isEmpty(result)) {

			mOnCallBack.getGameEventInfoFail();
			return;
		} else {
			// A body containing <html> or <htm> is taken as an error page rather than JSON and
			// reported as a failure.
			if (result.contains("<html>")
					|| result.contains("<htm>")) {
				mOnCallBack.getGameEventInfoFail();
				return;
			}
		}
		try {
			
			JSONObject jsonObject = new JSONObject(result);
			
			// The list is created only once the body parses as JSON, so the getter still returns
			// null after an empty, HTML or unparsable reply.
			if (mGameEventInfoBeansList == null) {
				mGameEventInfoBeansList = new ArrayList<GameEventInfoBean>();
			}
			
			// getJSONArray throws when actInfo is missing or not an array, which lands in the
			// catch and the failure callback.
			JSONArray JsonArr = jsonObject.getJSONArray("actInfo");
			
			for (int i = 0;i < JsonArr.length();i++) {	
				
				JSONObject jsonObject1 = JsonArr.getJSONObject(i);
				
				
				// optString yields an empty string for absent keys, so a bean is still built from
				// an entry that lacks some fields.
				String id = jsonObject1.optString("id");
				String fbId = jsonObject1.optString("fbId");
				String gameCode = jsonObject1.optString("gameCode");
				String serverCode = jsonObject1.optString("serverCode");
				String roleName = jsonObject1.optString("roleName");
				String activityCode = jsonObject1.optString("activityCode");
				String address = jsonObject1.optString("address");
				String bindTime = jsonObject1.optString("bindTime");
				String activityName = jsonObject1.optString("activityName");

				GameEventInfoBean mGameEventInfoBean = new GameEventInfoBean(id, fbId, 
						gameCode, serverCode, roleName, activityCode, address, bindTime, activityName);
				

				mGameEventInfoBeansList.add(mGameEventInfoBean);
				
				
			}
			
			 
			
			mOnCallBack.callBack();
		} catch (JSONException e) {
			mOnCallBack.getGameEventInfoFail();
			return;
		}
	}

	public ArrayList<GameEventInfoBean> getGameEventInfoBeanslist() {
		return mGameEventInfoBeansList;
	}
	
	
	public interface OnCallBack {
		public void callBack();
		public void getGameEventInfoFail();
	}

}
