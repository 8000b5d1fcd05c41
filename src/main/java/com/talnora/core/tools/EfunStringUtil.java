package com.talnora.core.tools;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字符串检查
 */
public class EfunStringUtil {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	public static boolean email(String text) {
		// null is rejected before the matcher runs.
		return text != null && EMAIL.matcher(text).matches();
	}

	/**
	 * True for both null and "".
	 */
	public static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}
}
