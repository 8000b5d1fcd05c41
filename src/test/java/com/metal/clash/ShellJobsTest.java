/*
 * Drives the host activity's jobs the way the game calls them, under Robolectric. Each test gets a
 * fresh launcher activity from StartApp.launch and calls a static query or an instance method on
 * AppActivity. It then runs the main looper with StartApp.idle, so posted UI work is done before
 * the test checks views, started intents, toasts and dialogs. What the activity hands the engine
 * is read back from ShadowAppActivity's recorded calls. The helpers do three things: rewrite the
 * channel in the package metadata before a relaunch, find an overlay among the content frame's
 * children, and poll for an intent started off the main looper.
 */
package com.metal.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.metal.clash.standin.StandInServer;

import java.io.File;

import org.cocos2dx.lib.ShadowAppActivity;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.TorlenorWebLogin;
import org.cocos2dx.lua.TorlenorWebView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The game host's jobs, each called the way the Lua game calls AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
	/**
	 * The activity from the latest launch; tests that change the channel relaunch and reassign it.
	 */
	private AppActivity activity;
	/**
	 * Kept from the launch in launch() so pauseAndResumeReachTheEngine can drive that activity's
	 * lifecycle.
	 */
	private ActivityController<? extends android.app.Activity> controller;

	@Before
	public void launch() throws Exception {
		// Every test starts from its own launch, so overlays, dialogs and started intents from one
		// test are not seen in the next.
		controller = StartApp.launch();
		activity = (AppActivity) controller.get();
	}

	/**
	 * Writes the channel into the metadata Robolectric keeps for the package. Every test that
	 * calls this launches again before checking, so the new channel is seen through a new
	 * activity.
	 */
	static void setChannel(String channel) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.metal.clash").applicationInfo.metaData.putString("WUYOUCHANNEL", channel);
	}

	/**
	 * Looks only at the direct children of the content frame, not deeper, and returns the first
	 * child that is an instance of the type, subclasses included. It returns null when none
	 * matches. The cast is guarded by the isInstance check.
	 */
	@SuppressWarnings("unchecked")
	static <T extends View> T overlay(AppActivity activity, Class<T> type) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (type.isInstance(content.getChildAt(i))) return (T) content.getChildAt(i);
		}
		return null;
	}

	/**
	 * Polls up to 200 times with 50 ms sleeps, so it waits about 10 seconds. It returns null if no
	 * activity was started in that time. The looper is not idled here, so only starts that arrive
	 * without it are found.
	 */
	static Intent waitForStartedActivity() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (intent != null) return intent;
			Thread.sleep(50);
		}
		return null;
	}

	@Test
	public void queriesAnswerFromPackageDeviceAndChannel() throws Exception {
		JSONObject pkg = new JSONObject(AppActivity.getPackageData());
		assertEquals("com.metal.clash", pkg.getString("packageName"));
		assertEquals(1, pkg.getInt("versionCode"));
		assertEquals("1.0", pkg.getString("versionName"));
		// With the default channel these are 0 and 1; otherChannelsChangeTheUserCentreButtons
		// shows other channels changing both.
		assertEquals(0, pkg.getInt("loginByUserCenter"));
		assertEquals(1, pkg.getInt("isobb"));

		JSONObject center = new JSONObject(AppActivity.getCenterState());
		assertEquals(1, center.getInt("shareBtnShow"));
		assertEquals("Share", center.getString("shareBtnName"));
		assertEquals(0, center.getInt("show"));

		JSONObject device = new JSONObject(AppActivity.getDeviceData());
		assertEquals(android.os.Build.VERSION.SDK_INT, device.getInt("deviceVersionCode"));
		// The device ID is compared as a string, built by concatenating it with "", whatever its
		// field type.
		assertEquals("" + AppActivity.deviceID, device.getString("deviceID"));

		JSONObject memory = new JSONObject(AppActivity.getMemoryData());
		assertTrue(memory.getLong("totalMemory") > 0);
		// usedMemory must equal totalMemory minus freeMemory exactly, so all three are read from
		// the same sample.
		assertEquals(memory.getLong("totalMemory") - memory.getLong("freeMemory"), memory.getLong("usedMemory"));

		// Under Robolectric the data path and the SD card path both resolve to the app's data
		// folder.
		assertEquals("/data/data/com.metal.clash", AppActivity.getDataPath());
		assertEquals("/data/data/com.metal.clash", AppActivity.getSDCardPath());
		assertEquals(activity.getHostIpAddress(), AppActivity.getLocalIpAddress());
		assertEquals(activity, AppActivity.GetInstance());
	}

	@Test
	public void otherChannelsChangeTheUserCentreButtons() throws Exception {
		// The channel is changed first and the activity relaunched, so the user centre state
		// reflects the new channel: type 2, the "Switch Account" name, and isobb 0.
		setChannel("10000016_ADVIVO");
		activity = (AppActivity) StartApp.launch().get();
		JSONObject center = new JSONObject(AppActivity.getCenterState());
		assertEquals(2, center.getInt("type"));
		assertEquals("Switch Account", center.getString("name"));
		assertEquals(0, new JSONObject(AppActivity.getPackageData()).getInt("isobb"));

		setChannel("10000001_TAI");
		// The controller from this launch is not kept; only the static package query is checked
		// after it.
		StartApp.launch();
		assertEquals(1, new JSONObject(AppActivity.getPackageData()).getInt("loginByUserCenter"));
	}

	@Test
	public void inGameBrowserShowsAtTheRectAndCloses() {
		TorlenorWebView web = overlay(activity, TorlenorWebView.class);
		// The rect JSON gives load 1, x 10, y 20, w 300 and h 200.
		activity.openTorlenorWeb("http://127.0.0.1:18080/news", "{\"load\":1,\"x\":10,\"y\":20,\"w\":300,\"h\":200}");
		StartApp.idle();
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) web.getLayoutParams();
		assertEquals(300, lp.width);
		assertEquals(200, lp.height);
		// The margins come out one more than the given position: x 10 gives 11, and y 20 gives 21.
		// Width and height are taken as given.
		assertEquals(11, lp.leftMargin);
		assertEquals(21, lp.topMargin);
		assertEquals("http://127.0.0.1:18080/news", shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.getVisibility());

		activity.closeTorlenorWeb();
		StartApp.idle();
		// Closing keeps the view in the layout: its width drops to 0 and it loads about:blank.
		assertEquals(0, web.getLayoutParams().width);
		assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());

		// a rect without one of its keys loads nothing
		activity.openTorlenorWeb("http://127.0.0.1:18080/other", "{\"load\":1,\"x\":10,\"y\":20,\"w\":300}");
		StartApp.idle();
		// The last URL is still the about:blank from the close above, so the rect without h loaded
		// nothing.
		assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void webLoginChannelsLogInThroughTheirPortal() throws Exception {
		// This channel makes sdkLogin use the web login overlay.
		setChannel("10000001_IOSTAIWAN");
		activity = (AppActivity) StartApp.launch().get();
		TorlenorWebLogin login = overlay(activity, TorlenorWebLogin.class);
		activity.sdkLogin();
		StartApp.idle();
		// The portal URL carries deviceid=0 and a random parameter. Its host depends on the
		// channel, as the second half of this test shows.
		assertTrue(shadowOf(login).getLastLoadedUrl().startsWith("https://api.login-portal.example/index.php?deviceid=0&random="));
		assertTrue(login.getLayoutParams().width > 0);

		// Stands in for the portal redirecting to a gundam: URL. The pairs after the colon become
		// the nativeLogin JSON: ret=0 gives state success, along with uid 7 and token tk.
		// Afterwards the overlay collapses to width 0.
		shadowOf(login).getWebViewClient().onPageStarted(login, "gundam:ret=0&uid=7&token=tk&timestamp=99", null);
		StartApp.idle();
		JSONObject json = new JSONObject(ShadowAppActivity.last("nativeLogin"));
		assertEquals("success", json.getString("state"));
		assertEquals("7", json.getString("uid"));
		assertEquals("tk", json.getString("token"));
		assertEquals(0, login.getLayoutParams().width);

		setChannel("10000001_BEIMEI");
		activity = (AppActivity) StartApp.launch().get();
		login = overlay(activity, TorlenorWebLogin.class);
		activity.sdkLogin();
		StartApp.idle();
		assertTrue(shadowOf(login).getLastLoadedUrl().startsWith("https://apigd.login-portal.example/index.php?"));
		// A non-zero ret, here 5, reports state failed to the engine.
		shadowOf(login).getWebViewClient().onPageStarted(login, "gundam:ret=5", null);
		StartApp.idle();
		assertEquals("failed", new JSONObject(ShadowAppActivity.last("nativeLogin")).getString("state"));
	}

	@Test
	public void inputBoxSendsTheTypedTextWithinTheMaximum() throws Exception {
		EditText box = overlay(activity, EditText.class);
		// With the last flag false the box stays collapsed at width 0, so that flag decides
		// whether the box is shown.
		activity.openTorlenorIME("", 5, false);
		StartApp.idle();
		assertEquals(0, box.getLayoutParams().width);
		activity.openTorlenorIME("ab", 5, true);
		StartApp.idle();
		assertEquals(View.VISIBLE, box.getVisibility());
		// -1 is MATCH_PARENT, so the shown box spans the screen and starts with the given text.
		assertEquals(-1, box.getLayoutParams().width);
		assertEquals("ab", box.getText().toString());

		// Cleared so the size check counts only callbacks caused by the append below.
		ShadowAppActivity.CALLS.clear();
		box.append("c\u4e2dde");
		assertEquals(1, ShadowAppActivity.CALLS.size()); // one callback a change, however often the box was opened
		JSONObject typed = new JSONObject(ShadowAppActivity.last("nativeIMEInput"));
		assertEquals("abc\u4e2d", typed.getString("text"));
		assertEquals(5, typed.getInt("len"));

		shadowOf(activity).setCurrentFocus(box); // Robolectric keeps the focused view apart from the window
		// DONE hides the box with GONE and sends the kept text to the engine once more.
		box.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(View.GONE, box.getVisibility());
		assertEquals("abc\u4e2d", new JSONObject(ShadowAppActivity.last("nativeIMEInput")).getString("text"));

		activity.openTorlenorIME("abc", 5, true);
		StartApp.idle();
		box.append("\ud83d\ude80\ud83d\ude80"); // a character counts whole: one fits, the other is left out whole
		assertEquals("abc\ud83d\ude80", new JSONObject(ShadowAppActivity.last("nativeIMEInput")).getString("text"));
	}

	@Test
	public void copyPutsTheTextOnTheClipboard() {
		// Copying puts the text on the clipboard and shows the "Copied" toast.
		activity.copyCache("GIFT-CODE-1");
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
		assertEquals("GIFT-CODE-1", clipboard.getText().toString());
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void apkUpdateDownloadsAndOpensTheInstaller() throws Exception {
		StandInServer.FILES.put("metal-clash-2.apk", "APK-2".getBytes("UTF-8"));
		File apk = new File("/data/data/com.metal.clash/Download/metal-clash-2.apk");
		// The file is deleted first, so the length check can only pass for this download.
		apk.delete();
		activity.downloadTorlenorApk("http://127.0.0.1:18080/download/metal-clash-2.apk");
		// The installer intent is waited for by polling, which gives the download time to finish
		// before the file is checked.
		Intent installer = waitForStartedActivity();
		assertNotNull(installer);
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(apk.getPath(), installer.getData().getPath());
		// 5 is the length of "APK-2", so the whole body was written to the Download folder.
		assertEquals(5, apk.length());

		activity.installTorlenorApk(apk.getPath());
		StartApp.idle();
		assertEquals("file://" + apk.getPath(), shadowOf(activity).getNextStartedActivity().getDataString());

		// For a missing file no activity is started at all.
		activity.installTorlenorApk("/data/data/com.metal.clash/Download/missing.apk");
		StartApp.idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	@SuppressWarnings("removal")
	public void restartRelaunchesThePackageAndEndsTheProcess() {
		// The previous manager is restored in finally; without that, later tests would keep the
		// exit trap.
		SecurityManager previous = System.getSecurityManager();
		// Allows every permission but turns System.exit into a SecurityException carrying the
		// status. This way the test outlives restartApp ending the process and can check that the
		// status was 0.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		String exit = null;
		try {
			activity.restartApp();
			StartApp.idle();
		} catch (SecurityException e) {
			exit = e.getMessage();
		} finally {
			System.setSecurityManager(previous);
		}
		assertEquals("exit 0", exit);
		// Before exiting, restartApp starts AppActivity again with FLAG_ACTIVITY_CLEAR_TOP set.
		Intent relaunch = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), relaunch.getComponent().getClassName());
		assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void backKeyClosesTheInputBoxThenOffersTheExitDialog() {
		EditText box = overlay(activity, EditText.class);
		activity.openTorlenorIME("", 10, true);
		StartApp.idle();
		// While the input box is open, back only hides it and shows no dialog.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, box.getVisibility());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A second back shows the "Tap again to exit." toast and the exit dialog.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		StartApp.idle();
		assertEquals("Tap again to exit.", ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button opens the Facebook page and finishes the activity.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		StartApp.idle();
		assertEquals("https://www.facebook.com/pages/example-page/0", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitDialogOfficialSiteAndBackKeyEndTheGame() throws Exception {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		StartApp.idle();
		// The positive button opens the official site and finishes the activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StartApp.idle();
		assertEquals("http://game.example/", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());

		// A fresh launch, since the activity above is finishing.
		activity = (AppActivity) StartApp.launch().get();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		StartApp.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(activity.isFinishing());
		// Back on the dialog finishes the activity without starting anything else.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void extraDataOpensTheFacebookPage() {
		// An empty argument still opens the same Facebook page.
		activity.sdkExtraData("");
		assertEquals("https://www.facebook.com/pages/example-page/0", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void pauseAndResumeReachTheEngine() {
		// Pause and resume reach the engine as nativeOnPause and nativeOnResume with empty data.
		// The calls are cleared between the two, so the resume check reads only what came after
		// the pause.
		controller.pause();
		StartApp.idle();
		assertEquals("", ShadowAppActivity.last("nativeOnPause"));
		ShadowAppActivity.CALLS.clear();
		controller.resume();
		StartApp.idle();
		assertEquals("", ShadowAppActivity.last("nativeOnResume"));
	}
}
