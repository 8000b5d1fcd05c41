/*
 * An immutable pair of login server base addresses, a preferred one and a spare one, fixed at
 * construction.
 */
package com.talnora.core.beans;

/**
 * 登录服务器地址（首选、备用）
 */
public class UrlBean {
	private final String efunLoginPreferredUrl;
	private final String efunLoginSpareUrl;

	/**
	 * The argument order matters: the first argument is the preferred address and the second is
	 * the spare, matching how EfunDynamicUrl fills them.
	 */
	public UrlBean(String efunLoginPreferredUrl, String efunLoginSpareUrl) {
		this.efunLoginPreferredUrl = efunLoginPreferredUrl;
		this.efunLoginSpareUrl = efunLoginSpareUrl;
	}

	public String getEfunLoginPreferredUrl() {
		return efunLoginPreferredUrl;
	}

	public String getEfunLoginSpareUrl() {
		return efunLoginSpareUrl;
	}
}
