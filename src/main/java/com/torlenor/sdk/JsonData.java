/*
 * Parses a JSON string once and exposes typed getters over its keys. Invalid input leaves an empty
 * object, so every getter then falls back. Each getter reads its key again on every call. The
 * field-backed getters return the field's initial value (0, 0.0 or "") when the key is missing or
 * cannot be converted. getIp and getChannel return null instead, and the three URL getters return
 * "".
 */
package com.torlenor.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every private field besides jsonData only caches the last value its getter read.
 */
public class JsonData {
	private JSONObject jsonData;
	private int serverID = 0;
	private String serverName = "";
	private String platformUID = "";
	private String playerID = "";
	private String playerName = "";
	private int playerLevel = 0;
	private int playerVIP = 0;
	private int playerCoin = 0;
	private int playerDiamond = 0;
	private String battleType = "";
	private int battleRank = 0;
	private String productID = "";
	private String productName = "";
	private String productDes = "";
	private int productNum = 0;
	private double productPrice = 0.0;
	private String order = "";
	private String orderTime = "";
	private String notifyUrl = "";
	private String extra = "";

	/**
	 * On a parse failure the trace is printed and an empty object is used instead, so the getters
	 * never dereference null.
	 */
	public JsonData(String jsonStr) {
		try {
			jsonData = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
			jsonData = new JSONObject(); // 各字段取默认值
		}
	}

	/**
	 * jsonData does not change after construction, so repeated calls give the same result.
	 */
	public int getServerID() {
		try {
			// getInt also accepts a numeric string and narrows a decimal, so 3.9 or "3.9" gives 3.
			// A non-numeric value throws and keeps 0.
			serverID = jsonData.getInt("serverID");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return serverID;
	}

	public String getServerName() {
		try {
			// getString turns a non-string value into text, so a stored 7 comes back as "7".
			serverName = jsonData.getString("serverName");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return serverName;
	}

	public String getPlatformUID() {
		try {
			platformUID = jsonData.getString("platformUID");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return platformUID;
	}

	public String getPlayerID() {
		try {
			playerID = jsonData.getString("playerID");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return playerID;
	}

	public String getPlayerName() {
		try {
			playerName = jsonData.getString("playerName");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return playerName;
	}

	public int getPlayerLevel() {
		try {
			playerLevel = jsonData.getInt("playerLevel");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return playerLevel;
	}

	public int getPlayerVIP() {
		try {
			playerVIP = jsonData.getInt("playerVIP");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return playerVIP;
	}

	public int getPlayerCoin() {
		try {
			playerCoin = jsonData.getInt("playerCoin");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return playerCoin;
	}

	public int getPlayerDiamond() {
		try {
			playerDiamond = jsonData.getInt("playerDiamond");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return playerDiamond;
	}

	public String getBattleType() {
		try {
			battleType = jsonData.getString("battleType");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return battleType;
	}

	public int getBattleRank() {
		try {
			battleRank = jsonData.getInt("battleRank");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return battleRank;
	}

	public String getProductID() {
		try {
			productID = jsonData.getString("productID");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return productID;
	}

	public String getProductName() {
		try {
			productName = jsonData.getString("productName");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return productName;
	}

	public String getProductDes() {
		try {
			productDes = jsonData.getString("productDes");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return productDes;
	}

	public int getProductNum() {
		try {
			productNum = jsonData.getInt("productNum");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return productNum;
	}

	public double getProductPrice() {
		try {
			// A numeric string such as "9.99" is parsed to 9.99; anything else leaves 0.0.
			productPrice = jsonData.getDouble("productPrice");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return productPrice;
	}

	public String getOrder() {
		try {
			order = jsonData.getString("order");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return order;
	}

	public String getOrderTime() {
		try {
			orderTime = jsonData.getString("orderTime");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return orderTime;
	}

	public String getNotifyUrl() {
		try {
			notifyUrl = jsonData.getString("notifyUrl");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return notifyUrl;
	}
	
	public String getIp(){
		// Starts as null rather than "", so callers must check for null when "serverIp" is absent.
		String ip = null;
		try {
			ip = jsonData.getString("serverIp");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ip;
	}

	public String getChannel(){
		// Like getIp, returns null when "channel" is absent or unreadable.
		String channel = null;
		try {
			channel = jsonData.getString("channel");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return channel;
	}
	public String getExtra() {
		try {
			extra = jsonData.getString("extra");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return extra;
	}
	public String getHomeUrl(){
		String homepage_url = "";
		try {
			// The literal is two backslash characters, and String.replace matches it literally,
			// not as a regex. So each adjacent backslash pair is removed: a\\b becomes ab, while a
			// single backslash is kept.
			homepage_url = jsonData.getString("homepage_url").replace("\\\\",
					"");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return homepage_url;
	}
	public String getFBUrl(){
		String fb_url = "";
		try {
			// Same backslash-pair removal as getHomeUrl, applied to the "share_url" key.
			fb_url = jsonData.getString("share_url").replace("\\\\",
					"");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return fb_url;
	}
	public String getIconUrl(){
		String icon_url = "";
		try {
			// Same backslash-pair removal as getHomeUrl, applied to the "icon_url" key.
			icon_url = jsonData.getString("icon_url").replace("\\\\",
					"");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return icon_url;
	}
}
