/*
 * Holds one recommended game from an announcement, filled from a JSON object through
 * parseJsonString2Bean.
 */
package com.talnora.enmulti.game.bean;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告中推荐的游戏
 */
public class AnnouncentGameInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String smallpic;
	private String androidDownload;
	private String gameCode;
	private String gameName;
	private String packageSize;
	private String gameDesc;

	/**
	 * optString turns a missing key into an empty string, so every field ends up non-null after
	 * parsing. The method returns this so it can be chained.
	 */
	public AnnouncentGameInfoBean parseJsonString2Bean(JSONObject jsonObject) throws JSONException {
		// smallpic holds the "smallpic" value as sent by the server, without any change.
		smallpic = jsonObject.optString("smallpic");
		androidDownload = jsonObject.optString("androidDownload");
		gameCode = jsonObject.optString("gameCode");
		gameName = jsonObject.optString("gameName");
		packageSize = jsonObject.optString("packageSize");
		gameDesc = jsonObject.optString("gameDesc");
		return this;
	}

	public String getSmallpic() {
		return smallpic;
	}

	public String getAndroidDownload() {
		return androidDownload;
	}

	public String getGameCode() {
		return gameCode;
	}

	public String getGameName() {
		return gameName;
	}

	public String getPackageSize() {
		return packageSize;
	}

	public String getGameDesc() {
		return gameDesc;
	}
}
