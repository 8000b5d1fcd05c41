/*
 * Resolves a floating-menu icon's drawable ID once, when the bean is built from a code string.
 */
package com.talnora.enmulti.floate.window.bean;

import android.content.Context;

/**
 * 悬浮按钮弹出菜单的一项：按代码取图标（drawable efun_platform_en_multi_floating_function_<代码>）
 */
public class FunctionBean {
	private final int res;

	public FunctionBean(Context context, String code) {
		// The ID is 0 when no drawable with the composed name exists in the app's package.
		this.res = context.getResources().getIdentifier("efun_platform_en_multi_floating_function_" + code, "drawable",
				context.getPackageName());
	}

	public int getRes() {
		return res;
	}
}
