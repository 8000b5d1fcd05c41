/*
 * One home page banner entry, holding an image source and a link URL read from JSON.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页轮播图的一项
 */
public class RespVPagerBean extends BaseResponseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String picSrc;
	private String url;

	/**
	 * optString gives an empty string for any absent key, and the bean is returned.
	 */
	public RespVPagerBean parseJsonString2Bean(JSONObject jsonObject) throws JSONException {
		picSrc = jsonObject.optString("picSrc");
		url = jsonObject.optString("url");
		return this;
	}

	public String getPicSrc() {
		return picSrc;
	}

	public String getUrl() {
		return url;
	}
}
