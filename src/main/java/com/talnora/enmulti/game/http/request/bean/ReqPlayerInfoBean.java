/*
 * Builds the six-pair form for a player-info post. The two-argument constructor copies sign and
 * timestamp from the shared parameter singleton at that moment and fixes fromType to app, while
 * gameCode is left for setGameCode. The no-argument constructor sets none of these, and sign,
 * timestamp and fromType have no setters, so with that constructor they stay null.
 */
package com.talnora.enmulti.game.http.request.bean;

import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReqPlayerInfoBean extends BaseRequestBean implements Serializable{
	/**
	 * 获取玩家信息的请求bean
	 */
	private static final long serialVersionUID = 1L;

	private String uid;
	private String platform;
	private String sign;
	private String timestamp;
	private String fromType;
	private String gameCode;
	
	public ReqPlayerInfoBean(){
		
	}
	
	public ReqPlayerInfoBean(String uid, String platform) {
		super();
		this.uid = uid;
		this.platform = platform;
		// Read once here: RespLoginBean writes these into the singleton, so a bean built before
		// that write keeps the older values even after a later login.
		this.sign = GameToPlatformParamsSaveUtil.getInstanse().getSign();
		this.timestamp = GameToPlatformParamsSaveUtil.getInstanse().getTimestamp();
		this.fromType = "app";
	}

	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public String getGameCode() {
		return gameCode;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	@SuppressWarnings("unchecked")
	public List<NameValuePair> buildPostParams() {
		List<NameValuePair> postParams = new ArrayList();
		postParams.add(new BasicNameValuePair("uid", uid));
		postParams.add(new BasicNameValuePair("platform", platform));
		postParams.add(new BasicNameValuePair("sign", sign));
		postParams.add(new BasicNameValuePair("timestamp", timestamp));
		postParams.add(new BasicNameValuePair("fromType", fromType));
		// gameCode is null unless setGameCode was called, since neither constructor sets it.
		postParams.add(new BasicNameValuePair("gameCode", gameCode));
		return postParams;
	}

}
