/*
 * Declares toggle in three overloads, the fullest taking two ints and an OnActionAfterLogin, plus
 * getters for login state, uid and user.
 */
package com.talnora.enmulti.game.interfaces;

/**
 * 登录状态切换
 *
 */
public interface OnToggleListener {
	/** 切换方法 */
	public void toggle ();
	public void toggle (int request_shareActivity2);
	public void toggle (int request_shareActivity2, int returnCode, OnActionAfterLogin mOnActionAfterLogin);
	/** 获得是否已登录 */
	public boolean hasLogin (); 
	/** 获得uid */
	public String getUid(); 
	/** 获得用户信息 */
	public String[] getUser_2();
}
