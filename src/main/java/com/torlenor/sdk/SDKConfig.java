/*
 * Holds the JSON keys and state values SDKCall uses to build login and pay result strings for the
 * host, plus a debug switch.
 */
package com.torlenor.sdk;

public class SDKConfig {
	public static boolean debugMode = false; //默认false, 在调试状态模式下可改为true
	public static String ORDER = "order";
	public static String STATE = "state";
	public static String STATE_SUCCESS = "success";
	public static String STATE_FAILED = "failed";
	public static String UID = "uid"; 
	public static String TIME = "timestamp";
	public static String TOKEN = "token";
}
