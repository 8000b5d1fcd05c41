/*
 * Carries email, sign, timestamp and user id strings on top of EfunOutputParams. It offers plain
 * getters and setters with no validation, and fields that are never set stay null.
 */
package com.talnora.enmulti.game.bean;

import com.talnora.core.beans.EfunOutputParams;

/**
 * 登录参数（邮箱、sign、时间戳、用户id）
 */
public class LoginParameters extends EfunOutputParams {

	/**
	 * A fixed serial version keeps serialized instances compatible as long as the fields stay the
	 * same.
	 */
	private static final long serialVersionUID = 1L;
	//	邮箱
	private String emailMsn;
	//	sign
	private String sign;
	//	时间戳
	private String timestamp;
	//	用户id
	private String userId;

	public String getEmailMsn() {
		return emailMsn;
	}

	public String getSign() {
		return sign;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getUserId() {
		return userId;
	}

	public void setEmailMsn(String emailMsn) {
		this.emailMsn = emailMsn;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
