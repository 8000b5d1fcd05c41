/*
 * One system message entry, holding a title and a content read from JSON.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统消息的一项
 */
public class RespSysMessageBean extends BaseResponseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String content;

	/**
	 * The two keys are read with optString, so a missing key leaves an empty string. The method
	 * returns this for chaining.
	 */
	public RespSysMessageBean parseJsonString2Bean(JSONObject jsonObject) throws JSONException {
		title = jsonObject.optString("title");
		content = jsonObject.optString("content");
		return this;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
