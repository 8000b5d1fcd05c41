package com.torlenor.sdk;

import android.app.Application;

public class SDKApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
