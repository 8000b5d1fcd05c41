/*
 * A request bean for an account login. It keeps a request type, a username and a password, and
 * exposes getters only for the username and the password.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.io.Serializable;

/**
 * 账号登录的请求bean
 */
public class ReqLoginBean extends BaseRequestBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int reqLoginType;
	private String username;
	private String password;

	public ReqLoginBean(int reqLoginType, String username, String password) {
		this.reqLoginType = reqLoginType;
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
