/*
 * Two payment types, PAY_GOOGLE and PAY_THIRD_PLATFORM, with no fields.
 */
package com.talnora.sdk.entrance.constant;

public enum EfunPayType {
	PAY_GOOGLE, PAY_THIRD_PLATFORM
}
