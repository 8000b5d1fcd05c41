/*
 * A reply to a password recovery request, built straight from a code and a message with no JSON
 * parsing.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;

/**
 * 忘记密码所返回的bean
 */
public class RespForgetToFindPwdBean extends BaseResponseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String respCode;
	private String message;

	public RespForgetToFindPwdBean(String respCode, String message) {
		this.respCode = respCode;
		this.message = message;
	}

	public String getRespCode() {
		return respCode;
	}

	public String getMessage() {
		return message;
	}
}
