/*
 * A translucent overlay with a centred spinner. It starts hidden, and once it is made visible it
 * swallows every touch so the views beneath cannot be tapped.
 */
package com.talnora.enmulti.game.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 请求中的遮罩：居中的进度圈，显示时拦截触摸
 */
public class CustomLoadingView extends FrameLayout {
	public CustomLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Alpha 96 of 255 darkens the screen behind to about 38 percent black.
		setBackgroundColor(Color.argb(96, 0, 0, 0));
		addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setVisibility(GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes each touch that reaches this view.
		return true;
	}
}
