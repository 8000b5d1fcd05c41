/*
 * String keys for push request parameters, plus the URL suffix and the launcher intent action and
 * category names.
 */
package com.talnora.pushnotification.constant;

public class HttpConstant {

	public static final String token = "token";
	public static final String gameCode = "gameCode";
	public static final String plateForm = "plateForm";
	public static final String mac = "mac";
	/**
	 * The imei and androidId keys are used inside the moreParams JSON that ScheduleService builds.
	 */
	public static final String imei = "imei";
	public static final String deviceType = "deviceType";
	public static final String lastLoginTime = "lastLoginTime";
	public static final String installTime = "installTime";
	public static final String moreParams = "moreParams";
	public static final String androidId = "androidId";
	public static final String osVersion = "osVersion";
	
	
	/**
	 * 根据url上传的后缀
	 */
	public static final String DomianSuffix = "popell_push.shtml";
	
	
	/**
	 * Same values as Intent.ACTION_MAIN and Intent.CATEGORY_LAUNCHER, the pair that marks an app's
	 * launcher entry.
	 */
	public static final String MainAction = "android.intent.action.MAIN";  
    
    public static final String LaucherCategory = "android.intent.category.LAUNCHER";
	
}
