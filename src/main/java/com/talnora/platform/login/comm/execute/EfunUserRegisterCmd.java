/*
 * A command for standard_register.shtml sending the user name, password and email with the
 * advertising source, partner (taken from partnerName) and platform.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

/**
 * 账号注册
 */
public class EfunUserRegisterCmd extends EfunCommand {

	public EfunUserRegisterCmd(Context context, String userName, String password, String email, String advertisersName, String partnerName, String platForm) {
		super("standard_register.shtml");
		put("userName", userName);
		put("password", password);
		put("email", email);
		put("advertisersName", advertisersName);
		put("partner", partnerName);
		put("platForm", platForm);
	}
}
