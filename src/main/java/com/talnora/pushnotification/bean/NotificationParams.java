/*
 * A holder for the fields of a push-notification request: game code, install and last-login times,
 * platform, MAC, device type, token, and one extra parameter string. Every field starts as null
 * and each setter stores its argument unchanged.
 */
package com.talnora.pushnotification.bean;

/**
 * 推送请求参数
 */
public class NotificationParams {
	private String gameCode;
	/**
	 * Held as a string, so its format is whatever the caller supplies.
	 */
	private String installTime;
	private String plateForm;
	private String mac;
	private String deviceType;
	private String token;
	/**
	 * Like installTime, kept as a caller-formatted string with no parsing or checking here.
	 */
	private String lastLoginTime;
	/**
	 * A single string, so several extra values have to be packed into it by the caller.
	 */
	private String moreParams;

	public String getGameCode() {
		return gameCode;
	}

	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}

	public String getInstallTime() {
		return installTime;
	}

	public void setInstallTime(String installTime) {
		this.installTime = installTime;
	}

	public String getPlateForm() {
		return plateForm;
	}

	public void setPlateForm(String plateForm) {
		this.plateForm = plateForm;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public String getMoreParams() {
		return moreParams;
	}

	public void setMoreParams(String moreParams) {
		this.moreParams = moreParams;
	}
}
