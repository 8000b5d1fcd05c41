/*
 * Stand-in for the publisher's login server (part of StandInServer): accounts are kept in memory,
 * as registered through it; a login answers the account's user id, the time and a sign over both.
 */
package com.metal.clash.standin;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lua.TorlenorUtils;
import org.json.JSONObject;

public class LoginServer {
	static class Account {
		long userId;
		String password;
		String email;
	}

	private static long nextUserId = 100000;
	/** Accounts by user name. */
	static final Map<String, Account> ACCOUNTS = new HashMap<String, Account>();
	/** User ids of third-party logins, by "thirdType:id". */
	static final Map<String, Long> THIRD = new HashMap<String, Long>();

	static synchronized JSONObject answer(String iface, Map<String, String> p) throws Exception {
		Account account = ACCOUNTS.get(p.get("userName"));
		if (iface.equals("standard_login.shtml")) {
			if (account == null) return message("1001", "The account does not exist.");
			if (!account.password.equals(p.get("password"))) return message("1004", "Wrong password.");
			return login("1000", account.userId);
		} else if (iface.equals("standard_register.shtml")) {
			if (account != null) return message("1003", "The account already exists.");
			return login("1000", create(p, nextUserId++).userId);
		} else if (iface.equals("standard_changePwd.shtml")) {
			if (account == null) return message("1001", "The account does not exist.");
			if (!account.password.equals(p.get("password"))) return message("1004", "Wrong old password.");
			account.password = p.get("newPassword");
			return message("1000", "Your password has been changed.");
		} else if (iface.equals("standard_findPwdByEmail.shtml")) {
			if (account == null) return message("1001", "The account does not exist.");
			if (!account.email.equals(p.get("email"))) return message("1005", "Wrong e-mail.");
			return message("1000", "The password has been sent to " + account.email + ".");
		} else if (iface.equals("standard_thirdLoginOrReg.shtml")) {
			String key = p.get("thirdType") + ":" + p.get("thirdPlateId");
			Long userId = THIRD.get(key);
			if (userId != null) return login("1000", userId);
			THIRD.put(key, nextUserId);
			return login("1006", nextUserId++);
		} else if (iface.equals("standard_bind.shtml")) {
			Long userId = THIRD.get(p.get("thirdType") + ":" + p.get("thirdPlateId"));
			if (userId == null) return message("1001", "Log in with it first.");
			if (account != null) return message("1003", "The account already exists.");
			create(p, userId);
			return message("1000", "Bound to " + p.get("userName") + ".");
		}
		return message("1002", "Unknown request.");
	}

	private static Account create(Map<String, String> p, long userId) {
		Account account = new Account();
		account.userId = userId;
		account.password = p.get("password");
		account.email = p.get("email");
		ACCOUNTS.put(p.get("userName"), account);
		return account;
	}

	private static JSONObject message(String code, String message) throws Exception {
		return new JSONObject().put("code", code).put("message", message);
	}

	private static JSONObject login(String code, long userId) throws Exception {
		long timestamp = System.currentTimeMillis() / 1000;
		Map<String, String> signed = new HashMap<String, String>();
		signed.put("userid", "" + userId);
		signed.put("timestamp", "" + timestamp);
		return message(code, "ok").put("userid", userId).put("timestamp", timestamp)
				.put("sign", TorlenorUtils.getSig(signed, "login-server"));
	}
}
