/*
 * At app start, init first saves the current default exception handler, then the crash handler
 * replaces it. Swapping these two calls would make it save itself as its own predecessor.
 */
package com.torlenor.sdk;

import android.app.Application;

import com.testin.agent.javacrash.CrashHandler;

public class SDKApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler.getInstance().init(this);
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
	}
}
