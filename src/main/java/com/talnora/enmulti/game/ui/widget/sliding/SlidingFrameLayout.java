/*
 * Stacks a menu view under a full-size content view. Each toggle shifts the content right by
 * alignWidth or back to 0, and shows or hides the menu to match. setAlignScreenWidth must run
 * before setLeftView, because the menu's width is fixed from alignWidth when it is added. Both
 * views must be set before toggle.
 */
package com.talnora.enmulti.game.ui.widget.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑布局：菜单在下，内容在上；toggle把内容滑开alignWidth以显示菜单，再次toggle收回
 */
public class SlidingFrameLayout extends FrameLayout {
	private View leftView;
	private View centerView;
	private int alignWidth;
	private boolean opened = false;

	public SlidingFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAlignScreenWidth(int width) {
		alignWidth = width;
	}

	public void setLeftView(View view) {
		leftView = view;
		// Index 0 puts the menu first in drawing order, so the content view added later covers it.
		addView(view, 0, new LayoutParams(alignWidth, LayoutParams.MATCH_PARENT));
	}

	public void setCenterView(View view) {
		centerView = view;
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public boolean isOpened() {
		return opened;
	}

	public void toggle() {
		opened = !opened;
		centerView.setTranslationX(opened ? alignWidth : 0);
		leftView.setVisibility(opened ? VISIBLE : INVISIBLE);
	}
}
