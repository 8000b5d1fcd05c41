/*
 * Holds one event registration record. All nine strings are set once in the constructor and are
 * only read afterwards, since there are no setters.
 */
package com.talnora.enmulti.game.bean;


/**
 * 活动登记信息
 */
public class GameEventInfoBean {
	private String id;
	private String fbId;
	private String gameCode;
	private String serverCode;
	private String roleName;
	private String activityCode;
	private String address;
	private String bindTime;
	private String activityName;

	/**
	 * The parameters line up with the fields in the same order. Because every argument is a
	 * String, swapping two arguments compiles without error and only shows up as wrong data.
	 */
	public GameEventInfoBean(String id, String fbId, String gameCode, String serverCode, String roleName, String activityCode, String address, String bindTime, String activityName) {
		this.id = id;
		this.fbId = fbId;
		this.gameCode = gameCode;
		this.serverCode = serverCode;
		this.roleName = roleName;
		this.activityCode = activityCode;
		this.address = address;
		this.bindTime = bindTime;
		this.activityName = activityName;
	}

	public String getId() {
		return id;
	}

	public String getFbId() {
		return fbId;
	}

	public String getGameCode() {
		return gameCode;
	}

	public String getServerCode() {
		return serverCode;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public String getAddress() {
		return address;
	}

	public String getBindTime() {
		return bindTime;
	}

	public String getActivityName() {
		return activityName;
	}
}
