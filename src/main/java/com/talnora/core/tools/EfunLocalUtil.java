/*
 * Reads identifiers of the local device: the Wi-Fi MAC and IP, the telephony device ID, the
 * Android ID, and the OS version and device model taken from DeviceUtil.
 */
package com.talnora.core.tools;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.talnora.pushnotification.util.DeviceUtil;

/**
 * 本机信息：MAC、IP、IMEI、Android ID、系统版本、机型
 */
public class EfunLocalUtil {

	public static String getLocalMacAddress(Context context) {
		// The application context is used to get the Wi-Fi service rather than the passed context
		// itself.
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}

	public static String getLocalIpAddress(Context context) {
		int ip = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
		return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
	}

	public static String getOsVersion() {
		return DeviceUtil.getOsVersion();
	}

	public static String getDeviceType() {
		return DeviceUtil.getDeviceType();
	}

	public static String getLocalImeiAddress(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public static String getLocalAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
