/*
 * Replacement for the testin crash-report agent (obfuscated SDK, not served by any registry): the local store of crash records: one JSON line each in files/testin/crash.log.
 */
package com.testin.agent.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class a {
	public static void a(Context context, com.testin.agent.db.a record) {
		try {
			File dir = new File(context.getFilesDir(), "testin");
			dir.mkdirs();
			FileWriter writer = new FileWriter(new File(dir, "crash.log"), true);
			writer.write(d(record) + "\n");
			writer.close();
		} catch (Exception e) {
			com.testin.agent.common.d.a(e);
		}
	}

	public static String d(com.testin.agent.db.a record) {
		return record.fields.toString();
	}

	/** Memory of the process. */
	public static Object am() {
		Runtime rt = Runtime.getRuntime();
		try {
			return new JSONObject().put("total", rt.totalMemory()).put("free", rt.freeMemory());
		} catch (JSONException e) {
			return new JSONObject();
		}
	}
}
