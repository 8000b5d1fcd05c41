/*
 * A request bean for account registration. It keeps a request type together with the username, the
 * password and the email, and has getters for the last three.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.io.Serializable;

/**
 * 账号注册的请求bean
 */
public class ReqRegisterBean extends BaseRequestBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int reqRegisterType;
	private String username;
	private String password;
	private String email;

	public ReqRegisterBean(int reqRegisterType, String username, String password, String email) {
		this.reqRegisterType = reqRegisterType;
		this.username = username;
		this.password = password;
		this.email = email;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getEmail() {
		return email;
	}
}
