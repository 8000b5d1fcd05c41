/*
 * Holds the fields for two different form posts: buildPostParams gives the six event-creation
 * pairs, and buildPostImgParams gives the four image-upload pairs. Only uid appears in both lists,
 * so one instance can serve both posts once all fields are set. Each pair is keyed by the literal
 * name shown and takes the field value as it stands, including null.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReqEventAreaBean extends BaseRequestBean implements Serializable{
	/**
	 * 创建事件所填写的参数
	 */
	private static final long serialVersionUID = 1L;

	private String uid;
	private String gameCode;
	private String serverCode;
	private String roleId;
	private String actCode;
	private String imgSrc;
	//事件信息
	private String encodeFile = "";
	private String fileName;
	private String platform;
	
	public ReqEventAreaBean(){};
	
	/**
	 * Fills only the event-creation fields; encodeFile keeps its empty default, and fileName and
	 * platform stay null until their setters run.
	 */
	public ReqEventAreaBean(String uid, String gameCode, String serverCode,
			String roleId, String actCode, String imgSrc) {
		super();
		this.uid = uid;
		this.gameCode = gameCode;
		this.serverCode = serverCode;
		this.roleId = roleId;
		this.actCode = actCode;
		this.imgSrc = imgSrc;
	}

	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getGameCode() {
		return gameCode;
	}
	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}
	public String getServerCode() {
		return serverCode;
	}
	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}
	public String getRoleId() {
		return roleId;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public String getActCode() {
		return actCode;
	}
	public void setActCode(String actCode) {
		this.actCode = actCode;
	}
	public String getImgSrc() {
		return imgSrc;
	}
	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}
	public String getEncodeFile() {
		return encodeFile;
	}
	public void setEncodeFile(String encodeFile) {
		this.encodeFile = encodeFile;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/**
	 * The raw ArrayList raises an unchecked warning, which the annotation hides; pairs come out in
	 * the order added, so uid is first and imgSrc sixth.
	 */
	@SuppressWarnings("unchecked")
	public List<NameValuePair> buildPostParams() {
		List<NameValuePair> postParams = new ArrayList();
		postParams.add(new BasicNameValuePair("uid", uid));
		postParams.add(new BasicNameValuePair("gameCode", gameCode));
		postParams.add(new BasicNameValuePair("serverCode", serverCode));
		postParams.add(new BasicNameValuePair("roleId", roleId));
		postParams.add(new BasicNameValuePair("actCode", actCode));
		postParams.add(new BasicNameValuePair("imgSrc", imgSrc));
		return postParams;
	}
	@SuppressWarnings("unchecked")
	public List<NameValuePair> buildPostImgParams() {
		// Same raw-list pattern; the four pairs appear in the order uid, encodeFile, fileName,
		// platform.
		List<NameValuePair> postParams = new ArrayList();
		postParams.add(new BasicNameValuePair("uid", uid));
		postParams.add(new BasicNameValuePair("encodeFile", encodeFile));
		postParams.add(new BasicNameValuePair("fileName", fileName));
		postParams.add(new BasicNameValuePair("platform", platform));
		return postParams;
	}

}
