/*
 * The base for commands that POST name/value parameters to a login server. A subclass adds
 * parameters through put. The caller sets the language, the two base URLs and a callback. execute
 * then sends the request and keeps the reply text for getResponse, which EfunCommandExecute's
 * callback reads after the background run.
 */
package com.talnora.core.task.command.abstracts;

import android.text.TextUtils;

import com.talnora.core.http.EfunHttpUtil;
import com.talnora.core.task.EfunCommandCallBack;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 登录服务器命令：向首选地址POST接口参数，失败时改用备用地址
 */
public abstract class EfunCommand {
	/**
	 * This path is appended directly to each base URL; for example, a base of "X/" and a name of
	 * "y" produce "X/y".
	 */
	private final String interfaceName;
	private final List<NameValuePair> params = new ArrayList<NameValuePair>();
	private String commandMsg;
	private String language;
	private String preferredUrl;
	private String sparedUrl;
	private EfunCommandCallBack callback;
	private String response;

	protected EfunCommand(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	protected void put(String name, String value) {
		// A null value becomes an empty string, so every parameter is always sent with some value.
		params.add(new BasicNameValuePair(name, value == null ? "" : value));
	}

	public void execute() {
		// The language is appended as the last parameter at send time, so it must be set before
		// execute runs.
		put("language", language);
		if (!TextUtils.isEmpty(preferredUrl)) {
			response = EfunHttpUtil.efunExecutePostRequest(preferredUrl + interfaceName, params);
		}
		// The spare URL is tried only when the preferred one is missing or gave a null or empty
		// reply, and only if a spare URL is set.
		if (TextUtils.isEmpty(response) && !TextUtils.isEmpty(sparedUrl)) {
			response = EfunHttpUtil.efunExecutePostRequest(sparedUrl + interfaceName, params);
		}
	}

	public String getResponse() {
		return response;
	}

	public String getCommandMsg() {
		return commandMsg;
	}

	public void setCommandMsg(String commandMsg) {
		this.commandMsg = commandMsg;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setPreferredUrl(String preferredUrl) {
		this.preferredUrl = preferredUrl;
	}

	public void setSparedUrl(String sparedUrl) {
		this.sparedUrl = sparedUrl;
	}

	public EfunCommandCallBack getCallback() {
		return callback;
	}

	public void setCallback(EfunCommandCallBack callback) {
		this.callback = callback;
	}
}
