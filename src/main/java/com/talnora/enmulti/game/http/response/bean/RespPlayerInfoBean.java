/*
 * Player profile data read from JSON: the uid, the account name, the experience values, the member
 * level and the gold value. It can be filled from a JSONObject or from raw JSON text.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 玩家信息所返回的bean
 */
public class RespPlayerInfoBean extends BaseResponseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String uid;
	private String accountName;
	private String currentExp;
	private String levelupExp;
	private String memberLevel;
	private String goldValue;

	/**
	 * Missing keys become empty strings, and the numeric values stay text.
	 */
	public RespPlayerInfoBean parseJsonString2Bean(JSONObject jsonObject) throws JSONException {
		uid = jsonObject.optString("uid");
		accountName = jsonObject.optString("accountName");
		currentExp = jsonObject.optString("currentExp");
		levelupExp = jsonObject.optString("levelupExp");
		memberLevel = jsonObject.optString("memberLevel");
		goldValue = jsonObject.optString("goldValue");
		return this;
	}

	public String getUid() {
		return uid;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getCurrentExp() {
		return currentExp;
	}

	public String getLevelupExp() {
		return levelupExp;
	}

	public String getMemberLevel() {
		return memberLevel;
	}

	public String getGoldValue() {
		return goldValue;
	}

	/**
	 * Text that is not valid JSON is logged and otherwise ignored, so the fields keep their
	 * earlier values, which are null on a new bean, and the same bean is still returned.
	 */
	public RespPlayerInfoBean parseJsonString2Bean(String jsonString) {
		try {
			parseJsonString2Bean(new JSONObject(jsonString));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}
}
