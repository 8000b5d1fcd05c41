/*
 * A request bean for a password change. It keeps a request type, the username, the current
 * password and the new password.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.io.Serializable;

/**
 * 修改密码的请求bean
 */
public class ReqChangePwdBean extends BaseRequestBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int reqChangePwdType;
	private String username;
	private String loginPassword;
	private String newPassword;

	/**
	 * The type is stored, but only the username and the two passwords have getters here, and the
	 * bean builds no POST parameter list of its own.
	 */
	public ReqChangePwdBean(int reqChangePwdType, String username, String loginPassword, String newPassword) {
		this.reqChangePwdType = reqChangePwdType;
		this.username = username;
		this.loginPassword = loginPassword;
		this.newPassword = newPassword;
	}

	public String getUsername() {
		return username;
	}

	public String getLoginPassword() {
		return loginPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}
}
