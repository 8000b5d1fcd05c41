/*
 * A holder for the fields sent with login-server requests: account and password data, device
 * identifiers, referrer and advertising source, and game and app identifiers. Every field starts
 * as null and every setter stores its value unchanged. This matters because EfunParamsBuilder
 * leaves out any field that is still null, so an unset field is dropped from the form rather than
 * sent empty.
 */
package com.talnora.platform.login.comm.bean;

/**
 * 登录服务器请求的参数
 */
public class ListenerParameters {
	/**
	 * Each property name here is also its form key in EfunParamsBuilder, so renaming a field does
	 * not change the key, but the key string there must match the property.
	 */
	private String userName;
	private String password;
	/**
	 * Stays null unless set, so a form built from an object that never set it has no newPassword
	 * entry.
	 */
	private String newPassword;
	private String email;
	private String systemVersion;
	private String deviceType;
	private String referrer;
	private String imei;
	private String mac;
	private String androidId;
	private String ip;
	private String advertisersName;
	private String partner;
	/**
	 * Sent under the key platForm, separate from appPlatform, which goes under its own key.
	 */
	private String platForm;
	private String appPlatform;
	private String appKey;
	private String gameCode;
	private String gameShortName;
	private String language;

	public String getUserName() {
		return userName;
	}

	/**
	 * Passing null keeps userName out of the built form, while passing "" sends it with an empty
	 * value.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSystemVersion() {
		return systemVersion;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getReferrer() {
		return referrer;
	}

	public void setReferrer(String referrer) {
		this.referrer = referrer;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getAndroidId() {
		return androidId;
	}

	public void setAndroidId(String androidId) {
		this.androidId = androidId;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getAdvertisersName() {
		return advertisersName;
	}

	public void setAdvertisersName(String advertisersName) {
		this.advertisersName = advertisersName;
	}

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getPlatForm() {
		return platForm;
	}

	public void setPlatForm(String platForm) {
		this.platForm = platForm;
	}

	public String getAppPlatform() {
		return appPlatform;
	}

	public void setAppPlatform(String appPlatform) {
		this.appPlatform = appPlatform;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getGameCode() {
		return gameCode;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	public String getGameShortName() {
		return gameShortName;
	}

	public void setGameShortName(String gameShortName) {
		this.gameShortName = gameShortName;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
