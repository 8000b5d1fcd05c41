/*
 * A request bean for recovering a password by email. It keeps a request type, a username and an
 * email address, and exposes getters only for the username and the email.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.io.Serializable;

/**
 * 忘记密码（邮箱找回）的请求bean
 */
public class ReqForgetToFindPwdBean extends BaseRequestBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int reqForgetType;
	private String username;
	private String email;

	public ReqForgetToFindPwdBean(int reqForgetType, String username, String email) {
		this.reqForgetType = reqForgetType;
		this.username = username;
		this.email = email;
	}

	public String getUsername() {
		return username;
	}

	public String getEmail() {
		return email;
	}
}
