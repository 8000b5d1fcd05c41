/*
 * Holds a login type code and a login id for a third-party login; unlike the other request beans
 * it builds no form list of its own.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.io.Serializable;

public class ReqThirdLoginBean extends BaseRequestBean implements Serializable{
    
	/**
	 * 三方登陆所传递的参数
	 */
	private static final long serialVersionUID = 1L;

	private int reqThirdLoginType;
	
	private String loginid;

	/**
	 * Leaves reqThirdLoginType at 0 and loginid null until the setters run.
	 */
	public ReqThirdLoginBean() {
	}

	public ReqThirdLoginBean(int reqThirdLoginType, String loginid) {
		super();
		this.reqThirdLoginType = reqThirdLoginType;
		this.loginid = loginid;
	}
	
	public int getReqThirdLoginType() {
		return reqThirdLoginType;
	}

	public void setReqThirdLoginType(int reqThirdLoginType) {
		this.reqThirdLoginType = reqThirdLoginType;
	}

	public String getLoginid() {
		return loginid;
	}

	public void setLoginid(String loginid) {
		this.loginid = loginid;
	}

	
}
