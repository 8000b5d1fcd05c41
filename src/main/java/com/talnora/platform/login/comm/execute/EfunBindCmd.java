/*
 * A command for standard_bind.shtml that sends a third-party id together with a user name,
 * password and email, plus type, platform and advertising source. partnerName goes under the key
 * partner.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

/**
 * 第三方（mac、fb）绑定账号
 */
public class EfunBindCmd extends EfunCommand {

	public EfunBindCmd(Context context, String thirdPlateId, String userName, String password, String email, String thirdType, String platForm, String advertisersName, String partnerName) {
		super("standard_bind.shtml");
		put("thirdPlateId", thirdPlateId);
		put("userName", userName);
		put("password", password);
		put("email", email);
		put("thirdType", thirdType);
		put("platForm", platForm);
		put("advertisersName", advertisersName);
		put("partner", partnerName);
	}
}
