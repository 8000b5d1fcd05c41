/*
 * Builds a VIEW intent for the URL aimed at the Google Play package. If no activity there can
 * handle it, the same intent is resent without a package, so any app that matches, such as a
 * browser, opens it.
 */
package com.talnora.enmulti.game.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开Google Play的下载页，没有Google Play时用浏览器打开
 */
public class DownloadUtil {
	public static void comeDownloadPageInGooglePlay(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setPackage("com.android.vending");
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			context.startActivity(intent.setPackage(null));
		}
	}
}
