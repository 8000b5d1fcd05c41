/*
 * Holds a login result and mirrors sign and timestamp into the shared parameter singleton, which
 * ReqPlayerInfoBean reads when it is built. The full constructor and the sign and timestamp
 * setters do this mirroring; the no-argument constructor and the other setters leave the singleton
 * alone.
 */
package com.talnora.enmulti.game.http.response.bean;

import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;

import java.io.Serializable;

public class RespLoginBean extends BaseResponseBean implements Serializable{
    
	/**
	 * 登录所返回的bean
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Code string for a successful login; nothing in this class compares respCode against it.
	 */
	public static final String RESQ_LOGIN_SUCCESS = "1000";

	private int respLoginType;
	
	private String respCode;
	
	private String message;
	
	private String uid;
	
	private String sign;
	
	private String timestamp;

	public RespLoginBean() {
	}

	public RespLoginBean(int respLoginType, String respCode, String message,
			String uid, String sign, String timestamp) {
		super();
		this.respLoginType = respLoginType;
		this.respCode = respCode;
		this.message = message;
		this.uid = uid;
		this.sign = sign;
		this.timestamp = timestamp;
		// Overwrites the singleton's values even when the arguments are null, so building this
		// bean replaces any earlier sign and timestamp.
		GameToPlatformParamsSaveUtil.getInstanse().setSign(sign);
		GameToPlatformParamsSaveUtil.getInstanse().setTimestamp(timestamp);
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getRespLoginType() {
		return respLoginType;
	}

	public void setRespLoginType(int respLoginType) {
		this.respLoginType = respLoginType;
	}

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
		// Keeps the singleton in step with this field, so player-info requests built afterwards
		// pick up the new sign.
		GameToPlatformParamsSaveUtil.getInstanse().setSign(sign);
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
		GameToPlatformParamsSaveUtil.getInstanse().setTimestamp(timestamp);
	}
	
	
}
