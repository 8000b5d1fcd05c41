/*
 * Keeps, in one process-wide instance, what the game hands to the platform: game and server codes,
 * the login sign and timestamp, role data, and a callback object. Callers set values once through
 * getInstanse and read them back later from anywhere in the process.
 */
package com.talnora.enmulti.game.utils;

/**
 * 游戏交给平台的参数（角色、服务器、登录签名）
 */
public class GameToPlatformParamsSaveUtil {
	private static GameToPlatformParamsSaveUtil instance;
	/**
	 * The empty-string defaults mean the getters return "" rather than null until a setter is
	 * given null, which is stored as is.
	 */
	private String gameCode = "";
	private String serverCode = "";
	private String sign = "";
	private String timestamp = "";
	private String creditId = "";
	private String efunLevel = "";
	private String efunRole = "";
	private String roleId = "";
	private String remark = "";
	/**
	 * Defaults to false until setOrderNumber is called.
	 */
	private boolean orderNumber;
	private Object viewObjectCallBack;

	/**
	 * Lazily creates the single instance. Being synchronized, two threads calling at the same
	 * moment cannot each build their own copy.
	 */
	public static synchronized GameToPlatformParamsSaveUtil getInstanse() {
		if (instance == null) {
			instance = new GameToPlatformParamsSaveUtil();
		}
		return instance;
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

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public void setEfunLevel(String efunLevel) {
		this.efunLevel = efunLevel;
	}

	public void setEfunRole(String efunRole) {
		this.efunRole = efunRole;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setOrderNumber(boolean orderNumber) {
		this.orderNumber = orderNumber;
	}

	/** 首页的回调对象（游戏没有设置时为null） */
	public Object getViewObjectCallBack() {
		return viewObjectCallBack;
	}
}
