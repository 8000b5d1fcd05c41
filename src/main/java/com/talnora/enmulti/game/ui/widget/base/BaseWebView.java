/*
 * Adds nothing to BaseAccountInfoWebView and only forwards the context and XML attributes.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 平台页面的网页（与资讯界面的网页相同）
 */
public class BaseWebView extends BaseAccountInfoWebView {
	public BaseWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
