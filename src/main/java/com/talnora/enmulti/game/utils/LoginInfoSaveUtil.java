/*
 * Holds the logged-in platform user's uid and name, plus the platform server base URL, in one
 * process-wide instance. The uid and name setters turn null into "", so those getters never return
 * null. setBaseUrl stores its argument as given.
 */
package com.talnora.enmulti.game.utils;

/**
 * 平台当前登录的用户和平台服务器地址
 */
public class LoginInfoSaveUtil {
	private static LoginInfoSaveUtil instance;
	private String uid = "";
	private String userName = "";
	private String baseUrl = "";

	public static synchronized LoginInfoSaveUtil getInstanse() {
		if (instance == null) {
			instance = new LoginInfoSaveUtil();
		}
		return instance;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid == null ? "" : uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName == null ? "" : userName;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
}
