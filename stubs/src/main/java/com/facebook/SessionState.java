/*
 * Stand-in for the Facebook Android SDK 3.x (sign-in service): the states of a session.
 */
package com.facebook;

public enum SessionState {
	CREATED, CREATED_TOKEN_LOADED, OPENED, CLOSED
}
