/*
 * Replacement for the testin crash-report agent (obfuscated SDK, not served by any registry): what the agent collects: runtime, threads, stack trace.
 */
package com.testin.agent.utils;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

public class e {
	/** The page the agent watches; a crash clears it. */
	public static void a(Object page) {
	}

	/** The runtime the app runs on. */
	public static Object at() {
		return System.getProperty("java.vm.name") + " " + System.getProperty("java.vm.version");
	}

	public static Object an() {
		return Thread.activeCount();
	}

	public static String F(Context context) {
		return context.getPackageName();
	}

	public static String b(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/** The thread that crashed. */
	public static String G(Context context) {
		return Thread.currentThread().getName();
	}
}
