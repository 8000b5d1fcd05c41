/*
 * Reads device facts from android.os.Build: manufacturer and model joined together, and the OS
 * release string.
 */
package com.talnora.pushnotification.util;

/**
 * 获取设备信息
 */
public class DeviceUtil {
	
	/**
	 * 获取设备型号
	 */
	public static String getDeviceType() {
		String manufacturer = android.os.Build.MANUFACTURER;
		String model = android.os.Build.MODEL;
		// They are joined with no separator, so manufacturer "A" and model "B1" give "AB1".
		return manufacturer + model;
	}
	
	/**
	 * 获取系统版本
	 */
	public static String getOsVersion(){
		return android.os.Build.VERSION.RELEASE;
	}
}
