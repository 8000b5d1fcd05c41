/*
 * Serializable holder for one announcement activity: its activity code, status code, text, start
 * and end times, and a list of game entries. parseJsonString2Bean fills it from a JSONObject,
 * passing each element of the "games" array to AnnouncentGameInfoBean. It returns the bean itself,
 * so callers can chain the call.
 */
package com.talnora.enmulti.game.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncentmentsInfoBean implements Serializable {

	/**
	 * 默认序列化控制版本号
	 */
	private static final long serialVersionUID = 1L;
	// 游戏信息列表
	private ArrayList<AnnouncentGameInfoBean> gameInfoList;
	// 开始时间
	private String startTime;
	// 活动编号
	private String activityCode;
	// 活动内容（文本）
	private String context;
	// 状态码
	private String code;
	// 结束时间
	private String endTime;
	
	public AnnouncentmentsInfoBean() {
		super();
	}
	public AnnouncentmentsInfoBean(ArrayList<AnnouncentGameInfoBean> gameInfoList, String startTime,
			String activityCode, String context, String code, String endTime) {
		super();
		// The list reference is stored as given, so later changes the caller makes to that list
		// show up here.
		this.gameInfoList = gameInfoList;
		this.startTime = startTime;
		this.activityCode = activityCode;
		this.context = context;
		this.code = code;
		this.endTime = endTime;
	}
	public ArrayList<AnnouncentGameInfoBean> getGameInfoList() {
		return gameInfoList;
	}
	public void setGameInfoList(ArrayList<AnnouncentGameInfoBean> gameInfoList) {
		this.gameInfoList = gameInfoList;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getActivityCode() {
		return activityCode;
	}
	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}
	public String getContext() {
		return context;
	}
	public void setContext(String context) {
		this.context = context;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	} 
	/**
	    * <p>Description: 将JSONObject中的数据解析到本对象，游戏信息追加到gameInfoList</p>
	    * @param jsonObject
	    * @return 本对象
	    * @throws JSONException 
	    */
	public AnnouncentmentsInfoBean parseJsonString2Bean(JSONObject jsonObject) throws JSONException{
		// The list is created lazily and never cleared, so parsing a second object appends its
		// games after those of the first.
		if(gameInfoList == null){
			gameInfoList= new ArrayList<AnnouncentGameInfoBean>();
		}
		// 取出游戏信息JSONArray
		JSONArray JsonArr = jsonObject.optJSONArray("games");
		// A missing or non-array "games" key makes optJSONArray return null, and the loop body
		// never runs. An element that is not an object makes getJSONObject throw JSONException,
		// and the games parsed before it stay in the list.
		for (int i = 0; JsonArr != null && i < JsonArr.length(); i++) {
			//遍历游戏信息列表
			AnnouncentGameInfoBean gameInfoBean = new AnnouncentGameInfoBean();
			gameInfoBean.parseJsonString2Bean(JsonArr.getJSONObject(i));
			gameInfoList.add(gameInfoBean);
		} 
		// optString returns an empty string for absent keys, so a missing key overwrites the field
		// with "" instead of keeping its earlier value.
		activityCode = jsonObject.optString("activityCode");
		code = jsonObject.optString("code");
		context = jsonObject.optString("context");
		startTime = jsonObject.optString("startTime");
		endTime = jsonObject.optString("endTime");
		return this;
	}
	
	
}
