/*
 * A command for standard_thirdLoginOrReg.shtml carrying the third-party id and type, platform,
 * advertising source, appBusinessId, and partner taken from partnerName. Unlike the bind command,
 * it sends no user name or password.
 */
package com.talnora.platform.login.comm.execute;

import android.content.Context;

import com.talnora.core.task.command.abstracts.EfunCommand;

/**
 * 第三方（mac、fb）登录，没有账号时注册
 */
public class EfunThirdPlatLoginOrRegCmd2 extends EfunCommand {

	public EfunThirdPlatLoginOrRegCmd2(Context context, String thirdPlateId, String advertisersName, String partnerName, String platForm, String thirdType, String appBusinessId) {
		super("standard_thirdLoginOrReg.shtml");
		put("thirdPlateId", thirdPlateId);
		put("advertisersName", advertisersName);
		put("partner", partnerName);
		put("platForm", platForm);
		put("thirdType", thirdType);
		put("appBusinessId", appBusinessId);
	}
}
