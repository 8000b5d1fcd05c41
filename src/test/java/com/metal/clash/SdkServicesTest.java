/*
 * Launches the app and checks side services mostly through their log output: Facebook share and
 * invite screens, tracking events, ad start-up and lifecycle, the install referrer broadcast and
 * the crash handler. logged searches Robolectric's captured log and is also used by LoginTest.
 * runFacebook completes a Facebook screen started for a result, optionally answers its dialog, and
 * returns the result to the starter.
 */
package com.metal.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.metal.clash.standin.StandInServer;
import com.talnora.ads.appsflyer.AFUtil;
import com.talnora.facebook.share.activity.EfunFBFunctionActivity;
import com.talnora.facebook.share.activity.EfunFacebookCommonUtil;
import com.testin.agent.javacrash.CrashHandler;

import java.io.File;
import java.io.FileWriter;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Facebook share, tracking events, ad start-up, install referrer, crash reports. */
@RunWith(RobolectricTestRunner.class)
public class SdkServicesTest {
	/**
	 * Kept so that a test can drive the lifecycle, as the ad test does with pause and stop.
	 */
	private ActivityController<? extends Activity> controller;
	private AppActivity activity;

	@Before
	public void launch() throws Exception {
		controller = StartApp.launch();
		activity = (AppActivity) controller.get();
	}

	static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) return true;
		}
		return false;
	}

	/** Runs the Facebook screen the app started for a result, answers its dialog, returns the result to the starter. */
	private EfunFBFunctionActivity runFacebook(Activity starter, int button) {
		ShadowActivity.IntentForResult started = shadowOf(starter).getNextStartedActivityForResult();
		EfunFBFunctionActivity fb = Robolectric.buildActivity(EfunFBFunctionActivity.class, started.intent).setup().get();
		StartApp.idle();
		// Button 0 means the screen is expected to finish without a dialog answer, as the
		// local-picture share does.
		if (button != 0) {
			ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
			StartApp.idle();
		}
		assertTrue(fb.isFinishing());
		shadowOf(starter).receiveResult(started.intent, shadowOf(fb).getResultCode(), shadowOf(fb).getResultIntent());
		return fb;
	}

	@Test
	public void shareGoesThroughTheFeedDialogAndReportsBack() {
		activity.sdkShareData("{}");
		StartApp.idle();
		// peek leaves the request queued, so runFacebook can take the same request next.
		ShadowActivity.IntentForResult started = shadowOf(activity).peekNextStartedActivityForResult();
		assertEquals(EfunFBFunctionActivity.EXTRA_SHARE_DIALOG_FLAG, started.requestCode);
		assertEquals("Metal Clash", started.intent.getStringExtra(EfunFBFunctionActivity.EXTRA_NAME));
		assertEquals("https://www.facebook.com/pages/example-page/0", started.intent.getStringExtra(EfunFBFunctionActivity.EXTRA_LINK));
		EfunFBFunctionActivity fb = runFacebook(activity, AlertDialog.BUTTON_POSITIVE);
		assertEquals(EfunFBFunctionActivity.EXTRA_SUCCESS, shadowOf(fb).getResultCode());
		assertEquals("Finished", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dormantFacebookCallsRunThroughTheStandIn() throws Exception {
		EfunFacebookCommonUtil.efunCommonInvite(activity, "Join my team");
		// Answering the invite dialog with the negative button must end with EXTRA_FAIL.
		assertEquals(EfunFBFunctionActivity.EXTRA_FAIL, shadowOf(runFacebook(activity, AlertDialog.BUTTON_NEGATIVE)).getResultCode());

		// Writes a small file so that the local-picture share has a real path to read.
		File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
		FileWriter w = new FileWriter(picture);
		w.write("png");
		w.close();
		EfunFacebookCommonUtil.efunFacebookShareWithLocalPicture(activity, picture.getPath(), "My robot");
		runFacebook(activity, 0);
		assertEquals("sucess", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void guideFinishedAtLevelSixIsTracked() {
		// Level 5 must log nothing and level 6 must log the event, which pins the threshold at
		// exactly six.
		activity.sdkLevelupData("{\"playerLevel\":5}");
		assertFalse(logged("AppsFlyer", "finish_guide"));
		activity.sdkLevelupData("{\"playerLevel\":6}");
		assertTrue(logged("AppsFlyer", "event finish_guide"));
	}

	@Test
	public void adServicesStartWithTheSdkAndFollowTheLifecycle() {
		// These entries are written during the launch in @Before, so the test only reads the log.
		assertTrue(logged("AppEventsLogger", "activateApp com.metal.clash 100000000000001"));
		assertTrue(logged("AppsFlyer", "install com.metal.clash"));
		assertTrue(logged("AdWords", "conversion"));
		assertTrue(logged("Chartboost", "startSession"));
		assertTrue(logged("Chartboost", "showInterstitial"));
		// Pausing and stopping the controller's activity must reach Chartboost's onStop.
		controller.pause().stop();
		assertTrue(logged("Chartboost", "onStop"));
	}

	@Test
	public void nextDayLoginIsSentBetweenOneAndTwoDaysAfterTheFirst() throws Exception {
		assertFalse(logged("AppsFlyer", "next_day_login"));
		// Moves the stored time back 30 hours (30 × 3600 × 1000 = 108,000,000 ms), which falls
		// inside the one-to-two-day window. The next launch must then send next_day_login.
		AFUtil.setNextDayLoginTime(activity, System.currentTimeMillis() - 30 * 3600 * 1000L);
		StartApp.launch();
		assertTrue(logged("AppsFlyer", "event next_day_login"));
	}

	@Test
	public void installReferrerIsLogged() {
		// The broadcast goes to the application, so any receiver registered for INSTALL_REFERRER
		// gets it after the idle.
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=forum"));
		StartApp.idle();
		assertTrue(logged("efun", "referrer = utm_source=forum"));
	}

	@Test
	public void uncaughtCrashIsReported() throws Exception {
		// The crash handler must be installed as the process default. A thread named GLThread then
		// throws, so the report can be checked for both the message and the thread name.
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
		Thread game = new Thread(new Runnable() {
			public void run() {
				throw new IllegalStateException("robot arm overflow");
			}
		}, "GLThread");
		game.start();
		// Waits at most 20 seconds for the thread to end. Exactly one crash report must have
		// reached StandInServer.
		game.join(20000);
		assertEquals(1, StandInServer.CRASHES.size());
		assertTrue(StandInServer.CRASHES.get(0).contains("robot arm overflow"));
		assertTrue(StandInServer.CRASHES.get(0).contains("GLThread"));
	}
}
