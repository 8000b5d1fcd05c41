/*
 * A request bean for a customer-service question. It keeps eight strings that identify the user,
 * the game, the server and the role, along with the question type, title, content and contact
 * details, and turns them into POST pairs.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 客服提问的请求bean
 */
public class ReqCsBean extends BaseRequestBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String uid;
	private String gameCode;
	private String serverCode;
	private String roleId;
	private String questionType;
	private String title;
	private String content;
	private String contactWay;

	public ReqCsBean(String uid, String gameCode, String serverCode, String roleId, String questionType, String title, String content, String contactWay) {
		this.uid = uid;
		this.gameCode = gameCode;
		this.serverCode = serverCode;
		this.roleId = roleId;
		this.questionType = questionType;
		this.title = title;
		this.content = content;
		this.contactWay = contactWay;
	}

	public String getUid() {
		return uid;
	}

	public String getGameCode() {
		return gameCode;
	}

	public String getServerCode() {
		return serverCode;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getQuestionType() {
		return questionType;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getContactWay() {
		return contactWay;
	}

	/**
	 * Each call creates a new list of eight pairs in a fixed order, where each key matches its
	 * field name. A null field is passed on as a null value rather than being replaced with an
	 * empty string.
	 */
	public List<NameValuePair> buildPostParams() {
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("uid", uid));
		postParams.add(new BasicNameValuePair("gameCode", gameCode));
		postParams.add(new BasicNameValuePair("serverCode", serverCode));
		postParams.add(new BasicNameValuePair("roleId", roleId));
		postParams.add(new BasicNameValuePair("questionType", questionType));
		postParams.add(new BasicNameValuePair("title", title));
		postParams.add(new BasicNameValuePair("content", content));
		postParams.add(new BasicNameValuePair("contactWay", contactWay));
		return postParams;
	}
}
