/*
 * Replacement for the testin crash-report agent (obfuscated SDK, not served by any registry): device information.
 */
package com.testin.agent.entry;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class d {
	public Object L() {
		try {
			return new JSONObject().put("model", Build.MODEL).put("manufacturer", Build.MANUFACTURER)
					.put("os", Build.VERSION.RELEASE).put("sdk", Build.VERSION.SDK_INT);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}
}
