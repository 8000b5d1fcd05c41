/*
 * A command for standard_changePwd.shtml that sends the user name with the current and the new
 * password.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

/**
 * 修改密码
 */
public class EfunChangePasswordCmd extends EfunCommand {

	public EfunChangePasswordCmd(Context context, String userName, String password, String newPassword) {
		super("standard_changePwd.shtml");
		put("userName", userName);
		put("password", password);
		put("newPassword", newPassword);
	}
}
