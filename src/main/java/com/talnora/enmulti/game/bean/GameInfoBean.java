/*
 * An immutable code/name pair for a game that can be chosen in customer service.
 */
package com.talnora.enmulti.game.bean;


/**
 * 客服可选的游戏
 */
public class GameInfoBean {
	private String gameCode;
	private String gameName;

	public GameInfoBean(String gameCode, String gameName) {
		this.gameCode = gameCode;
		this.gameName = gameName;
	}

	public String getGameCode() {
		return gameCode;
	}

	public String getGameName() {
		return gameName;
	}
}
