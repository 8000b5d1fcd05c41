/*
 * Holds one news item as six strings. parseJsonString2Bean fills every field from the matching
 * JSON key and returns this, which lets RespAppInfoBean build and add an item in one step.
 * toString prints all six fields.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class RespNewsBean extends BaseResponseBean implements Serializable {
	/**
	 * 新闻的bean
	 */
	private static final long serialVersionUID = 1L;

	private String title;
	private String iphoneUrl;
	private String ipadUrl;
	private String crtime;
	private String gmname;
	private String content;
	
	public RespNewsBean(){
		
	}
	
	/**
	 * Sets all six fields directly; a later parseJsonString2Bean call overwrites every one of
	 * them.
	 */
	public RespNewsBean(String title, String iphoneUrl, String ipadUrl,
			String crtime, String gmname, String content) {
		super();
		this.title = title;
		this.iphoneUrl = iphoneUrl;
		this.ipadUrl = ipadUrl;
		this.crtime = crtime;
		this.gmname = gmname;
		this.content = content;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getIphoneUrl() {
		return iphoneUrl;
	}
	public void setIphoneUrl(String iphoneUrl) {
		this.iphoneUrl = iphoneUrl;
	}
	public String getIpadUrl() {
		return ipadUrl;
	}
	public void setIpadUrl(String ipadUrl) {
		this.ipadUrl = ipadUrl;
	}
	public String getCrtime() {
		return crtime;
	}
	public void setCrtime(String crtime) {
		this.crtime = crtime;
	}
	public String getGmname() {
		return gmname;
	}
	public void setGmname(String gmname) {
		this.gmname = gmname;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		return "RespNewsBean [title=" + title + ", iphoneUrl=" + iphoneUrl
				+ ", ipadUrl=" + ipadUrl + ", crtime=" + crtime + ", gmname="
				+ gmname + ", content=" + content + "]";
	}
	
	/**
	 * optString declares no exception: a missing key becomes an empty string and a number becomes
	 * its text, so a crtime of 42 is stored as "42".
	 */
	public RespNewsBean parseJsonString2Bean(JSONObject jsonObject){
		title = jsonObject.optString("title");
		iphoneUrl = jsonObject.optString("iphoneUrl");
		ipadUrl = jsonObject.optString("ipadUrl");
		crtime = jsonObject.optString("crtime");
		gmname = jsonObject.optString("gmname");
		content = jsonObject.optString("content");
		return this;
	}
	
	
}
