/*
 * Stand-in for the Facebook Android SDK 3.x (sign-in service): the signed-in user.
 */
package com.facebook.model;

public interface GraphUser {
	String getId();

	String getName();
}
