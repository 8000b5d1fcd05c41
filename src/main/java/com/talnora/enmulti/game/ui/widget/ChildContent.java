/*
 * A bare FrameLayout that takes its view id at construction and reports that same id back as its
 * layout id.
 */
package com.talnora.enmulti.game.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 平台页面（fragment）的容器
 */
public class ChildContent extends FrameLayout {
	public ChildContent(Context context, int id) {
		super(context);
		setId(id);
	}

	public int getLayoutId() {
		return getId();
	}
}
