/*
 * Loads the list of games offered for customer service and passes it to the caller through a
 * callback that carries no data. doInBackground posts dept and pid plus the fixed values gpId 1
 * and type app. onPostExecute screens the reply, treats code 1002 as a failure with a toast, and
 * otherwise turns gameNameList into GameInfoBean entries that the caller reads later via
 * getGameInfoBeanslist.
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
import com.talnora.enmulti.game.bean.GameInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class IPlatCustomServiceGameTypeTask extends AsyncTask<String, Integer, String>{
	
	private Context context;
	private String url;
	private String dept;
	private String pid;
	private OnCallBack mOnCallBack;
	private ArrayList<GameInfoBean> gameInfoBeanslist;
	
	public IPlatCustomServiceGameTypeTask(Context context,String url,String dept,String pid,OnCallBack mOnCallBack){
		this.dept=dept;
		this.pid=pid;
		this.url=url;
		this.context=context;
		this.mOnCallBack=mOnCallBack;
	}

	@Override
	protected String doInBackground(String... params) {
		String  result =null;
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// dept, url and pid must all be non-empty, or the request is skipped and the null result
		// ends in getGameInfoFail.
		if(TextUtils.isEmpty(dept)||TextUtils.isEmpty(url)||TextUtils.isEmpty(pid)){
			return result;
		}
		postParams.add(new BasicNameValuePair("gpId", "1"));
		postParams.add(new BasicNameValuePair("type", "app"));
		postParams.add(new BasicNameValuePair("dept", dept));
		postParams.add(new BasicNameValuePair("pid", pid));			
		Log.d("efun", "customGameType:"+"/type:app"+"/gp:1"+"/de:"+dept+"/pi:"+pid);
		result =EfunHttpUtil.efunExecutePostRequest(url, postParams);
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(TextUtils.isEmpty(result)){
			mOnCallBack.getGameInfoFail();
			return ;
		}
		if(result.contains("<html>")||result.contains("<htm>")){
			mOnCallBack.getGameInfoFail();
			return ;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);			
			String code = jsonObject.optString("code");	
			// Only 1002 is rejected here. Other codes, including 1001, go on to parse gameNameList
			// and fail only if that array is missing.
			if (code.equals("1002")) {
				Toast.makeText(context, EfunResourceUtil.findStringByName(context, "en_multi_toast_custom_service_gamelist_fail"), Toast.LENGTH_LONG).show();
				mOnCallBack.getGameInfoFail();
				return;
			}
			if(gameInfoBeanslist==null){
				gameInfoBeanslist=new ArrayList<GameInfoBean>();
			}
			JSONArray JsonArr = jsonObject.getJSONArray("gameNameList");						
			for(int i = 0; i < JsonArr.length(); i++) {
				jsonObject = JsonArr.getJSONObject(i);
				String gameCode=jsonObject.optString("gameCode");
                String gameName=jsonObject.optString("gameName");
                // Entries whose name equals either of these two literals are left out, so the
                // returned list can be shorter than the server's array.
                if(gameName.equals("亚欧 efun app")||gameName.equals("亚欧游戏平台")){
                	continue;
                }
                GameInfoBean gameInfoBean=new GameInfoBean(gameCode, gameName);
                gameInfoBeanslist.add(gameInfoBean);		        	
	         }
			
			// Reached only when every element parsed; the listener then reads the list through the
			// getter.
			mOnCallBack.callBack();
		} catch (JSONException e) {
			e.printStackTrace();
			mOnCallBack.getGameInfoFail();
		}
	}
	
	/**
	 * Null if the reply failed before parsing, and empty if every entry was skipped or the array
	 * was empty.
	 */
	public ArrayList<GameInfoBean> getGameInfoBeanslist() {
		return gameInfoBeanslist;
	}
	public interface OnCallBack {
		void callBack();
		void getGameInfoFail();
	}
}
