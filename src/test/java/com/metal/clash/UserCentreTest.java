/*
 * Drives the SDK's user-centre flows inside the game activity under Robolectric. Each test starts
 * from a freshly launched AppActivity, an empty saved uid and an empty home page put into
 * StandInServer. Requests finish on worker threads, so tests poll with until, which idles the main
 * looper between short sleeps. They then assert on toasts, started intents, visible fragments and
 * the window manager's overlay views. Helpers find views by resource-id name, open
 * EfunPlatformMainActivity after feeding login data to the SDK, and walk the registration screen
 * end to end for three of the tests.
 */
package com.metal.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.metal.clash.standin.StandInServer;
import com.talnora.enmulti.floate.window.view.EfunFloatingBtn;
import com.talnora.enmulti.game.EfunPlatformMainActivity;
import com.talnora.enmulti.game.ui.activity.AccountRegisterActivity;
import com.talnora.enmulti.game.ui.activity.ChangePasswordActivity;
import com.talnora.enmulti.game.ui.activity.ClauseActivity;
import com.talnora.enmulti.game.ui.activity.ForgetToFindPasswordActivity;
import com.talnora.enmulti.game.ui.activity.PlatformAnnouncementsActivity;
import com.talnora.enmulti.game.ui.widget.CustomCheckBox;
import com.talnora.enmulti.game.ui.widget.base.BaseAccountRegisterCheckProvisions;
import com.talnora.enmulti.game.ui.widget.base.BaseButtonView;
import com.talnora.enmulti.game.ui.widget.base.BaseDoubleUnLineTextView;
import com.talnora.enmulti.game.ui.widget.base.BaseInputView;
import com.talnora.enmulti.game.ui.widget.base.BaseMultiButtonView;
import com.talnora.enmulti.game.ui.widget.base.BasePlatformAnnouncementsView;
import com.talnora.enmulti.game.ui.widget.base.BaseSingleUnLineTextView;
import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The user centre: floating button, main screen and menu, platform login, register, passwords, announcement, reward. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
	/**
	 * Static, so the counter keeps rising across test instances; JUnit makes a new instance per
	 * test, and the suffix keeps names distinct even if two nanoTime readings agree modulo 100000.
	 */
	private static int run = 0;
	/**
	 * Example: nanoTime 123456789 on the third instance gives "captain56789_3", so repeated
	 * registrations in one run use different account names.
	 */
	private final String user = "captain" + System.nanoTime() % 100000 + "_" + (++run);
	private ActivityController<? extends Activity> game;
	private AppActivity activity;

	@Before
	public void launch() throws Exception {
		// The controller is kept so a test can pause and resume the game activity.
		game = StartApp.launch();
		activity = (AppActivity) game.get();
		// LoginInfoSaveUtil is a process-wide singleton, so the uid left by an earlier test is
		// cleared and the centre starts with no platform user.
		LoginInfoSaveUtil.getInstanse().setUid("");
		// Home data for platform efun_en with four empty lists, so the HOME page renders with no
		// items.
		StandInServer.HOME.put("efun_en", new JSONObject().put("picsInfo", new JSONArray()).put("gamesInfo", new JSONArray())
				.put("strategesInfo", new JSONArray()).put("newsInfo", new JSONArray()));
	}

	/** Idles the main looper until the condition holds (requests run on worker threads). */
	static void until(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// At most 400 rounds of 25 ms, about 10 seconds; a timeout throws nothing, so the caller's
		// next assertion is what reports the failure.
		for (int i = 0; i < 400 && !done.call(); i++) {
			StartApp.idle();
			Thread.sleep(25);
		}
		// One last idle so callbacks posted just as the condition turned true also run.
		StartApp.idle();
	}

	static View find(Activity screen, View root, String id) {
		// Resolves the numeric id from its name at run time, which lets tests reach the SDK's
		// layouts by name.
		return root.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
	}

	static View find(Activity screen, String id) {
		return find(screen, screen.getWindow().getDecorView(), id);
	}

	private static List<View> overlays() {
		WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
		// Copies the shadow window manager's list of added views, so callers loop over a snapshot.
		return new ArrayList<View>(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews());
	}

	private static EfunFloatingBtn floatingButton() {
		for (View v : overlays()) {
			if (v instanceof EfunFloatingBtn) return (EfunFloatingBtn) v;
		}
		// Null means no floating button is attached; tests use this to check it is gone.
		return null;
	}

	static String loginData(String uid) throws Exception {
		// The JSON the game hands to sdkLoginData; serverID 2 is read back later as server code
		// "2", and the uid becomes the saved platform uid.
		return new JSONObject().put("serverIP", "").put("sessionKey", "").put("signKey", "").put("playerID", "r7")
				.put("playerLevel", 9).put("playerName", "Ace").put("serverID", 2).put("platformUID", uid).toString();
	}

	@Test
	public void gameLoginBringsUpTheFloatingButtonWhoseItemOpensTheUserCentre() throws Exception {
		// Turns on the switch StandInServer answers with; closedSwitchShowsNoFloatingButton covers
		// the off case.
		StandInServer.SWITCHES.put("platformButton", true);
		activity.sdkLoginData(loginData("100777"));
		// The button is added after a worker request returns, so poll until it shows up among the
		// overlays.
		until(() -> floatingButton() != null);
		assertEquals("100777", LoginInfoSaveUtil.getInstanse().getUid());
		assertEquals("2", GameToPlatformParamsSaveUtil.getInstanse().getServerCode());
		// The game code "mc" is not part of loginData.
		assertEquals("mc", GameToPlatformParamsSaveUtil.getInstanse().getGameCode());
		EfunFloatingBtn button = floatingButton();
		assertNotNull(button);

		// The first tap opens the menu window.
		button.performClick();
		StartApp.idle();
		View item = null;
		// Only a visible window counts; the item is the parent of the function view, and clicking
		// it opens the centre.
		for (View window : overlays()) {
			View found = find(activity, window, "efun_platform_en_multi_floating_function_view");
			if (window.getVisibility() == View.VISIBLE && found != null) item = (View) found.getParent();
		}
		assertNotNull(item);
		// a second tap closes the menu, a drag moves the button
		View menu = item.getRootView();
		button.performClick();
		assertEquals(View.GONE, menu.getVisibility());
		// Example: starting at x, a touch that moves from (10,10) to (110,60) must leave the
		// button at x + 100; only the horizontal offset is checked.
		int x = ((WindowManager.LayoutParams) button.getLayoutParams()).x;
		long t = android.os.SystemClock.uptimeMillis();
		button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 110, 60, 0));
		assertEquals(x + 100, ((WindowManager.LayoutParams) button.getLayoutParams()).x);
		button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 110, 60, 0));
		// Reopens the menu that the second tap closed, so the item can be tapped.
		button.performClick();
		item.performClick();
		// The item starts the centre from the game activity with platformStatue true, the same
		// extra openCentre passes.
		Intent centre = shadowOf(activity).getNextStartedActivity();
		assertEquals(EfunPlatformMainActivity.class.getName(), centre.getComponent().getClassName());
		assertTrue(centre.getBooleanExtra("platformStatue", false));

		// pause hides it, resume restores it, status 6 removes it
		game.pause();
		StartApp.idle();
		assertEquals(View.GONE, button.getVisibility());
		game.resume();
		StartApp.idle();
		assertEquals(View.VISIBLE, button.getVisibility());
		EfunPlatformEntity end = new EfunPlatformEntity();
		end.setPlatformStatu(6);
		EfunSDK.getInstance().efunPlatformByStatu(activity, end);
		assertNull(floatingButton());
	}

	@Test
	public void closedSwitchShowsNoFloatingButton() throws Exception {
		StandInServer.SWITCHES.put("platformButton", false);
		int before = StandInServer.REQUESTS.size();
		activity.sdkLoginData(loginData("100778"));
		// Waits for at least two new requests after the count taken before login; the extra sleep
		// and idle give any late callback time to add a button before the test asserts there is
		// none.
		until(() -> StandInServer.REQUESTS.size() > before + 1);
		Thread.sleep(200);
		StartApp.idle();
		assertNull(floatingButton());
	}

	/** The user centre as the game opens it: after its login data reached the SDK (no platform user yet). */
	private EfunPlatformMainActivity openCentre() throws Exception {
		return openCentre(activity);
	}

	static EfunPlatformMainActivity openCentre(AppActivity activity) throws Exception {
		// Login data is sent only when no base URL is saved yet, using whatever uid is saved:
		// empty after launch unless the test has set one.
		if (LoginInfoSaveUtil.getInstanse().getBaseUrl().isEmpty()) {
			String uid = LoginInfoSaveUtil.getInstanse().getUid();
			activity.sdkLoginData(loginData(uid));
		}
		// setup takes the activity through create, start and resume, with platformStatue true as
		// the floating item passes it.
		EfunPlatformMainActivity centre = Robolectric.buildActivity(EfunPlatformMainActivity.class,
				new Intent().putExtra("platformStatue", true)).setup().get();
		StartApp.idle();
		return centre;
	}

	static Fragment shown(EfunPlatformMainActivity centre, String tag) {
		Fragment f = centre.getSupportFragmentManager().findFragmentByTag(tag);
		// A fragment that exists but is hidden counts as not shown, so tests can tell which menu
		// page is on screen.
		return f != null && f.isVisible() ? f : null;
	}

	static WebView webView(View root) {
		// Depth-first search that returns the first WebView found, or null.
		if (root instanceof WebView) return (WebView) root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				WebView w = webView(((ViewGroup) root).getChildAt(i));
				if (w != null) return w;
			}
		}
		return null;
	}

	/** Registers through the user centre's register screen, which logs the new account in. */
	private void register(EfunPlatformMainActivity centre, String password) throws Exception {
		// Precondition: the LOGIN fragment must be shown; otherwise shown returns null and getView
		// throws.
		View login = shown(centre, "LOGIN").getView();
		((BaseSingleUnLineTextView) find(centre, login, "login_registration_account")).getRightItem().performClick();
		// The register link starts AccountRegisterActivity for a result; the intent is kept so the
		// result can be sent back to the centre at the end.
		Intent started = shadowOf(centre).getNextStartedActivityForResult().intent;
		AccountRegisterActivity screen = Robolectric.buildActivity(AccountRegisterActivity.class, started).setup().get();
		((BaseInputView) find(screen, "register_account_input")).setContentValues(new String[] { user, password, password + "x", user + "@mail.test" });
		find(screen, "register_button").performClick();
		assertEquals("Please agree to the terms of service.", ShadowToast.getTextOfLatestToast());
		BaseAccountRegisterCheckProvisions provisions = (BaseAccountRegisterCheckProvisions) find(screen, "checkbox_register_provisions");
		// The terms link opens ClauseActivity, whose WebView loads the terms page; its first
		// bottom button finishes that screen.
		provisions.getClauseTV().performClick();
		ClauseActivity terms = Robolectric.buildActivity(ClauseActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		assertEquals("http://127.0.0.1:18080/platform/terms_en.html", shadowOf(webView(terms.getWindow().getDecorView())).getLastLoadedUrl());
		((BaseMultiButtonView) find(terms, "bottom_button")).getButtons()[0].performClick();
		assertTrue(terms.isFinishing());
		CustomCheckBox clause = provisions.getCustomCheckBox();
		// Ticking the box lets the next submit reach the password comparison.
		clause.performClick();
		find(screen, "register_button").performClick();
		assertEquals("The passwords do not match.", ShadowToast.getTextOfLatestToast());
		((BaseInputView) find(screen, "register_account_input")).setContentValues(new String[] { user, password, password, user + "@mail.test" });
		find(screen, "register_button").performClick();
		until(() -> screen.isFinishing());
		assertEquals("Registered.", ShadowToast.getTextOfLatestToast());
		// Robolectric does not route activity results by itself, so the result is handed to the
		// centre, which logs the new account in and saves a non-empty uid.
		shadowOf(centre).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		until(() -> !LoginInfoSaveUtil.getInstanse().getUid().isEmpty());
	}

	@Test
	public void menuPagesAskForALoginAndComeBackAfterIt() throws Exception {
		EfunPlatformMainActivity centre = openCentre();
		// Before any login the centre shows HOME and hides the app-manager and event-area entries.
		assertNotNull(shown(centre, "HOME"));
		assertEquals(View.GONE, find(centre, "menu_app_manager_layout").getVisibility());
		assertEquals(View.GONE, find(centre, "menu_event_area_layout").getVisibility());

		// The system-message entry needs a login, so LOGIN is shown instead.
		find(centre, "menu_system_message_layout").performClick();
		StartApp.idle();
		assertNotNull(shown(centre, "LOGIN"));
		register(centre, "pw-1");
		String uid = LoginInfoSaveUtil.getInstanse().getUid();
		// After registration the centre returns to the page that asked for the login.
		until(() -> shown(centre, "SYS_MESSAGE") != null);
		assertNotNull(shown(centre, "SYS_MESSAGE"));
		String page = shadowOf(webView(shown(centre, "SYS_MESSAGE").getView())).getLastLoadedUrl();
		assertEquals("http://127.0.0.1:18080/platform/html/system_message.html?uid=" + uid + "&platform=efun_en", page);
		String requests;
		// REQUESTS is appended from request threads, so it is read under its own lock.
		synchronized (StandInServer.REQUESTS) {
			requests = StandInServer.REQUESTS.toString();
		}
		// Logging in also posted a daily_login reward claim for game mc with the new uid.
		assertTrue(requests.contains("POST /platform/member_reward.shtml {awardType=daily_login, gameCode=mc, platform=efun_en, uid=" + uid + "}"));
	}

	@Test
	public void platformLoginShowsTheServersFailuresAndLogsIn() throws Exception {
		EfunPlatformMainActivity centre = openCentre();
		// The gashapon entry also leads to LOGIN, where the account is registered.
		find(centre, "menu_gashapon_layout").performClick();
		StartApp.idle();
		View login = shown(centre, "LOGIN").getView();
		register(centre, "pw-2");
		String uid = LoginInfoSaveUtil.getInstanse().getUid();

		// A new centre with the uid and the static login flag cleared, so the registered account
		// must now log in by name and password.
		centre = openCentre();
		LoginInfoSaveUtil.getInstanse().setUid("");
		EfunPlatformMainActivity.setHasLogin(false);
		find(centre, "menu_system_message_layout").performClick();
		StartApp.idle();
		login = shown(centre, "LOGIN").getView();
		BaseInputView input = (BaseInputView) find(centre, login, "login_input");
		View button = ((BaseButtonView) find(centre, login, "login_by_efun_button")).getButton();
		// An empty password is answered by a toast straight away, while the wrong password's toast
		// comes after the server answers, hence the until.
		input.setContentValues(new String[] { user, "" });
		button.performClick();
		assertEquals("Please enter the password.", ShadowToast.getTextOfLatestToast());
		input.setContentValues(new String[] { user, "wrong" });
		button.performClick();
		until(() -> "Wrong password.".equals("" + ShadowToast.getTextOfLatestToast()));
		assertEquals("Wrong password.", ShadowToast.getTextOfLatestToast());
		input.setContentValues(new String[] { user, "pw-2" });
		button.performClick();
		// Effectively final copy for the lambda, because centre was reassigned above.
		EfunPlatformMainActivity c = centre;
		until(() -> shown(c, "SYS_MESSAGE") != null);
		assertEquals("Logged in.", ShadowToast.getTextOfLatestToast());
		// The password login restores the uid that registration produced.
		assertEquals(uid, LoginInfoSaveUtil.getInstanse().getUid());
	}

	@Test
	public void changeAndForgottenPasswordScreensShowTheServersAnswer() throws Exception {
		// Registers first so an account with "old-pw" and the user's mail.test address exists for
		// both screens.
		EfunPlatformMainActivity centre = openCentre();
		find(centre, "menu_system_message_layout").performClick();
		StartApp.idle();
		register(centre, "old-pw");

		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		BaseInputView in = (BaseInputView) find(change, "change_password_input");
		View go = find(change, "confirmation_change_button");
		// Values are account, old password, new password and its confirmation; the first try gives
		// a wrong old password.
		in.setContentValues(new String[] { user, "bad", "new-pw", "new-pw" });
		go.performClick();
		until(() -> "Wrong old password.".equals("" + ShadowToast.getTextOfLatestToast()));
		assertEquals("Wrong old password.", ShadowToast.getTextOfLatestToast());
		in.setContentValues(new String[] { user, "old-pw", "new-pw", "new-pw" });
		go.performClick();
		until(() -> change.isFinishing());
		assertEquals("Password changed.", ShadowToast.getTextOfLatestToast());

		ForgetToFindPasswordActivity forgot = Robolectric.buildActivity(ForgetToFindPasswordActivity.class).setup().get();
		in = (BaseInputView) find(forgot, "forget_to_find_password_input");
		go = find(forgot, "find_password_button");
		// An e-mail other than the registered one; the second try uses the registered address.
		in.setContentValues(new String[] { user, "other@mail.test" });
		go.performClick();
		until(() -> "Wrong e-mail.".equals("" + ShadowToast.getTextOfLatestToast()));
		assertEquals("Wrong e-mail.", ShadowToast.getTextOfLatestToast());
		in.setContentValues(new String[] { user, user + "@mail.test" });
		go.performClick();
		until(() -> forgot.isFinishing());
		assertEquals("The password has been sent to your e-mail.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void announcementPopsUpOnceAndItsDownloadOpensGooglePlay() throws Exception {
		// The one promoted game whose download link the announcement opens.
		JSONObject game = new JSONObject().put("gameCode", "gundam2").put("gameName", "Metal Clash 2").put("smallpic", "")
				.put("androidDownload", "https://play.google.com/store/apps/details?id=com.metal.clash2")
				.put("packageSize", "80M").put("gameDesc", "The sequel");
		// Announcement stored under game code mc.
		StandInServer.ANNOUNCEMENTS.put("mc", new JSONObject().put("activityCode", "a1").put("context", "New season!")
				.put("startTime", "2026-12-01").put("endTime", "2026-12-31").put("games", new JSONArray().put(game)));
		// A saved uid, so the centre opens with a platform user.
		LoginInfoSaveUtil.getInstanse().setUid("100900");
		EfunPlatformMainActivity centre = openCentre();
		// The announcement screen is started after a worker request returns, so poll for it.
		until(() -> shadowOf(centre).peekNextStartedActivity() != null);
		Intent started = shadowOf(centre).getNextStartedActivity();
		assertEquals(PlatformAnnouncementsActivity.class.getName(), started.getComponent().getClassName());

		ActivityController<PlatformAnnouncementsActivity> notice = Robolectric.buildActivity(PlatformAnnouncementsActivity.class, started).setup();
		BasePlatformAnnouncementsView body = (BasePlatformAnnouncementsView) find(notice.get(), "platform_announcements_body");
		assertEquals("New season!", body.getContentTV().getText().toString());
		body.getDownBtn().performClick();
		until(() -> shadowOf(notice.get()).peekNextStartedActivity() != null);
		Intent play = shadowOf(notice.get()).getNextStartedActivity();
		// The download intent targets the store package, and its data is the download link with a
		// referrer appended.
		assertEquals("com.android.vending", play.getPackage());
		assertTrue(play.getDataString().equals("https://play.google.com/store/apps/details?id=com.metal.clash2"
				+ "&referrer=utm_source%3D%2520%26utm_medium%3D%2520%26utm_campaign%3Dgundam2promotion%26uid%3D100900"));

		// Ticking the hide box before destroying the screen is what keeps the announcement from
		// showing again.
		body.getHiddenCheckBox().performClick();
		notice.pause().stop().destroy();
		// not shown again
		EfunPlatformMainActivity again = openCentre();
		// Waits for two new requests, then sleeps and idles, so a late start would be caught
		// before asserting that nothing was started.
		int before = StandInServer.REQUESTS.size();
		until(() -> StandInServer.REQUESTS.size() > before + 1);
		Thread.sleep(200);
		StartApp.idle();
		assertNull(shadowOf(again).getNextStartedActivity());
	}
}
