/*
 * Calls sdkPay with order JSON and checks which path it takes, with the tests choosing the path
 * through the order's extra value. An empty extra answers through nativePay with the billing
 * result. "EFUN" queries StandInServer and may open the top-up page. Wallet JSON starts an
 * installed app or downloads a missing one. Each test launches a new activity with recorded engine
 * calls cleared, and billing is set back to unpaid afterwards.
 */
package com.metal.clash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.google.android.vending.billing.GooglePlayBilling;
import com.metal.clash.standin.StandInServer;

import java.io.File;

import org.cocos2dx.lib.ShadowAppActivity;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** sdkPay's three branches: Google Play, the official-site top-up, the wallet app. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private AppActivity activity;

	@Before
	public void launch() throws Exception {
		activity = (AppActivity) StartApp.launch().get();
		ShadowAppActivity.CALLS.clear();
	}

	@After
	public void unpaid() {
		// The paid flag is set through a static call and is not undone by relaunching, so it is
		// reset after each test. This keeps it from leaking into the next test.
		GooglePlayBilling.setPaidForTest(false);
	}

	/**
	 * Only the id and the extra change between orders. The fixed role fields reappear later:
	 * playerID r1 becomes roleId r1, playerLevel 12 becomes roleLevel 12, and serverID 3 becomes
	 * serverCode "3" in the top-up URL and serverId 3 in the wallet intent.
	 */
	private static String order(String id, Object extra) throws Exception {
		return new JSONObject().put("order", id).put("extra", extra).put("playerID", "r1").put("playerLevel", 12)
				.put("playerName", "Ace").put("serverID", 3).put("platformUID", "u9").put("productPrice", 0.99)
				.put("productID", "gems_60").put("serverIp", "127.0.0.1:9000").put("channel", "10000001_EFUN").toString();
	}

	/**
	 * walletName is the package the tests install, leave absent or set empty. walletClass is the
	 * activity the wallet test expects to start. walletUrl points at StandInServer's download path
	 * for wallet.apk.
	 */
	private static String wallet(String name) throws Exception {
		return new JSONObject().put("walletPayFlag", 1).put("walletName", name).put("walletClass", "com.example.wallet.PayActivity")
				.put("walletCode", 7).put("walletUrl", "http://" + StandInServer.HOST + "/download/wallet.apk").toString();
	}

	@Test
	public void googlePlayAnswersUnpaidUnlessTheTestPays() throws Exception {
		activity.sdkPay(order("o-1", ""));
		StartApp.idle();
		// With billing unpaid the state is failed, and the order id is still echoed back so the
		// engine can match the answer.
		JSONObject result = new JSONObject(ShadowAppActivity.last("nativePay"));
		assertEquals("failed", result.getString("state"));
		assertEquals("o-1", result.getString("order"));

		GooglePlayBilling.setPaidForTest(true);
		activity.sdkPay(order("o-2", ""));
		StartApp.idle();
		result = new JSONObject(ShadowAppActivity.last("nativePay"));
		assertEquals("success", result.getString("state"));
		assertEquals("o-2", result.getString("order"));
	}

	private ShadowActivity.IntentForResult waitForTopUpPage(int requests) throws Exception {
		// First waits up to 200 × 25 ms for StandInServer to log the expected number of requests.
		// It then idles 40 more rounds so the reply can reach the main thread and start a page.
		// The result is null when nothing was started.
		for (int i = 0; i < 200 && StandInServer.REQUESTS.size() < requests; i++) Thread.sleep(25);
		for (int i = 0; i < 40; i++) {
			StartApp.idle();
			Thread.sleep(25);
		}
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void officialTopUpOpensThePageWithTheRoleWhenItIsOpen() throws Exception {
		StandInServer.SWITCHES.put("recharge", true);
		// REQUESTS accumulates across calls, so the count is taken first and get(before) is the
		// query this payment made.
		int before = StandInServer.REQUESTS.size();
		activity.sdkPay(order("o-3", "EFUN"));
		ShadowActivity.IntentForResult page = waitForTopUpPage(before + 1);
		assertTrue(StandInServer.REQUESTS.get(before).contains("flag=recharge"));
		assertTrue(StandInServer.REQUESTS.get(before).contains("gameCode=mc"));
		assertNotNull(page);
		Uri uri = page.intent.getData();
		assertEquals("/platform/recharge.html", uri.getPath());
		assertEquals("r1", uri.getQueryParameter("roleId"));
		assertEquals("12", uri.getQueryParameter("roleLevel"));
		assertEquals("u9", uri.getQueryParameter("userId"));
		assertEquals("3", uri.getQueryParameter("serverCode"));
		// Opening the top-up page reports nothing to the engine through nativePay.
		assertNull(ShadowAppActivity.last("nativePay"));

		StandInServer.SWITCHES.put("recharge", false);
		before = StandInServer.REQUESTS.size();
		activity.sdkPay(order("o-4", "EFUN"));
		// With the switch closed, the query is still made but no page is started.
		assertNull(waitForTopUpPage(before + 1));
	}

	@Test
	public void walletAppStartsWithTheOrderWhenInstalled() throws Exception {
		PackageInfo walletApp = new PackageInfo();
		walletApp.packageName = "com.example.wallet";
		walletApp.applicationInfo = new ApplicationInfo();
		walletApp.applicationInfo.packageName = "com.example.wallet";
		// Registers the package with Robolectric's package manager, so the wallet counts as
		// installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(walletApp);
		activity.sdkPay(order("o-5", wallet("com.example.wallet")));
		StartApp.idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.example.wallet.PayActivity", started.getComponent().getClassName());
		assertEquals("o-5", started.getStringExtra("order"));
		assertEquals("127.0.0.1:9000", started.getStringExtra("ip"));
		assertEquals(3, started.getIntExtra("serverId", 0));
		assertEquals(7, started.getIntExtra("walletCode", 0));
		assertNull(ShadowAppActivity.last("nativePay"));
	}

	@Test
	public void missingWalletIsDownloadedAndInstalled() throws Exception {
		StandInServer.FILES.put("wallet.apk", "WALLET".getBytes("UTF-8"));
		// The download is expected at this fixed path. Deleting the file first makes sure the six
		// bytes of WALLET measured later come from this run.
		File apk = new File("/data/data/com.metal.clash/pay.apk");
		apk.delete();
		activity.sdkPay(order("o-6", wallet("com.example.absent")));
		StartApp.idle();
		assertEquals("Downloading the wallet app…", ShadowToast.getTextOfLatestToast());
		Intent installer = ShellJobsTest.waitForStartedActivity();
		assertEquals("application/vnd.android.package-archive", installer.getType());
		assertEquals(apk.getPath(), installer.getData().getPath());
		assertEquals(6, apk.length());

		// An empty walletName gives a toast instead of a download.
		activity.sdkPay(order("o-7", wallet("")));
		StartApp.idle();
		assertEquals("Payment is not available.", ShadowToast.getTextOfLatestToast());
	}
}
