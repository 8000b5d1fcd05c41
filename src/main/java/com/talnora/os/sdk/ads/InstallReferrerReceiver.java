package com.talnora.os.sdk.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 安装来源广播（com.android.vending.INSTALL_REFERRER）交给GAAdvert
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		new GAAdvert().GAonReceive(context, intent);
	}
}
