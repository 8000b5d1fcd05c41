/*
 * Adds long overloads that convert the number to its decimal string and store it through the
 * inherited String setters. For example, 1500 becomes "1500".
 */
package com.talnora.platform.login.comm.bean;

/**
 * 登录结果：与平台的登录参数同一结构，服务器的用户id和时间戳为数字
 */
public class LoginParameters extends com.talnora.enmulti.game.bean.LoginParameters {

	private static final long serialVersionUID = 1L;

	public void setTimestamp(long timestamp) {
		setTimestamp(String.valueOf(timestamp));
	}

	public void setUserId(long userId) {
		setUserId(String.valueOf(userId));
	}
}
