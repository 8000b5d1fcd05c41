/*
 * Carries one platform value and turns it into a single-pair form list keyed platform; the
 * no-argument constructor leaves that value null until setPlatform is called.
 */
package com.talnora.enmulti.game.http.request.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ReqGameBean extends BaseRequestBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String platform;

	public ReqGameBean(String platform) {
		super();
		this.platform = platform;
	}
	
	public ReqGameBean(){
		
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
		// The list holds exactly one pair whatever platform contains, null included.
		postParams.add(new BasicNameValuePair("platform", platform));
		return postParams;
	}

}
