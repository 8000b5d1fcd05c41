/*
 * Drives the login activity that sdkLogin starts by clicking its buttons and filling its tagged
 * fields. It then inspects what reaches the engine through the recorded nativeLogin JSON, along
 * with toasts and whether the screen finishes. Each test gets a freshly launched activity and
 * login screen from openLogin. answered polls until a reply shows, and loggedIn validates the
 * JSON. Facebook flows pick their user through the facebook.user.id system property.
 */
package com.metal.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talnora.os.ui.EfunLoginActivity;
import com.talnora.os.ui.FacebookActivity;
import com.talnora.os.ui.GooglePlusLoginActivity;
import com.talnora.os.ui.view.logo.GoogleLogoView;

import org.cocos2dx.lib.ShadowAppActivity;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The SDK's login screens, from sdkLogin to what the engine receives. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private static int run = 0;
	private AppActivity activity;
	private EfunLoginActivity login;
	/**
	 * JUnit makes one instance per test method and the static counter rises with each, so names
	 * stay distinct even when two nanoTime values agree modulo 100000. For example, a nanoTime
	 * ending in 42317 on the third instance gives pilot42317_3.
	 */
	private final String user = "pilot" + System.nanoTime() % 100000 + "_" + (++run);

	@Before
	public void openLogin() throws Exception {
		activity = (AppActivity) StartApp.launch().get();
		// Recorded engine calls are cleared before logging in, so last("nativeLogin") only sees
		// results from this screen. Tests call openLogin again midway to get a new activity and
		// login screen.
		ShadowAppActivity.CALLS.clear();
		activity.sdkLogin();
		StartApp.idle();
		// sdkLogin must have started the SDK's login activity. Its intent is then run through
		// Robolectric, so the screen gets the same extras.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(EfunLoginActivity.class.getName(), intent.getComponent().getClassName());
		login = Robolectric.buildActivity(EfunLoginActivity.class, intent).setup().get();
		StartApp.idle();
	}

	private GoogleLogoView logo() {
		// the support library wraps a fragment's view
		return (GoogleLogoView) ((ViewGroup) login.getSupportFragmentManager().findFragmentByTag("LOGO").getView()).getChildAt(0);
	}

	/**
	 * The LOGIN fragment exists only after openAccountScreen. Before that, or after a password
	 * change removes it, findFragmentByTag returns null and this throws a NullPointerException.
	 */
	private View account(String tag) {
		return login.getSupportFragmentManager().findFragmentByTag("LOGIN").getView().findViewWithTag(tag);
	}

	private void openAccountScreen() {
		logo().getForMoreButton().performClick();
		StartApp.idle();
	}

	private void type(String field, String text) {
		((EditText) account(field)).setText(text);
	}

	/** Waits for the server's answer to reach the screen. */
	private void answered() throws InterruptedException {
		// Remembers the current toast so that only a different text counts as an answer. The loop
		// gives up silently after 200 rounds of about 25 ms, roughly five seconds, and leaves the
		// caller's assertions to fail.
		CharSequence before = ShadowToast.getTextOfLatestToast();
		for (int i = 0; i < 200; i++) {
			StartApp.idle();
			// Any one of three signs ends the wait: the engine received a login, the screen is
			// finishing, or a toast text other than the remembered one appeared.
			if (ShadowAppActivity.last("nativeLogin") != null || login.isFinishing()
					|| (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(before))) {
				return;
			}
			Thread.sleep(25);
		}
	}

	private JSONObject loggedIn() throws Exception {
		// A successful login must have state success, a numeric uid of at least 100000, a positive
		// timestamp and a 32-character token. Long.parseLong throws if uid or timestamp is not a
		// number.
		String json = ShadowAppActivity.last("nativeLogin");
		assertNotNull(json);
		JSONObject login = new JSONObject(json);
		assertEquals("success", login.getString("state"));
		assertTrue(Long.parseLong(login.getString("uid")) >= 100000);
		assertTrue(Long.parseLong(login.getString("timestamp")) > 0);
		assertEquals(32, login.getString("token").length());
		return login;
	}

	/** Runs the screen a fragment started for a result and hands the result back. */
	private Activity runForResult(Class<? extends Activity> type) {
		ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(type.getName(), started.intent.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(type, started.intent).setup().get();
		StartApp.idle();
		StartApp.idle();
		assertTrue(screen.isFinishing());
		// Robolectric matches the result to the pending request by its intent, so the same started
		// intent is passed back.
		shadowOf(login).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		return screen;
	}

	@Test
	public void guestLoginReachesTheEngineAndClosesTheScreen() throws Exception {
		logo().getMacButton().performClick();
		answered();
		JSONObject first = loggedIn();
		assertTrue(login.isFinishing());

		// the same device logs in to the same account
		ShadowAppActivity.CALLS.clear();
		openLogin();
		logo().getMacButton().performClick();
		answered();
		assertEquals(first.getString("uid"), loggedIn().getString("uid"));
	}

	@Test
	public void facebookLoginReachesTheEngine() throws Exception {
		// Uses a per-test Facebook id, because the af_fb_register check below expects a player the
		// server has not seen.
		System.setProperty("facebook.user.id", "fb-" + user);
		logo().getFacebookButton().performClick();
		assertEquals(1002, shadowOf(runForResult(FacebookActivity.class)).getResultCode());
		answered();
		loggedIn();
		assertTrue(login.isFinishing());
		assertTrue(SdkServicesTest.logged("efunAFLog", "af_fb_register")); // a new Facebook player: sent once per device
		System.clearProperty("facebook.user.id");
	}

	@Test
	public void accountRegisterThenLoginAndAWrongPassword() throws Exception {
		openAccountScreen();
		// All three secret fields must mask their input before anything is typed into them.
		for (String secret : new String[] { "password", "newPassword", "confirmPassword" }) {
			assertTrue(((EditText) account(secret)).getTransformationMethod() instanceof PasswordTransformationMethod);
		}
		type("account", user);
		type("password", "secret1");
		type("confirmPassword", "secret1");
		type("email", user + "@mail.test");
		account("register").performClick();
		answered();
		String uid = loggedIn().getString("uid");
		assertTrue(login.isFinishing());
		assertTrue(SdkServicesTest.logged("efunAFLog", "af_efun_register")); // sent once per device

		// The registration closed the screen, so a new launch is needed. It also clears the
		// recorded calls, so the wrong-password attempt starts with no nativeLogin.
		openLogin();
		openAccountScreen();
		type("account", user);
		type("password", "wrong");
		account("login").performClick();
		answered();
		assertEquals("Wrong password.", ShadowToast.getTextOfLatestToast());
		// A rejected password shows the server's message and sends nothing to the engine. The same
		// fields are then retyped on the same screen.
		assertNull(ShadowAppActivity.last("nativeLogin"));

		type("password", "secret1");
		account("login").performClick();
		answered();
		assertEquals(uid, loggedIn().getString("uid"));
	}

	@Test
	public void changeAndForgottenPasswordShowTheServersAnswer() throws Exception {
		openAccountScreen();
		type("account", user);
		type("password", "old-pass");
		type("confirmPassword", "old-pass");
		type("email", user + "@mail.test");
		account("register").performClick();
		// The reply to this registration is only awaited, not checked. openLogin follows because a
		// successful registration closes the screen.
		answered();

		openLogin();
		openAccountScreen();
		type("account", user);
		type("password", "old-pass");
		type("newPassword", "new-pass");
		type("confirmPassword", "new-pass");
		account("changePassword").performClick();
		answered();
		assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
		// A successful change removes the LOGIN fragment without logging in, so openAccountScreen
		// must run again before the forgotten-password step.
		assertNull(login.getSupportFragmentManager().findFragmentByTag("LOGIN"));
		assertNull(ShadowAppActivity.last("nativeLogin"));

		openAccountScreen();
		type("account", user);
		type("email", "someone@else.test");
		account("forgotPassword").performClick();
		answered();
		// The server compares the e-mail with the one registered. A mismatch gives the
		// wrong-e-mail toast, and the registered address gives the sent message.
		assertEquals("Wrong e-mail.", ShadowToast.getTextOfLatestToast());
		type("email", user + "@mail.test");
		account("forgotPassword").performClick();
		answered();
		assertEquals("The password has been sent to " + user + "@mail.test.", ShadowToast.getTextOfLatestToast());

		// Logging in with the new password shows that the change took effect on the server.
		openAccountScreen();
		type("account", user);
		type("password", "new-pass");
		account("login").performClick();
		answered();
		loggedIn();
	}

	@Test
	public void guestAndFacebookLoginsBindToAnAccount() throws Exception {
		logo().getMacButton().performClick();
		answered();
		// The guest uid is kept so that a later login to the bound account can be checked against
		// it.
		String guest = loggedIn().getString("uid");

		openLogin();
		openAccountScreen();
		type("account", user);
		type("password", "pw");
		type("confirmPassword", "pw");
		type("email", user + "@mail.test");
		account("bindGuest").performClick();
		answered();
		assertEquals("Bound to " + user + ".", ShadowToast.getTextOfLatestToast());

		openAccountScreen();
		type("account", user);
		type("password", "pw");
		account("login").performClick();
		answered();
		// Binding attached the guest's uid to the account, so logging in to the account returns
		// the guest's uid.
		assertEquals(guest, loggedIn().getString("uid"));

		// Facebook: log in once, then bind it
		System.setProperty("facebook.user.id", "fb-" + user);
		openLogin();
		logo().getFacebookButton().performClick();
		runForResult(FacebookActivity.class);
		answered();
		String fb = loggedIn().getString("uid");
		openLogin();
		openAccountScreen();
		// A second account name, "fb" plus the user name, receives the Facebook binding. Its later
		// login must return the Facebook uid.
		type("account", "fb" + user);
		type("password", "pw2");
		type("confirmPassword", "pw2");
		type("email", user + "@mail.test");
		account("bindFacebook").performClick();
		// Binding starts the Facebook screen again, so its result is run and handed back before
		// waiting for the server.
		runForResult(FacebookActivity.class);
		answered();
		assertEquals("Bound to fb" + user + ".", ShadowToast.getTextOfLatestToast());
		// The property is cleared before the account login, so that login uses only the account
		// name and password.
		System.clearProperty("facebook.user.id");
		openAccountScreen();
		type("account", "fb" + user);
		type("password", "pw2");
		account("login").performClick();
		answered();
		assertEquals(fb, loggedIn().getString("uid"));
	}

	@Test
	public void backOnTheFirstScreenTwiceEndsTheGame() {
		// The first Back press only warns with a toast and keeps the game activity alive. The
		// second press finishes the game activity itself. Neither press sends a login to the
		// engine.
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Tap again to exit.", ShadowToast.getTextOfLatestToast());
		assertTrue(!activity.isFinishing());
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertNull(ShadowAppActivity.last("nativeLogin"));
	}

	@Test
	public void googlePlusSignInIsNotHandledBySdkListener() {
		// The Google screen runs to completion and returns a result, yet nothing reaches the
		// engine and the login screen stays open.
		logo().getGoogleButton().performClick();
		runForResult(GooglePlusLoginActivity.class);
		StartApp.idle();
		assertNull(ShadowAppActivity.last("nativeLogin"));
		assertTrue(!login.isFinishing());
	}
}
