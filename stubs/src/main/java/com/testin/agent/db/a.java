/*
 * Replacement for the testin crash-report agent (obfuscated SDK, not served by any registry): the crash record, its fields kept in a JSON object under the setters' names.
 */
package com.testin.agent.db;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
	public final JSONObject fields = new JSONObject();

	private void put(String key, Object value) {
		try {
			fields.put(key, value);
		} catch (JSONException ignored) {
		}
	}

	public void d(String v) { put("d", v); }
	public void d(int v) { put("d", v); }
	public void e(String v) { put("e", v); }
	public void f(String v) { put("f", v); }
	public void g(String v) { put("g", v); }
	public void h(String v) { put("h", v); }
	public void i(String v) { put("i", v); }
	public void j(String v) { put("j", v); }
	public void l(String v) { put("l", v); }
	public void m(String v) { put("m", v); }
	public void n(String v) { put("n", v); }
	public void o(String v) { put("o", v); }
	public void p(String v) { put("p", v); }
}
