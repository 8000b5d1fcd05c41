/*
 * Replacement for the testin crash-report agent (obfuscated SDK, not served by any registry): the agent's monitors, stopped when a crash is handled (none run here).
 */
package com.testin.agent.common;

public class f {
	public static void stop() {
	}
}
