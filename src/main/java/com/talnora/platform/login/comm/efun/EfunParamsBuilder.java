/*
 * Turns a ListenerParameters into an ordered list of form pairs, one for each non-null property,
 * keyed by the property's name. The four public builders all delegate to build, so every request
 * type sends exactly the fields the caller set.
 */
package com.talnora.platform.login.comm.efun;

import com.talnora.platform.login.comm.bean.ListenerParameters;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 登录服务器接口的表单参数：参数名与ListenerParameters的属性名相同，未设置的不上传
 */
public class EfunParamsBuilder {

	private static List<NameValuePair> build(ListenerParameters p) {
		// Pairs follow the fixed order below, not the order in which the setters were called.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		add(list, "userName", p.getUserName());
		add(list, "password", p.getPassword());
		add(list, "newPassword", p.getNewPassword());
		add(list, "email", p.getEmail());
		add(list, "systemVersion", p.getSystemVersion());
		add(list, "deviceType", p.getDeviceType());
		add(list, "referrer", p.getReferrer());
		add(list, "imei", p.getImei());
		add(list, "mac", p.getMac());
		add(list, "androidId", p.getAndroidId());
		add(list, "ip", p.getIp());
		add(list, "advertisersName", p.getAdvertisersName());
		add(list, "partner", p.getPartner());
		add(list, "platForm", p.getPlatForm());
		add(list, "appPlatform", p.getAppPlatform());
		add(list, "appKey", p.getAppKey());
		add(list, "gameCode", p.getGameCode());
		add(list, "gameShortName", p.getGameShortName());
		add(list, "language", p.getLanguage());
		return list;
	}

	private static void add(List<NameValuePair> list, String name, String value) {
		// Only null is skipped. An empty string still makes a pair, so email "" yields the pair
		// email with an empty value.
		if (value != null) {
			list.add(new BasicNameValuePair(name, value));
		}
	}

	/**
	 * Login, register and the two password builders give the same result for the same input, so
	 * what differs between requests is only which fields the caller filled.
	 */
	public static List<NameValuePair> buildLogin(ListenerParameters params) {
		return build(params);
	}

	public static List<NameValuePair> buildRegister(ListenerParameters params) {
		return build(params);
	}

	public static List<NameValuePair> buildChagePwd(ListenerParameters params) {
		return build(params);
	}

	public static List<NameValuePair> buildForgetPwd(ListenerParameters params) {
		return build(params);
	}
}
