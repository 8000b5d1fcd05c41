/*
 * A reply to an event image upload, carrying the code, the message and the source string of the
 * uploaded image.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动图片上传所返回的bean
 */
public class RespEventAreaImageBean extends BaseResponseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String message;
	private String imgSrc;

	/**
	 * All three keys are read with optString, so a reply without "imgSrc" leaves an empty string
	 * instead of throwing.
	 */
	public RespEventAreaImageBean parseJsonString2Bean(JSONObject jsonObject) throws JSONException {
		code = jsonObject.optString("code");
		message = jsonObject.optString("message");
		imgSrc = jsonObject.optString("imgSrc");
		return this;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getImgSrc() {
		return imgSrc;
	}
}
