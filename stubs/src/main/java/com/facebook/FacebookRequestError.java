/*
 * Stand-in for the Facebook Android SDK 3.x (sign-in service): the error of a graph request.
 */
package com.facebook;

public class FacebookRequestError {
	public FacebookRequestError(String errorMessage) {
	}
}
