/*
 * Looks up resource IDs by name and type in the app's own package, and reads string resources by
 * name. getIdentifier returns 0 for an unknown name.
 */
package com.talnora.core.tools;

import android.content.Context;

/**
 * 按名称查找资源
 */
public class EfunResourceUtil {

	/**
	 * The package name comes from the context, so lookups resolve only within the app's own
	 * resources.
	 */
	private static int findIdByName(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int findLayoutIdByName(Context context, String name) {
		return findIdByName(context, name, "layout");
	}

	public static int findViewIdByName(Context context, String name) {
		return findIdByName(context, name, "id");
	}

	public static int findColorIdByName(Context context, String name) {
		return findIdByName(context, name, "color");
	}

	public static int findDrawableIdByName(Context context, String name) {
		return findIdByName(context, name, "drawable");
	}

	public static int findArrayIdByName(Context context, String name) {
		return findIdByName(context, name, "array");
	}

	public static int findStringIdByName(Context context, String name) {
		return findIdByName(context, name, "string");
	}

	/** 字符串资源的内容；没有该资源时返回"" */
	public static String findStringByName(Context context, String name) {
		int id = findStringIdByName(context, name);
		// The 0 check is needed because passing the unknown ID 0 to getString would fail instead
		// of returning text.
		return id == 0 ? "" : context.getString(id);
	}
}
