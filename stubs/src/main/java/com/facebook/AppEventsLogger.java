/*
 * Stand-in for the Facebook Android SDK 3.x (sign-in service): app events; activateApp is logged under the tag "AppEventsLogger".
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	public static void activateApp(Context context, String applicationId) {
		Log.i("AppEventsLogger", "activateApp " + context.getPackageName() + " " + applicationId);
	}
}
