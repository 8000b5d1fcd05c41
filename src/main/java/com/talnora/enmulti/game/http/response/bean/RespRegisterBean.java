/*
 * A reply to account registration, built directly from its five strings: the code, the message,
 * the uid, the username and the password.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;

/**
 * 账号注册所返回的bean
 */
public class RespRegisterBean extends BaseResponseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String respCode;
	private String message;
	private String uid;
	private String username;
	private String password;

	/**
	 * The constructor takes the values in field order, and every value is a String, so the
	 * compiler does not catch arguments passed in the wrong order.
	 */
	public RespRegisterBean(String respCode, String message, String uid, String username, String password) {
		this.respCode = respCode;
		this.message = message;
		this.uid = uid;
		this.username = username;
		this.password = password;
	}

	public String getRespCode() {
		return respCode;
	}

	public String getMessage() {
		return message;
	}

	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
