/*
 * Tests the game's push notifications under Robolectric: local items handed over by the game
 * activity, items fetched from the game server after login, the boot broadcast, and
 * ScheduleService's publisher poll. Each test calls the game activity or sends a broadcast, then
 * pulls the matching service intent from the application shadow. Robolectric only records started
 * services, so the test builds the service and drives startCommand itself. Results are checked in
 * files under the app data directory, in StandInServer's recorded requests and in the shadow
 * NotificationManager.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.metal.clash.StartApp;
import com.metal.clash.standin.StandInServer;
import com.talnora.pushnotification.ScheduleService;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Local scheduled pushes, the game server's online push, the boot receiver, the publisher's push poll. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
	private AppActivity activity;
	private Application app;

	@Before
	public void launch() throws Exception {
		activity = (AppActivity) StartApp.launch().get();
		app = RuntimeEnvironment.getApplication();
	}

	private static String inSeconds(int seconds) {
		// Local time this many seconds ahead, formatted yyyyMMddHHmmss; example: 2 seconds after
		// 10:00:00 ends in "100002".
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() + seconds * 1000L));
	}

	private Intent startedService(Class<? extends Service> type) {
		// Consumes started-service intents in order until one for the type turns up; earlier ones
		// are dropped, and the result is null when none is left.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			if (i.getComponent().getClassName().equals(type.getName())) return i;
		}
		return null;
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static String firstLine(String path) throws Exception {
		// Reads only the first line, where the JSON is expected; the reader is closed even if
		// reading fails.
		BufferedReader r = new BufferedReader(new FileReader(path));
		try {
			return r.readLine();
		} finally {
			r.close();
		}
	}

	@Test
	public void localPushesAreReadAndPostedWhenTheirTimeComes() throws Exception {
		// Type "2" carries a full timestamp, type "1" a time of day as HHmmss, with or without
		// days.
		JSONArray items = new JSONArray()
				.put(new JSONObject().put("id", 1).put("type", "2").put("time", inSeconds(2)).put("title", "Raid").put("text", "The boss is back"))
				.put(new JSONObject().put("id", 2).put("type", "1").put("time", "120000").put("days", new JSONArray().put(1).put(3)).put("title", "W").put("text", "w"))
				.put(new JSONObject().put("id", 3).put("type", "1").put("time", "080000").put("days", new JSONArray().put(0).put(8)).put("title", "X").put("text", "x"))
				.put(new JSONObject().put("id", 4).put("type", "1").put("time", "090000").put("title", "D").put("text", "d"))
				.put(new JSONObject().put("type", "1").put("time", "090000").put("title", "no id").put("text", "-"))
				.put(new JSONObject().put("id", 5).put("type", "2").put("time", "20000101000000").put("title", "past").put("text", "-"));
		// The game writes the list unchanged to notify.txt in the app data directory and starts
		// TorlenorPushService.
		activity.pushTorlenorMsg(items.toString());
		assertEquals(items.toString(), firstLine("/data/data/com.metal.clash/notify.txt"));

		// Built from the intent the game started; startCommand runs the start handling that fills
		// PushItems.
		TorlenorPushService service = Robolectric.buildService(TorlenorPushService.class, startedService(TorlenorPushService.class))
				.create().startCommand(0, 1).get();
		// the one-shot, the two weekdays and the daily item; not the days out of 1-7, the item without id, the past one-shot
		assertEquals(4, service.PushItems.size());

		// Sleeps past the one-shot's time, 2 seconds ahead, then runs one check by hand.
		Thread.sleep(2500);
		service.runTask();
		assertEquals(1, notifications().size());
		Notification n = notifications().get(0);
		assertEquals("Raid", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("The boss is back", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The posted one-shot is dropped, leaving three repeating items.
		assertEquals(3, service.PushItems.size());
	}

	@Test
	public void onlinePushComesFromTheGameServerWithASignedQuery() throws Exception {
		// Session sess-1 is registered with the same key the login sends, and one one-shot item is
		// stored for it.
		StandInServer.SIGN_KEYS.put("sess-1", "key-1");
		StandInServer.PUSHES.put("sess-1", new JSONArray().put(new JSONObject().put("id", 9).put("type", "2")
				.put("time", inSeconds(2)).put("title", "Online").put("text", "Your gift is ready")));
		activity.sdkLoginData(new JSONObject().put("serverIP", StandInServer.HOST).put("sessionKey", "sess-1").put("signKey", "key-1")
				.put("playerID", "p1").put("playerLevel", 3).put("serverID", 2).toString());
		// Login data is saved to Message.txt, which the online service reads.
		JSONObject message = new JSONObject(firstLine("/data/data/com.metal.clash/Message.txt"));
		assertEquals("sess-1", message.getString("sessionKey"));
		assertEquals("10000001_EFUN", message.getString("torlenorChannel"));

		TorlenorPushServiceOnline service = Robolectric.buildService(TorlenorPushServiceOnline.class, startedService(TorlenorPushServiceOnline.class))
				.create().startCommand(0, 1).get();
		// The query runs on another thread; polls up to 100 times 50 ms, about 5 seconds, until
		// items arrive.
		for (int i = 0; i < 100 && (service.PushItems == null || service.PushItems.isEmpty()); i++) Thread.sleep(50);
		assertEquals(1, service.PushItems.size());
		Thread.sleep(2500);
		service.runTask();
		assertEquals("Online", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
	}

	@Test
	public void onlinePushWithABadSignatureGetsNoItems() throws Exception {
		// The server's key differs from the signKey the login sends.
		StandInServer.SIGN_KEYS.put("sess-2", "the-server-key");
		StandInServer.PUSHES.put("sess-2", new JSONArray().put(new JSONObject().put("id", 1).put("type", "1").put("time", "090000").put("title", "t").put("text", "t")));
		activity.sdkLoginData(new JSONObject().put("serverIP", StandInServer.HOST).put("sessionKey", "sess-2").put("signKey", "another-key").toString());
		int before = StandInServer.REQUESTS.size();
		TorlenorPushServiceOnline service = Robolectric.buildService(TorlenorPushServiceOnline.class, startedService(TorlenorPushServiceOnline.class))
				.create().startCommand(0, 1).get();
		// Waits for two queries, then half a second more so a third query or a late item list
		// would be seen; exactly two queries and a null PushItems are expected.
		for (int i = 0; i < 100 && queries(before) < 2; i++) Thread.sleep(50);
		Thread.sleep(500);
		assertEquals(2, queries(before));
		assertNull(service.PushItems);
	}

	/** Push queries the game server received since the given request. */
	private static int queries(int since) {
		int n = 0;
		synchronized (StandInServer.REQUESTS) {
			// Counts recorded requests from index since onward whose text contains the push query
			// path.
			for (String request : StandInServer.REQUESTS.subList(since, StandInServer.REQUESTS.size())) {
				if (request.contains("/gundam/player/push/queryInfo")) n++;
			}
		}
		return n;
	}

	@Test
	public void bootStartsTheOnlinePushService() {
		// The boot broadcast reaches the app's receiver, which must start the online push service.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		StartApp.idle();
		assertNotNull(startedService(TorlenorPushServiceOnline.class));
	}

	private ScheduleService pollPublisherPush(int startId) throws Exception {
		int before = StandInServer.REQUESTS.size();
		ScheduleService service = Robolectric.buildService(ScheduleService.class, startedService(ScheduleService.class))
				.create().startCommand(0, startId).get();
		// Polls until the first new request is recorded, then sleeps and idles so the reply is
		// handled on the main looper.
		for (int i = 0; i < 100 && StandInServer.REQUESTS.size() == before; i++) Thread.sleep(50);
		Thread.sleep(300);
		StartApp.idle();
		// The first new request must be the publisher poll POST.
		assertTrue(StandInServer.REQUESTS.get(before).startsWith("POST /push/popell_push.shtml {deviceType="));
		return service;
	}

	@Test
	public void publisherPushPollPostsTheServersMessage() throws Exception {
		StandInServer.PUSH_MESSAGES.put("mc", new JSONObject().put("title", "Weekend").put("content", "Double XP"));
		pollPublisherPush(7);
		String request = StandInServer.REQUESTS.get(StandInServer.REQUESTS.size() - 1);
		assertTrue(request.contains("gameCode=mc") && request.contains("plateForm=android") && request.contains("oSVersion"));
		Notification n = notifications().get(0);
		assertEquals("Double XP", n.tickerText.toString());
		// Posted under id 7, the start id given to pollPublisherPush.
		assertEquals(n, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7));
	}

	@Test
	public void publisherPushPollPostsNothingForAnotherCode() throws Exception {
		// With no message stored, the poll is still made, but nothing is posted.
		StandInServer.PUSH_MESSAGES.clear();
		pollPublisherPush(1);
		assertEquals(0, notifications().size());
	}
}
