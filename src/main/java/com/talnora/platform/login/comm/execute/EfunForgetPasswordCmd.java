/*
 * A command for standard_findPwdByEmail.shtml carrying the user name and the email to match.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

/**
 * 忘记密码，密码发到邮箱
 */
public class EfunForgetPasswordCmd extends EfunCommand {

	public EfunForgetPasswordCmd(Context context, String userName, String email) {
		super("standard_findPwdByEmail.shtml");
		put("userName", userName);
		put("email", email);
	}
}
