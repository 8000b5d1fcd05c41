/*
 * A reply to a customer-service question, holding just the code and the message read from JSON.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服提问所返回的bean
 */
public class RespCsBean extends BaseResponseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String message;

	/**
	 * Missing keys become empty strings through optString, and the method returns this for
	 * chaining.
	 */
	public RespCsBean parseJsonString2Bean(JSONObject jsonObject) throws JSONException {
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
