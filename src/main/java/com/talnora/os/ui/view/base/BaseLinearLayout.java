/*
 * Adds two lookups by resource name to the platform BaseLinearLayout: a drawable id and string
 * text. Both use the inherited mContext.
 */
package com.talnora.os.ui.view.base;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * SDK界面的基本布局：平台的基本布局加上按名称取图片和文字
 */
public class BaseLinearLayout extends com.talnora.enmulti.game.ui.widget.base.BaseLinearLayout {

	public BaseLinearLayout(Context context) {
		super(context);
	}

	public int createDrawable(String name) {
		return EfunResourceUtil.findDrawableIdByName(mContext, name);
	}

	public String createString(String name) {
		return EfunResourceUtil.findStringByName(mContext, name);
	}
}
