/*
 * Posts a string map as form parameters to a primary base URL joined with a path suffix, and falls
 * back to a backup base URL when the first post yields an empty result. Subclasses set the URLs
 * and suffix through the setters, then call httpRequest from their action implementation.
 */
package com.talnora.push.notification.action;

import android.text.TextUtils;
import android.util.Log;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.tools.EfunLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public abstract class BaseAction implements Action{

	/**
	 * Path appended after each base URL; with the empty default the post goes to the base URL
	 * itself.
	 */
	protected String DomianSuffix = "";
	protected String prefUrl;
	protected String spareUrl;
	
	
	public String getDomianSuffix() {
		return DomianSuffix;
	}

	public void setDomianSuffix(String domianSuffix) {
		DomianSuffix = domianSuffix;
	}

	public String getPrefUrl() {
		return prefUrl;
	}

	public void setPrefUrl(String prefUrl) {
		this.prefUrl = prefUrl;
	}

	public String getSpareUrl() {
		return spareUrl;
	}

	public void setSpareUrl(String spareUrl) {
		this.spareUrl = spareUrl;
	}

	protected String httpRequest(Map<String, String> map) {
		String result = "";

		// A null or empty map skips both posts and returns null, while an unset URL pair gives an
		// empty string.
		if (map != null && !map.isEmpty()) {
		    Log.d("efun","map:"+map.toString());
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Set<Entry<String, String>> em = map.entrySet();
			for (Entry<String, String> entity : em) {
				// Entries with an empty or null key are dropped, but null values are kept.
				if (!TextUtils.isEmpty(entity.getKey()))
					params.add(new BasicNameValuePair(entity.getKey(), entity
							.getValue()));
			}
			EfunLogUtil.logD("prefUrl:"+prefUrl);
			EfunLogUtil.logD("spareUrl:"+spareUrl);
			
			if (!TextUtils.isEmpty(prefUrl)) {
				// Appends the slash to the field itself, so later calls reuse the corrected URL.
				if(!prefUrl.endsWith("/"))
					prefUrl+="/";
				result = EfunHttpUtil.efunExecutePostRequest(prefUrl+DomianSuffix, params);
			}

			// The backup URL is tried only when the primary was unset or its post returned an
			// empty result.
			if (TextUtils.isEmpty(result) && !TextUtils.isEmpty(spareUrl)) {
				if(!spareUrl.endsWith("/"))
					spareUrl+="/";
				result = EfunHttpUtil.efunExecutePostRequest(spareUrl+DomianSuffix, params);
			}
			Log.d("efun", "push result:" + result);
		} else
			return null;

		return result;
	}


}
