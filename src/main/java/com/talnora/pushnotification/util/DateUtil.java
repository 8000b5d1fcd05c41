/*
 * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone, using US-locale
 * digits.
 */
package com.talnora.pushnotification.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式
 */
public class DateUtil {
	public static String getTime(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
	}
}
