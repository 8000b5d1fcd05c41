/*
 * Replacement for the testin crash-report agent (obfuscated SDK, not served by any registry): the agent's own error log.
 */
package com.testin.agent.common;

import android.util.Log;

public class d {
	public static void a(Throwable t) {
		Log.e("TestinAgent", "agent error", t);
	}
}
