/*
 * Reuses DrawRoundRectViewUtil unchanged, only passing the context through.
 */
package com.talnora.enmulti.game.utils;

import android.content.Context;

/**
 * 经验条（与圆角经验条相同）
 */
public class DrawRectViewUtil extends DrawRoundRectViewUtil {
	public DrawRectViewUtil(Context context) {
		super(context);
	}
}
