/*
 * Launches the app under Robolectric with the landscape property set and checks what start-up
 * leaves behind. It expects sensor-landscape orientation, the keep-screen-on flag, the channel in
 * the package data, and two zero-width WebViews with hidden EditTexts in the content view. It also
 * checks that the SDK is ready, so login shows no toast.
 */
package com.metal.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launcherStartsTheGameWithItsOverlaysAndTheSdk() throws Exception {
		// The property is cleared straight after launch, so it affects only this launch and not
		// later tests in the same JVM.
		System.setProperty("engine.landscape", "true");
		AppActivity activity = (AppActivity) StartApp.launch().get();
		System.clearProperty("engine.landscape");

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals("10000001_EFUN", new JSONObject(AppActivity.getPackageData()).getString("channel"));

		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// Counts the WebViews instead of checking fixed positions, so the overlays may sit
		// anywhere among the content's children. Any EditText found must be GONE.
		int webViews = 0;
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			if (child instanceof WebView) {
				webViews++;
				assertEquals(0, child.getLayoutParams().width);
			} else if (child instanceof EditText) {
				assertEquals(View.GONE, child.getVisibility());
			}
		}
		assertEquals(2, webViews);

		// SDK init reported success: login goes on without the "initializing" toast
		activity.sdkLogin();
		StartApp.idle();
		assertNull(ShadowToast.getLatestToast());
	}
}
