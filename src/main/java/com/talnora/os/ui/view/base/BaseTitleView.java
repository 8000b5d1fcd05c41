/*
 * A horizontal bar with a back image sized by the subclass and a centred title that fills the
 * remaining width. The constructor calls titleName and getBackSize, so those overrides run before
 * the subclass's own fields are initialised and must not depend on them.
 */
package com.talnora.os.ui.view.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * SDK界面的标题栏：返回键和标题文字（titleName为字符串资源名）
 */
public abstract class BaseTitleView extends LinearLayout {
	protected ImageView backIV;
	protected TextView titleTV;

	public BaseTitleView(Context context) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		// Index 0 is the width and index 1 the height of the back image, in pixels.
		int[] backSize = getBackSize();
		backIV = new ImageView(context);
		addView(backIV, new LayoutParams(backSize[0], backSize[1]));
		titleTV = new TextView(context);
		titleTV.setGravity(Gravity.CENTER);
		titleTV.setText(EfunResourceUtil.findStringByName(context, titleName()));
		// Width 0 with weight 1 makes the title take all the space left after the back image.
		addView(titleTV, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public abstract String titleName();

	public abstract int[] getBackSize();

	public abstract boolean hasSetButton();
}
