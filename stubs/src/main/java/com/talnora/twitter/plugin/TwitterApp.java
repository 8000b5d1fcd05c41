/*
 * Stand-in for the publisher's Twitter sign-in plug-in (a sign-in service): its result listener.
 */
package com.talnora.twitter.plugin;

public class TwitterApp {
	public interface TwDialogListener {
		void onComplete(String value);

		void onError(String value);
	}
}
