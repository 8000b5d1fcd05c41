/*
 * Base for response beans: three status string constants, each equal to its own name, plus a code
 * field and a raw response text field, exposed both as public fields and through accessors.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;

/**
 * 说明：返回数据基类
 */
public abstract class BaseResponseBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public static final String SUCCESS = "SUCCESS";
	public static final String ERROR = "ERROR";
	public static final String TIMEOUNT = "TIMEOUNT";
	public String efunCode;
	public String responseJson2String;
	public String getEfunCode() {
		return efunCode;
	}
	public void setEfunCode(String efunCode) {
		this.efunCode = efunCode;
	}
	public String getResponseJson2String() {
		return responseJson2String;
	}
	public void setResponseJson2String(String responseJson2String) {
		this.responseJson2String = responseJson2String;
	}
 
	
}
