/*
 * Turns the home JSON into four lists of item beans and four etag strings. The string overload
 * parses the text and delegates to the JSONObject overload, which reads picsInfo, gamesInfo, the
 * etags, strategesInfo and newsInfo in that order, handing each array element to the matching
 * bean's own parse method. Lists are created only if null and then appended to, never cleared, so
 * parsing into the same instance twice keeps the old entries and adds the new ones. A missing or
 * non-array key is skipped, leaving that list empty but not null.
 */
package com.talnora.enmulti.game.http.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RespAppInfoBean extends BaseResponseBean implements Serializable {
	/**
	 * home返回的参数
	 */
	private static final long serialVersionUID = 1L;

	private String strateges_etag;
	private String news_etag;
	private String games_etag;
	private String pics_etag;
	private ArrayList<RespVPagerBean> respVPagerBeanslist;
	private ArrayList<RespGameBean> respGameBeanslist;
	private ArrayList<RespNewsBean> respNewsBeanslist;
	private ArrayList<RespRaidersBean> respRaidersBeanslist;
	
	public RespAppInfoBean(){
		
	}
	
	public RespAppInfoBean(String strateges_etag, String news_etag,String games_etag,String pics_etag,
			ArrayList<RespVPagerBean> respVPagerBeanslist,ArrayList<RespGameBean> respGameBeanslist,
			ArrayList<RespNewsBean> respNewsBeanslist,ArrayList<RespRaidersBean> respRaidersBeanslist) {
		this.strateges_etag = strateges_etag;
		this.news_etag = news_etag;
		this.games_etag = games_etag;
		this.pics_etag = pics_etag;
		this.respVPagerBeanslist = respVPagerBeanslist;
		this.respGameBeanslist = respGameBeanslist;
		this.respNewsBeanslist = respNewsBeanslist;
		this.respRaidersBeanslist = respRaidersBeanslist;
	}
	
	public String getStrateges_etag() {
		return strateges_etag;
	}

	public void setStrateges_etag(String strateges_etag) {
		this.strateges_etag = strateges_etag;
	}

	public String getNews_etag() {
		return news_etag;
	}

	public void setNews_etag(String news_etag) {
		this.news_etag = news_etag;
	}

	public String getGames_etag() {
		return games_etag;
	}

	public void setGames_etag(String games_etag) {
		this.games_etag = games_etag;
	}

	public String getPics_etag() {
		return pics_etag;
	}

	public void setPics_etag(String pics_etag) {
		this.pics_etag = pics_etag;
	}

	public ArrayList<RespVPagerBean> getRespVPagerBeanslist() {
		return respVPagerBeanslist;
	}
	public void setRespVPagerBeanslist(
			ArrayList<RespVPagerBean> respVPagerBeanslist) {
		this.respVPagerBeanslist = respVPagerBeanslist;
	}
	public ArrayList<RespGameBean> getRespGameBeanslist() {
		return respGameBeanslist;
	}
	public void setRespGameBeanslist(ArrayList<RespGameBean> respGameBeanslist) {
		this.respGameBeanslist = respGameBeanslist;
	}
	public ArrayList<RespNewsBean> getRespNewsBeanslist() {
		return respNewsBeanslist;
	}
	public void setRespNewsBeanslist(ArrayList<RespNewsBean> respNewsBeanslist) {
		this.respNewsBeanslist = respNewsBeanslist;
	}
	public ArrayList<RespRaidersBean> getRespRaidersBeanslist() {
		return respRaidersBeanslist;
	}
	public void setRespRaidersBeanslist(
			ArrayList<RespRaidersBean> respRaidersBeanslist) {
		this.respRaidersBeanslist = respRaidersBeanslist;
	}
	
	/**
	 * Prints and swallows any JSONException and still returns this, so a failure midway leaves
	 * whatever was filled before it, and text that does not parse at all changes nothing.
	 */
	public RespAppInfoBean parseJsonString2Bean(String jsonString) {
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			parseJsonString2Bean(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	public RespAppInfoBean parseJsonString2Bean(JSONObject jsonObject)
			throws JSONException {
		// Lazy creation keeps a list passed in through the constructor or a setter and appends to
		// it rather than replacing it.
		if(respVPagerBeanslist == null)
			respVPagerBeanslist = new ArrayList<RespVPagerBean>();
		JSONArray JsonArr = jsonObject.optJSONArray("picsInfo");
		// The null check inside the loop condition makes an absent picsInfo run zero iterations
		// instead of throwing.
		for (int i = 0; JsonArr != null && i < JsonArr.length(); i++) {
			RespVPagerBean respVPagerBean = new RespVPagerBean();
			// getJSONObject throws if an element is not an object, which aborts the whole method;
			// items already added stay in their lists.
			respVPagerBean.parseJsonString2Bean(JsonArr.getJSONObject(i));
			respVPagerBeanslist.add(respVPagerBean);
		}
		
		if(respGameBeanslist == null)
			respGameBeanslist = new ArrayList<RespGameBean>();
		JsonArr = jsonObject.optJSONArray("gamesInfo");
		for (int i = 0; JsonArr != null && i < JsonArr.length(); i++) {
			RespGameBean resGameBean = new RespGameBean();
			resGameBean.parseJsonString2Bean(JsonArr.getJSONObject(i));
			respGameBeanslist.add(resGameBean);
		}
		// The etags are read only after both earlier arrays parse, so a failure there leaves the
		// old etag values; a missing key gives an empty string from optString.
		strateges_etag = jsonObject.optString("strateges_etag");
		news_etag = jsonObject.optString("news_etag");
		games_etag = jsonObject.optString("games_etag");
		pics_etag = jsonObject.optString("pics_etag");
		
		if(respRaidersBeanslist == null)
			respRaidersBeanslist = new ArrayList<RespRaidersBean>();
		// strategesInfo entries fill the list named for raiders.
		JsonArr = jsonObject.optJSONArray("strategesInfo");
		for (int i = 0; JsonArr != null && i < JsonArr.length(); i++) {
			RespRaidersBean respRaidersBean = new RespRaidersBean();
			respRaidersBean.parseJsonString2Bean(JsonArr.getJSONObject(i));
			respRaidersBeanslist.add(respRaidersBean);
		}
		
		if(respNewsBeanslist == null)
			respNewsBeanslist = new ArrayList<RespNewsBean>();
		// Each newsInfo element goes through RespNewsBean.parseJsonString2Bean, which declares no
		// JSONException, so only a non-object element stops this last loop.
		JsonArr = jsonObject.optJSONArray("newsInfo");
		for (int i = 0; JsonArr != null && i < JsonArr.length(); i++) {
			RespNewsBean respNewsBean = new RespNewsBean();
			respNewsBean.parseJsonString2Bean(JsonArr.getJSONObject(i));
			respNewsBeanslist.add(respNewsBean);
		}
		
		return this;
	}
	
}
