/*
 * A request bean for the home page data, whose only parameter is the platform string.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 首页数据的请求bean
 */
public class ReqAppInfoBean extends BaseRequestBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String platform;

	public ReqAppInfoBean(String platform) {
		this.platform = platform;
	}

	public String getPlatform() {
		return platform;
	}

	/**
	 * Builds a new list on each call, with a single "platform" pair that holds whatever value was
	 * passed to the constructor.
	 */
	public List<NameValuePair> buildPostParams() {
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("platform", platform));
		return postParams;
	}
}
