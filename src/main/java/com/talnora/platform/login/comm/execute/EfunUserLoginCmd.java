/*
 * A command for standard_login.shtml with the user name and password and the advertising source.
 * partnerName is sent under the key partner.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

/**
 * 账号登录
 */
public class EfunUserLoginCmd extends EfunCommand {

	public EfunUserLoginCmd(Context context, String userName, String password, String advertisersName, String partnerName) {
		super("standard_login.shtml");
		put("userName", userName);
		put("password", password);
		put("advertisersName", advertisersName);
		put("partner", partnerName);
	}
}
