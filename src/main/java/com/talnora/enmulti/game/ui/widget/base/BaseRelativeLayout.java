/*
 * Base RelativeLayout that, in each constructor, records screen size and orientation and derives
 * child widget sizes from resource ratios. index is 1 in portrait and 0 in landscape and picks the
 * entry of the input-height array. The context must be an Activity, because init casts it.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;

/**
 * 相对布局的基类：与BaseLinearLayout相同的屏幕尺寸参数
 */
public class BaseRelativeLayout extends RelativeLayout {
	protected static final AttributeSet NO_ATTRIBUTES = BaseLinearLayout.NO_ATTRIBUTES;
	protected Context mContext;
	protected int mWidth;
	protected int mHeight;
	protected int contentSize;
	protected int marginSize;
	protected int contentSize2;
	protected boolean isPhone;
	protected int index;

	public BaseRelativeLayout(Context context) {
		super(context);
		init(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		EfunScreenUtil screen = EfunScreenUtil.getInStance((Activity) context);
		mWidth = screen.getPxWidth();
		mHeight = screen.getPxHeight();
		isPhone = screen.isPhone(context);
		index = screen.isPortrait((Activity) context) ? 1 : 0;
		// The margin is a twentieth of the width in portrait and a fiftieth in landscape; a width
		// of 1080 px gives 54 or 21.
		marginSize = index == 1 ? mWidth / 20 : mWidth / 50;
		String[] inputHeight = getResources().getStringArray(EfunResourceUtil.findArrayIdByName(context, "PLATFORM_EN_MULTI_INPUT_ITEM_HEIGHT"));
		String inputWidth = getResources().getString(EfunResourceUtil.findStringIdByName(context, "PLATFORM_EN_MULTI_INPUT_ITEM_WIDTH"));
		// Height ratio times screen height times width ratio, truncated to int; both ratios are
		// decimal strings from resources.
		contentSize = (int) (Double.parseDouble(inputHeight[index]) * mHeight * Double.parseDouble(inputWidth));
		contentSize2 = mWidth - marginSize;
	}

	/**
	 * Turns a decimal ratio string into pixels of screen height; "0.1" with a height of 1920 gives
	 * 192.
	 */
	public int getWidgetHeight(String temp) {
		return (int) (Double.parseDouble(temp) * mHeight);
	}

	public int getWidgetWidth(int temp1, String temp2) {
		return (int) (Double.parseDouble(temp2) * temp1);
	}
}
