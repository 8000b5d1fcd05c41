/*
 * Stand-in for the Facebook Android SDK 3.x (sign-in service): the error of a graph request.
 */
package com.facebook;

public class FacebookRequestError {
	private final String errorMessage;

	public FacebookRequestError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
