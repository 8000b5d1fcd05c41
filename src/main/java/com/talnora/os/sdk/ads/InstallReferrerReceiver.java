/*
 * For each referrer broadcast, GAAdvert handles the intent first, then the referrer extra is
 * stored. A missing extra passes null, which SharedPreferences treats as removing any stored
 * value.
 */
package com.talnora.os.sdk.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnora.platform.login.comm.utils.EfunLoginHelper;

/**
 * 安装来源广播（com.android.vending.INSTALL_REFERRER）交给GAAdvert，并记下来源供登录时上报
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		new GAAdvert().GAonReceive(context, intent);
		EfunLoginHelper.saveReferrer(context, intent.getStringExtra("referrer"));
	}
}
