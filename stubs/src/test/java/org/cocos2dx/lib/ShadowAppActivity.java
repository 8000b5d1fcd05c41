/*
 * Stand-in for the engine's native side: the JNI functions that libcocos2dlua.so gives
 * org.cocos2dx.lua.AppActivity. Registered as a Robolectric shadow (robolectric.properties).
 * nativeIsLandScape / nativeIsDebug answer the system properties engine.landscape / engine.debug;
 * every other native prints what the app hands the engine and keeps it in CALLS, in order.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(className = "org.cocos2dx.lua.AppActivity", isInAndroidSdk = false)
public class ShadowAppActivity extends ShadowActivity {
	/** "nativeXxx data" for each call the game received. */
	public static final List<String> CALLS = new ArrayList<String>();

	private static void received(String name, String data) {
		String call = data == null ? name : name + " " + data;
		System.out.println("ENGINE " + call);
		synchronized (CALLS) {
			CALLS.add(call);
		}
	}

	/** The data of the last call to the named native, or null. */
	public static String last(String name) {
		synchronized (CALLS) {
			for (int i = CALLS.size() - 1; i >= 0; i--) {
				String call = CALLS.get(i);
				if (call.equals(name)) return "";
				if (call.startsWith(name + " ")) return call.substring(name.length() + 1);
			}
		}
		return null;
	}

	@Implementation protected static boolean nativeIsLandScape() { return Boolean.getBoolean("engine.landscape"); }
	@Implementation protected static boolean nativeIsDebug() { return Boolean.getBoolean("engine.debug"); }
	@Implementation protected static void nativeFastLogin(String data) { received("nativeFastLogin", data); }
	@Implementation protected static void nativeLogin(String data) { received("nativeLogin", data); }
	@Implementation protected static void nativeRelogin(String data) { received("nativeRelogin", data); }
	@Implementation protected static void nativeLogout(String data) { received("nativeLogout", data); }
	@Implementation protected static void nativeChangeAccount(String data) { received("nativeChangeAccount", data); }
	@Implementation protected static void nativePay(String data) { received("nativePay", data); }
	@Implementation protected static void nativeBindAccount(String data) { received("nativeBindAccount", data); }
	@Implementation protected static void nativeIMEInput(String data) { received("nativeIMEInput", data); }
	@Implementation protected static void nativeOnResume() { received("nativeOnResume", null); }
	@Implementation protected static void nativeOnPause() { received("nativeOnPause", null); }
}
