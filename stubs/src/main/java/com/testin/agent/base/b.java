/*
 * Replacement for the testin crash-report agent (obfuscated SDK, not served by any registry): the
 * agent's state, giving device and network information.
 */
package com.testin.agent.base;

public class b {
	private static b instance;

	public static synchronized b d() {
		if (instance == null) {
			instance = new b();
		}
		return instance;
	}

	public com.testin.agent.entry.d c() {
		return new com.testin.agent.entry.d();
	}

	public com.testin.agent.entry.e b() {
		return new com.testin.agent.entry.e();
	}
}
