/*
 * Loads the server list for one game in the customer-service flow and signals the caller without
 * passing data. doInBackground posts dept, gameCode and type app. onPostExecute drops empty or
 * HTML replies, shows a toast for codes 1001 and 1002, and otherwise maps each ServerList element
 * to a GameServiceInfoBean. Those entries are held in a list that getGameServiceInfoBeanslist
 * exposes once callBack fires.
 */
package com.talnora.enmulti.game.http.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.bean.GameServiceInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class IPlatCustomServiceServiceTypeTask extends AsyncTask<String, Integer, String> {
	
	private Context context;
	private String url;
	private String dept;
	private String gameCode;
	private OnCallBack mOnCallBack;
	private ArrayList<GameServiceInfoBean> gameServiceInfoBeanslist;
	
	public IPlatCustomServiceServiceTypeTask(Context context,String url,String dept,String gameCode,OnCallBack mOnCallBack){
		this.dept=dept;
		this.gameCode=gameCode;
		this.url=url;
		this.context=context;
		this.mOnCallBack=mOnCallBack;
	}

	@Override
	protected String doInBackground(String... params) {
		String  result =null;
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// dept, url and gameCode must all be non-empty; otherwise nothing is sent and the null
		// result ends in getServiceInfoFail.
		if(TextUtils.isEmpty(dept)||TextUtils.isEmpty(url)||TextUtils.isEmpty(gameCode)){
			return result;
		}
		postParams.add(new BasicNameValuePair("type", "app"));
		postParams.add(new BasicNameValuePair("dept", dept));
		postParams.add(new BasicNameValuePair("gameCode", gameCode));		
		Log.d("efun", "customServer:"+"/type:app"+"/gc:"+gameCode+"/de:"+dept);
		result =EfunHttpUtil.efunExecutePostRequest(url, postParams);
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(TextUtils.isEmpty(result)){
			mOnCallBack.getServiceInfoFail();
			return ;
		}
		if(result.contains("<html>")||result.contains("<htm>")){
			mOnCallBack.getServiceInfoFail();
			return ;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);			
			String code = jsonObject.optString("code");	
			// Other codes fall through to parsing, so success depends on a ServerList array being
			// present rather than on a specific success code.
			if (code.equals("1001")||code.equals("1002")) {
				Toast.makeText(context, EfunResourceUtil.findStringByName(context, "en_multi_toast_custom_service_gameservice_fail"), Toast.LENGTH_LONG).show();
				mOnCallBack.getServiceInfoFail();
				return;
			}
			// Created lazily and only appended to. One AsyncTask instance runs once, so the list
			// holds a single reply.
			if(gameServiceInfoBeanslist==null){
				gameServiceInfoBeanslist=new ArrayList<GameServiceInfoBean>();
			}
			// The key is case-sensitive, so a reply spelling it serverList throws JSONException
			// and reports failure.
			JSONArray JsonArr = jsonObject.getJSONArray("ServerList");						
			for(int i = 0; i < JsonArr.length(); i++) {
				jsonObject = JsonArr.getJSONObject(i);
				String GameDomain=jsonObject.optString("GameDomain");
				String ServerCode=jsonObject.optString("ServerCode");
                String ServerName=jsonObject.optString("ServerName");
                String info=jsonObject.optString("info");
                String status=jsonObject.optString("status");
                // Missing keys in an element become empty strings through optString, so a server
                // entry is kept even if it is partly blank.
                GameServiceInfoBean gameServiceInfoBean=new GameServiceInfoBean(GameDomain, ServerCode, ServerName, info, status);
                gameServiceInfoBeanslist.add(gameServiceInfoBean);
                
                
	         }
			
			mOnCallBack.callBack();
		} catch (JSONException e) {
			e.printStackTrace();
			mOnCallBack.getServiceInfoFail();
		}
	}
	
	/**
	 * Null when parsing never started. It may hold partial results if an element failed mid-loop,
	 * though callBack was not called in that case.
	 */
	public ArrayList<GameServiceInfoBean> getGameServiceInfoBeanslist() {
		return gameServiceInfoBeanslist;
	}
	public interface OnCallBack {
		void callBack();
		void getServiceInfoFail();
	}
}
