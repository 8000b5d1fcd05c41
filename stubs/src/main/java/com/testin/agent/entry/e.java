/*
 * Replacement for the testin crash-report agent (obfuscated SDK, not served by any registry): network
 * information, the names of the network interfaces that are up.
 */
package com.testin.agent.entry;

import java.net.NetworkInterface;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class e {
	public Object L() {
		JSONArray up = new JSONArray();
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (ni.isUp()) up.put(ni.getName());
			}
			return new JSONObject().put("interfaces", up);
		} catch (Exception ex) {
			return new JSONObject();
		}
	}
}
