package com.talnora.core.tools;

import android.content.Context;

/**
 * 按名称查找资源
 */
public class EfunResourceUtil {

	private static int findIdByName(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/** 字符串资源的内容；没有该资源时返回"" */
	public static String findStringByName(Context context, String name) {
		int id = findIdByName(context, name, "string");
		return id == 0 ? "" : context.getString(id);
	}
}
