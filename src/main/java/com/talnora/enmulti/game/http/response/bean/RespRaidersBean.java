/*
 * Holds one guide entry from a server response as eight string fields. The fields are filled
 * through the full constructor, the setters, or parseJsonString2Bean reading a JSON object whose
 * keys match the field names. The parse method overwrites every field in place and returns the
 * same instance, so it can be chained right after the no-argument constructor.
 */
package com.talnora.enmulti.game.http.response.bean;

import org.json.JSONObject;

public class RespRaidersBean extends BaseResponseBean {

	private static final long serialVersionUID = 1L;

	private String title;// 标题
	private String iphoneUrl;// iphone页面地址
	private String ipadUrl;// ipad 页面地址
	private String crtime;// 生效时间
	private String gmname;// 发布人
	private String content;// 攻略简介
	private String type;// 地址类型
	private String htmlpathurl;// 攻略内容地址

	/**
	 * Leaves every field null until the setters or parseJsonString2Bean fill them.
	 */
	public RespRaidersBean() {

	}

	public RespRaidersBean(String title, String iphoneUrl, String ipadUrl,
			String crtime, String gmname, String content, String type,
			String htmlpathurl) {
		super();
		this.title = title;
		this.iphoneUrl = iphoneUrl;
		this.ipadUrl = ipadUrl;
		this.crtime = crtime;
		this.gmname = gmname;
		this.content = content;
		this.type = type;
		this.htmlpathurl = htmlpathurl;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getHtmlpathurl() {
		return htmlpathurl;
	}

	public void setHtmlpathurl(String htmlpathurl) {
		this.htmlpathurl = htmlpathurl;
	}

	/**
	 * Reads each key with optString, so a missing key gives an empty string rather than an
	 * exception or null, and every field is replaced even if it was set before. For example, a
	 * JSON object holding only title leaves empty strings in the other seven fields.
	 */
	public RespRaidersBean parseJsonString2Bean(JSONObject jsonObject) {
		title = jsonObject.optString("title");
		iphoneUrl = jsonObject.optString("iphoneUrl");
		ipadUrl = jsonObject.optString("ipadUrl");
		crtime = jsonObject.optString("crtime");
		gmname = jsonObject.optString("gmname");
		content = jsonObject.optString("content");
		type = jsonObject.optString("type");
		htmlpathurl = jsonObject.optString("htmlpathurl");
		return this;
	}

}
