/*
 * One game entry in the home page list, filled from a JSON object. Its nine fields include the
 * name, the icons, the type, the score, the download link, the game code, the page link and the
 * description, all kept as strings.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页游戏列表的一项
 */
public class RespGameBean extends BaseResponseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String gameName;
	private String bigIcon;
	private String smallIcon;
	private String gameType;
	private String score;
	private String androidDownload;
	private String gameCode;
	private String fbPage;
	private String gameDesc;

	/**
	 * Each key is read with optString, so an absent key gives an empty string, and the score stays
	 * text rather than becoming a number. The method returns this.
	 */
	public RespGameBean parseJsonString2Bean(JSONObject jsonObject) throws JSONException {
		gameName = jsonObject.optString("gameName");
		bigIcon = jsonObject.optString("bigIcon");
		smallIcon = jsonObject.optString("smallIcon");
		gameType = jsonObject.optString("gameType");
		score = jsonObject.optString("score");
		androidDownload = jsonObject.optString("androidDownload");
		gameCode = jsonObject.optString("gameCode");
		fbPage = jsonObject.optString("fbPage");
		gameDesc = jsonObject.optString("gameDesc");
		return this;
	}

	public String getGameName() {
		return gameName;
	}

	public String getBigIcon() {
		return bigIcon;
	}

	public String getSmallIcon() {
		return smallIcon;
	}

	public String getGameType() {
		return gameType;
	}

	public String getScore() {
		return score;
	}

	public String getAndroidDownload() {
		return androidDownload;
	}

	public String getGameCode() {
		return gameCode;
	}

	public String getFbPage() {
		return fbPage;
	}

	public String getGameDesc() {
		return gameDesc;
	}
}
