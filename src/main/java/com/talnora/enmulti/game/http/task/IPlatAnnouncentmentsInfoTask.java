/*
 * Posts an announcement query in the background and hands the parsed result to a caller-supplied
 * listener on the UI thread. doInBackground builds the form fields from the constructor values,
 * the device language and the game code held by the parameter-store singleton, then returns the
 * raw response. onPostExecute screens that response and either builds an AnnouncentmentsInfoBean
 * for callBack or calls AnnouncetmentsInfoFail. The listener must be non-null, since every path
 * through onPostExecute calls it.
 */
package com.talnora.enmulti.game.http.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.enmulti.game.bean.AnnouncentmentsInfoBean;
import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;
import com.talnora.enmulti.game.utils.GetSystemConfigUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class IPlatAnnouncentmentsInfoTask  extends AsyncTask<String, Integer, String>
{
	private Context context;
	private String url;
	private AnnouncentmentsInfoBean announcetmentsInfoBean;
	private String uid;
	private String area;
	private OnCallBack mOnCallBack;
    public IPlatAnnouncentmentsInfoTask(Context context,String url,String uid,String area,OnCallBack onCallBack) {
    	this.context =context;
    	this.url=url;
    	this.uid=uid;
    	this.area=area;
    	this.mOnCallBack=onCallBack;
	}
	@Override
	protected String doInBackground(String... params) {
		String  result =null;
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		// An empty url skips the request; the null result then reaches onPostExecute and becomes a
		// failure callback.
		if(TextUtils.isEmpty(url)){
			return result;
		}
		postParams.add(new BasicNameValuePair("uid", uid));	
		postParams.add(new BasicNameValuePair("device", "phone"));	
		postParams.add(new BasicNameValuePair("area", area));		
		postParams.add(new BasicNameValuePair("version", "android"));	
		postParams.add(new BasicNameValuePair("language", GetSystemConfigUtil.getPhoneLanguage(context)));
		postParams.add(new BasicNameValuePair("gameCode", GameToPlatformParamsSaveUtil.getInstanse().getGameCode()));
		
		Log.i("efun", "announce:uid:"+uid+"/device:phone/area:"+area+"/version:android/language:"+GetSystemConfigUtil.getPhoneLanguage(context)+
				"/gameCode:"+GameToPlatformParamsSaveUtil.getInstanse().getGameCode());
		// Returns whatever the POST helper gives back, which onPostExecute treats as a failure
		// when empty.
		result =EfunHttpUtil.efunExecutePostRequest(url, postParams);		
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if(TextUtils.isEmpty(result)){
			mOnCallBack.AnnouncetmentsInfoFail();
			return ;
		}
		// A reply containing either HTML tag is taken as an error page rather than JSON.
		if(result.contains("<html>")||result.contains("<htm>")){
			mOnCallBack.AnnouncetmentsInfoFail();
			return ;
		}
		try {
			JSONObject jsonObject = new JSONObject(result);			
			String code = jsonObject.optString("code");			
			// Only code 1000 counts as success. Any other value, including the empty string
			// optString gives for a missing code, goes to the failure callback.
			if(code.equals("1000")){
				announcetmentsInfoBean=new AnnouncentmentsInfoBean();	
				announcetmentsInfoBean.parseJsonString2Bean(jsonObject);
				mOnCallBack.callBack(announcetmentsInfoBean);			
			}else{
				mOnCallBack.AnnouncetmentsInfoFail();
			}				
			
		} catch (JSONException e) {
			 mOnCallBack.AnnouncetmentsInfoFail();
		}
	
	}
	public interface OnCallBack {
		void callBack(AnnouncentmentsInfoBean bean);
		void AnnouncetmentsInfoFail();
	}

}
