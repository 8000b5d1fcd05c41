/*
 * Stand-in for the cocos2d-x engine's Java base activity (org.cocos2dx.lib.Cocos2dxActivity).
 * The real engine renders the Lua game on a GL thread from a native library; this stand-in only
 * keeps the members AppActivity calls: the static context set in onCreate and runOnGLThread,
 * which queues the runnable on the main looper in place of the GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
	private static Context sContext = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	public static Context getContext() {
		return sContext;
	}

	public void runOnGLThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
