/*
 * Stand-in for the servers the app talks to, on 127.0.0.1:18080 (com.sun.net.httpserver):
 *  - the download host: GET /download/<name> answers the bytes published under that name;
 *  - the game server: POST /gundam/player/push/queryInfo checks the signature with the sign key it
 *    was told for the session and answers the push items queued for that session.
 *  - the publisher's push server: POST /push/popell_push.shtml (and /push-spare/) answers code 1000
 *    with the message queued for the request's gameCode, or code 1001 when it holds none.
 *  - the login server: POST /login/<interface>.shtml (and /login-spare/) keeps the accounts
 *    registered with it and the guest/Facebook ids, and answers login, register, change and
 *    forgotten password, third-party login and bind (LoginServer);
 *  - the platform server: POST /platform/button_status.shtml answers code "1" when the switch
 *    named by its flag (platformButton, recharge) was opened, else "0"; /platform/member_reward.shtml
 *    keeps each claim (uid, awardType, day) and answers "1000", or "1001" to a repeat claim the same
 *    day; /platform/announcements.shtml answers the announcement it holds for the game
 *    (code 1000) or code 1001; /platform/fb/app_install.shtml answers the referrer parameters of the
 *    user and game it was asked for; /platform/home_all.shtml answers the home page it holds for the
 *    platform; the customer service: /platform/cs_games.shtml, cs_servers.shtml (by gameCode) and
 *    cs_roles.shtml (by uid, gameCode, serverCode) answer the lists it holds (roles: code 1001 when
 *    none), /platform/cs_submit.shtml keeps the question and answers code 1000;
 *    the event area: /platform/event_image.shtml keeps the photo and answers its address,
 *    /platform/event_save.shtml keeps the registration with the time it was received, /platform/event_types.shtml lists them;
 *    /platform/player_info.shtml answers the player it holds for the uid (code 1000) or 1001;
 *  - the crash-report server: POST /cpi/crash keeps the report and answers {"en":0}.
 * It keeps every request it received, so a run can see what the app sent.
 */
package com.metal.clash.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.cocos2dx.lua.TorlenorUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class StandInServer {
	public static final String HOST = "127.0.0.1:18080";
	private static HttpServer server;

	/** Files of the download host, by name. */
	public static final Map<String, byte[]> FILES = new HashMap<String, byte[]>();
	/** The game server's sessions: sessionKey -> signKey. */
	public static final Map<String, String> SIGN_KEYS = new HashMap<String, String>();
	/** Push items the game server holds for each session. */
	public static final Map<String, JSONArray> PUSHES = new HashMap<String, JSONArray>();
	/** The push server's messages ({title, content}) by gameCode. */
	public static final Map<String, JSONObject> PUSH_MESSAGES = new HashMap<String, JSONObject>();
	/** The platform's switches by flag; a switch not set is closed. */
	public static final Map<String, Boolean> SWITCHES = new HashMap<String, Boolean>();
	/** The platform's announcement for each gameCode. */
	public static final Map<String, JSONObject> ANNOUNCEMENTS = new HashMap<String, JSONObject>();
	/** The platform's home page data by platform. */
	public static final Map<String, JSONObject> HOME = new HashMap<String, JSONObject>();
	/** The platform's players by uid. */
	public static final Map<String, JSONObject> PLAYERS = new HashMap<String, JSONObject>();
	/** Customer service: the games, the servers by gameCode, the roles by "uid:gameCode:serverCode". */
	public static final JSONArray CS_GAMES = new JSONArray();
	public static final Map<String, JSONArray> CS_SERVERS = new HashMap<String, JSONArray>();
	public static final Map<String, JSONArray> CS_ROLES = new HashMap<String, JSONArray>();
	/** Customer-service questions received. */
	public static final List<Map<String, String>> CS_QUESTIONS = new ArrayList<Map<String, String>>();
	/** Event registrations received, and photos by file name. */
	public static final JSONArray EVENTS = new JSONArray();
	public static final Map<String, String> EVENT_PHOTOS = new HashMap<String, String>();
	/** Member rewards claimed, as "uid:awardType:day". */
	public static final Set<String> REWARDS = new HashSet<String>();
	/** Crash reports received. */
	public static final List<String> CRASHES = new ArrayList<String>();
	/** "METHOD path params" of every request received, in order. */
	public static final List<String> REQUESTS = new ArrayList<String>();

	public static synchronized void start() throws IOException {
		if (server != null) return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				try {
					answer(ex);
				} catch (Exception e) {
					reply(ex, 500, e.toString().getBytes("UTF-8"));
				}
			}
		});
		server.start();
	}

	private static void answer(HttpExchange ex) throws Exception {
		String path = ex.getRequestURI().getPath();
		String body = read(ex.getRequestBody());
		Map<String, String> params = form(ex.getRequestURI().getRawQuery(), body);
		synchronized (REQUESTS) {
			REQUESTS.add(ex.getRequestMethod() + " " + path + " " + params);
		}
		if (path.startsWith("/download/")) {
			byte[] file = FILES.get(path.substring("/download/".length()));
			reply(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
		} else if (path.equals("/gundam/player/push/queryInfo")) {
			reply(ex, 200, queryPush(params).toString().getBytes("UTF-8"));
		} else if (path.startsWith("/login/") || path.startsWith("/login-spare/")) {
			reply(ex, 200, LoginServer.answer(path.substring(path.lastIndexOf('/') + 1), params).toString().getBytes("UTF-8"));
		} else if (path.equals("/platform/button_status.shtml")) {
			boolean open = Boolean.TRUE.equals(SWITCHES.get(params.get("flag")));
			reply(ex, 200, new JSONObject().put("code", open ? "1" : "0").toString().getBytes("UTF-8"));
		} else if (path.equals("/platform/home_all.shtml")) {
			JSONObject home = HOME.get(params.get("platform"));
			reply(ex, 200, home == null ? new byte[0] : home.toString().getBytes("UTF-8"));
		} else if (path.equals("/platform/player_info.shtml")) {
			JSONObject player = PLAYERS.get(params.get("uid"));
			reply(ex, 200, (player == null ? new JSONObject().put("code", "1001") : new JSONObject(player.toString()).put("code", "1000"))
					.toString().getBytes("UTF-8"));
		} else if (path.equals("/platform/cs_games.shtml")) {
			reply(ex, 200, new JSONObject().put("code", "1000").put("gameNameList", CS_GAMES).toString().getBytes("UTF-8"));
		} else if (path.equals("/platform/cs_servers.shtml")) {
			JSONArray servers = CS_SERVERS.get(params.get("gameCode"));
			reply(ex, 200, new JSONObject().put("code", "1000").put("ServerList", servers == null ? new JSONArray() : servers).toString().getBytes("UTF-8"));
		} else if (path.equals("/platform/cs_roles.shtml")) {
			JSONArray roles = CS_ROLES.get(params.get("uid") + ":" + params.get("gameCode") + ":" + params.get("serverCode"));
			reply(ex, 200, (roles == null ? new JSONObject().put("code", "1001") : new JSONObject().put("code", "1000").put("list", roles))
					.toString().getBytes("UTF-8"));
		} else if (path.equals("/platform/cs_submit.shtml")) {
			synchronized (CS_QUESTIONS) {
				CS_QUESTIONS.add(params);
			}
			reply(ex, 200, new JSONObject().put("code", "1000").put("message", "ok").toString().getBytes("UTF-8"));
		} else if (path.equals("/platform/event_image.shtml")) {
			EVENT_PHOTOS.put(params.get("fileName"), params.get("encodeFile"));
			reply(ex, 200, new JSONObject().put("code", "1000").put("imgSrc", "http://" + HOST + "/platform/img/" + params.get("fileName"))
					.toString().getBytes("UTF-8"));
		} else if (path.equals("/platform/event_save.shtml")) {
			synchronized (EVENTS) {
				EVENTS.put(new JSONObject().put("id", "" + EVENTS.length()).put("gameCode", params.get("gameCode"))
						.put("serverCode", params.get("serverCode")).put("activityCode", params.get("actCode"))
						.put("activityName", params.get("actCode") + " (" + params.get("roleId") + ")").put("address", params.get("imgSrc"))
						.put("bindTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
			}
			reply(ex, 200, new JSONObject().put("code", "1000").put("message", "ok").toString().getBytes("UTF-8"));
		} else if (path.equals("/platform/event_types.shtml")) {
			reply(ex, 200, new JSONObject().put("code", "1000").put("actInfo", EVENTS).toString().getBytes("UTF-8"));
		} else if (path.equals("/platform/member_reward.shtml")) {
			boolean first;
			synchronized (REWARDS) {
				first = REWARDS.add(params.get("uid") + ":" + params.get("awardType") + ":" + LocalDate.now());
			}
			reply(ex, 200, (first ? "1000" : "1001").getBytes("UTF-8"));
		} else if (path.equals("/platform/announcements.shtml")) {
			JSONObject notice = ANNOUNCEMENTS.get(params.get("gameCode"));
			reply(ex, 200, (notice == null ? new JSONObject().put("code", "1001") : new JSONObject(notice.toString()).put("code", "1000"))
					.toString().getBytes("UTF-8"));
		} else if (path.equals("/platform/fb/app_install.shtml")) {
			String referrer = "%26utm_campaign%3D" + params.get("activityCode") + "%26uid%3D" + params.get("userid");
			reply(ex, 200, new JSONObject().put("code", "1000").put("params", referrer).toString().getBytes("UTF-8"));
		} else if (path.equals("/cpi/crash")) {
			synchronized (CRASHES) {
				CRASHES.add(body);
			}
			reply(ex, 200, "{\"en\":0}".getBytes("UTF-8"));
		} else if (path.endsWith("/popell_push.shtml")) {
			JSONObject message = PUSH_MESSAGES.get(params.get("gameCode"));
			JSONObject answer = message == null ? new JSONObject().put("code", "1001").put("message", "no message")
					: new JSONObject(message.toString()).put("code", "1000").put("message", "ok");
			reply(ex, 200, answer.toString().getBytes("UTF-8"));
		} else {
			reply(ex, 404, new byte[0]);
		}
	}

	private static JSONObject queryPush(Map<String, String> params) throws Exception {
		String signKey = SIGN_KEYS.get(params.get("sessionKey"));
		String sig = params.remove("sig");
		if (signKey == null) return new JSONObject().put("errorCode", 2);
		if (!TorlenorUtils.getSig(params, signKey).equals(sig)) return new JSONObject().put("errorCode", 1);
		JSONArray items = PUSHES.get(params.get("sessionKey"));
		JSONObject result = new JSONObject().put("playerPushInfoOutList", items == null ? new JSONArray() : items);
		return new JSONObject().put("errorCode", 0).put("result", result);
	}

	static String read(InputStream is) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = is.read(buf)) > 0;) body.write(buf, 0, n);
		return body.toString("UTF-8");
	}

	static Map<String, String> form(String query, String body) throws IOException {
		String all = (query == null ? "" : query + "&") + body;
		Map<String, String> params = new TreeMap<String, String>();
		for (String pair : all.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}
}
