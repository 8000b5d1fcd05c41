/*
 * Collects system message beans, one per element of a JSON array read from the given object, into
 * a list that parsing creates if needed.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明：平台返回的消息通知的对象
 * 
 */
public class RespMessageBean extends BaseResponseBean  implements Serializable{
	private static final long serialVersionUID = 1L;
    
    private ArrayList<RespSysMessageBean> mSysMessageList;

	public ArrayList<RespSysMessageBean> getSysMessageList() {
		return mSysMessageList;
	}

	public void setmSysMessageList(ArrayList<RespSysMessageBean> mSysMessageList) {
		this.mSysMessageList = mSysMessageList;
	}
	
	/**
	 * Appends to the existing list instead of replacing it, so calling this twice on one instance
	 * accumulates entries; a non-object element throws JSONException out to the caller.
	 */
	public RespMessageBean parseJsonString2Bean(JSONObject jsonObject) throws JSONException {
		if(mSysMessageList == null)
			mSysMessageList = new ArrayList<RespSysMessageBean>();
		
		JSONArray JsonArr = jsonObject.optJSONArray(jsonObject.toString());
		for (int i = 0; i < JsonArr.length(); i++) {
			RespSysMessageBean respSysMessageBean = new RespSysMessageBean();
			respSysMessageBean.parseJsonString2Bean(JsonArr.getJSONObject(i));
			
			mSysMessageList.add(respSysMessageBean);
		}
		return this;
	}
}
