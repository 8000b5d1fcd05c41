/*
 * Holds one selectable game server. Its five strings are fixed in the constructor and are exposed
 * through getters.
 */
package com.talnora.enmulti.game.bean;


/**
 * 客服可选的服务器
 */
public class GameServiceInfoBean {
	private String GameDomain;
	private String ServerCode;
	private String ServerName;
	private String info;
	private String status;

	/**
	 * The capitalized parameter names match the fields, and this. tells each field apart from the
	 * parameter of the same name.
	 */
	public GameServiceInfoBean(String GameDomain, String ServerCode, String ServerName, String info, String status) {
		this.GameDomain = GameDomain;
		this.ServerCode = ServerCode;
		this.ServerName = ServerName;
		this.info = info;
		this.status = status;
	}

	public String getGameDomain() {
		return GameDomain;
	}

	public String getServerCode() {
		return ServerCode;
	}

	public String getServerName() {
		return ServerName;
	}

	public String getInfo() {
		return info;
	}

	public String getStatus() {
		return status;
	}
}
