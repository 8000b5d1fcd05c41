/*
 * Response code that the parsed push reply must carry to be shown.
 */
package com.talnora.pushnotification.constant;

public class Constant {
	
	/**
	 * 推送成功
	 */
	public static final String SUCCESS = "1000";
	
}
