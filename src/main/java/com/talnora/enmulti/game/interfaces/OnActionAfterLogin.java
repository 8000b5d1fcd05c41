package com.talnora.enmulti.game.interfaces;

/** 登录后动作回调 */
public interface OnActionAfterLogin {
	/** 登录后执行的动作 */
	public void onAction (String googleAction); 
}
