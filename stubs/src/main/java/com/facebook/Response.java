/*
 * Stand-in for the Facebook Android SDK 3.x (sign-in service): the answer of a graph request.
 */
package com.facebook;

public class Response {
	private final FacebookRequestError error;

	Response(FacebookRequestError error) {
		this.error = error;
	}

	public FacebookRequestError getError() {
		return error;
	}
}
