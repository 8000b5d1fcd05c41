/*
 * Share types; EFUN_SHARE_FACEBOOK is the only constant.
 */
package com.talnora.sdk.entrance.constant;

public enum EfunShareType {
	EFUN_SHARE_FACEBOOK
}
