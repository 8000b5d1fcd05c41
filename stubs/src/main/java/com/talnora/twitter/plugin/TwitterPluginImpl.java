/*
 * Stand-in for the publisher's Twitter sign-in plug-in (a sign-in service): signing in answers the
 * device's Twitter account, the system property twitter.user.id (default "t10001").
 */
package com.talnora.twitter.plugin;

import android.content.Context;

public class TwitterPluginImpl {
	private static TwitterPluginImpl instance;

	public static synchronized TwitterPluginImpl get() {
		if (instance == null) {
			instance = new TwitterPluginImpl();
		}
		return instance;
	}

	public void TwitterLogin(Context context, TwitterApp.TwDialogListener listener) {
		listener.onComplete(System.getProperty("twitter.user.id", "t10001"));
	}
}
