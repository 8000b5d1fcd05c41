/*
 * Fetches a user's game roles for one game and server, then collects them into a list the caller
 * reads after a callback. doInBackground posts uid, game code and server code. onPostExecute
 * rejects empty or HTML replies, shows a toast for codes 1001 and 1002, and otherwise parses the
 * list array into GameRoleInfoBean entries before calling callBack. callBack carries no data, so
 * the listener must fetch the result with getGameRoleInfoBeanslist.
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
import com.talnora.enmulti.game.bean.GameRoleInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class IPlatCustomGameRoleTypeTask extends AsyncTask<String, Integer, String> {
	
	private Context context;
	private String url;
	private String uid;
	private String gameCode;
	private String serverCode;
	private OnCallBack mOnCallBack;
	private ArrayList<GameRoleInfoBean> gameRoleInfoBeanslist;
	
	public IPlatCustomGameRoleTypeTask(Context context,String url,String uid,String gameCode,String serverCode,OnCallBack mOnCallBack){
		this.uid=uid;
		this.gameCode=gameCode;
		this.url=url;
		this.serverCode=serverCode;
		this.context=context;
		this.mOnCallBack=mOnCallBack;
	}

	@Override
	protected String doInBackground(String... params) {
		String  result =null;
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// serverCode is not checked here, so only a missing uid, url or gameCode skips the request
		// and ends in getRoleInfoFail.
		if(TextUtils.isEmpty(uid)||TextUtils.isEmpty(url)||TextUtils.isEmpty(gameCode)){
			return result;
		}
		postParams.add(new BasicNameValuePair("uid", uid));
		postParams.add(new BasicNameValuePair("gameCode", gameCode));
		postParams.add(new BasicNameValuePair("serverCode", serverCode));		
		Log.d("efun", "customRole:"+"/u:"+uid+"/gc:"+gameCode+"/sc:"+serverCode);
		result =EfunHttpUtil.efunExecutePostRequest(url, postParams);
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(TextUtils.isEmpty(result)){
			mOnCallBack.getRoleInfoFail();
			return ;
		}
		if(result.contains("<html>")||result.contains("<htm>")){
			mOnCallBack.getRoleInfoFail();
			return ;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);			
			String code = jsonObject.optString("code");	
			// Only these two codes are treated as known failures. Every other code, success or
			// not, falls through to parsing the list array.
			if (code.equals("1002")||code.equals("1001")) {
				Toast.makeText(context, EfunResourceUtil.findStringByName(context, "en_multi_toast_custom_service_gamerole_fail"), Toast.LENGTH_LONG).show();
				mOnCallBack.getRoleInfoFail();
				return ;
			}
			// The list is created once and only appended to. An AsyncTask instance runs once, so
			// the list holds one reply's roles.
			if(gameRoleInfoBeanslist==null){
				gameRoleInfoBeanslist=new ArrayList<GameRoleInfoBean>();
			}
			// A missing list key, or an element that is not an object, throws JSONException and
			// ends in getRoleInfoFail, possibly after some roles were already added.
			JSONArray JsonArr = jsonObject.getJSONArray("list");						
			for(int i = 0; i < JsonArr.length(); i++) {
				jsonObject = JsonArr.getJSONObject(i);
				String roleid=jsonObject.optString("roleid");
                String name=jsonObject.optString("name");
                String subgame=jsonObject.optString("subgame");
                String level=jsonObject.optString("level");
                String passport=jsonObject.optString("passport");
                
                GameRoleInfoBean gameInfoBean=new GameRoleInfoBean(roleid, name, subgame, level, passport);
                gameRoleInfoBeanslist.add(gameInfoBean);
	        }
			
			mOnCallBack.callBack();
		} catch (JSONException e) {
			e.printStackTrace();
			mOnCallBack.getRoleInfoFail();
		}
	}
	
	/**
	 * Null when the reply failed before parsing began.
	 */
	public ArrayList<GameRoleInfoBean> getGameRoleInfoBeanslist() {
		return gameRoleInfoBeanslist;
	}
	public interface OnCallBack {
		void callBack();
		void getRoleInfoFail();
	}

}
