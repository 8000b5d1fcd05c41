/*
 * A reply to an event registration, holding the code and the message read from a JSON object.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动登记所返回的bean
 */
public class RespEventAreaBean extends BaseResponseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String message;

	/**
	 * optString leaves an empty string for any absent key, and the bean itself is returned.
	 */
	public RespEventAreaBean parseJsonString2Bean(JSONObject jsonObject) throws JSONException {
		code = jsonObject.optString("code");
		message = jsonObject.optString("message");
		return this;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
