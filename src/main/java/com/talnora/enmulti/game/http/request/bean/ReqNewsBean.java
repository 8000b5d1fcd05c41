/*
 * Same shape as the game request bean: one platform field, exposed as a single platform pair for
 * the post body.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReqNewsBean extends BaseRequestBean implements Serializable {
	/**
	 * 新闻公告的请求bean
	 */
	private static final long serialVersionUID = 1L;
	
	private String platform;

	public ReqNewsBean(String platform) {
		super();
		this.platform = platform;
	}
	
	/**
	 * Leaves platform null, so the pair built later carries a null value unless setPlatform runs
	 * first.
	 */
	public ReqNewsBean(){
		
	}

	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	@SuppressWarnings("unchecked")
	public List<NameValuePair> buildPostParams() {
		List<NameValuePair> postParams = new ArrayList();
		postParams.add(new BasicNameValuePair("platform",platform));
		return postParams;
	}

}
