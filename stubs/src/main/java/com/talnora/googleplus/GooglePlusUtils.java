/*
 * Stand-in for the publisher's Google+ sign-in plug-in (a sign-in service): the result codes of
 * its sign-in screen.
 */
package com.talnora.googleplus;

public class GooglePlusUtils {
	public static final int MESSAGE_GOOGLEPLUSE_SUCCESSED = 4100;
	public static final int ERROR_GOOGLEPLUSE_SIGNIN_FAILED = 4101;
	public static final int ERROR_GOOGLESERVICE_UNAVAILABLE = 4102;
	public static final int ERROR_GOOGLEPLUSE_UNAUTHORIZED = 4103;
}
