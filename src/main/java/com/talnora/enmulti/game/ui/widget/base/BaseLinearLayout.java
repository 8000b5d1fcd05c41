/*
 * Reads screen size and orientation when a view is constructed and derives shared pixel sizes that
 * subclasses use to lay out widgets as fractions of the screen. Both constructors run init, which
 * picks an orientation index for two-item size arrays and computes the margin and content widths.
 * The helper methods turn fractional size strings from resources into pixel sizes.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Xml;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;

public class BaseLinearLayout extends LinearLayout {
	protected EfunScreenUtil mScreen;

	/**
	 * Custom attributes are looked up in the app's res-auto namespace.
	 */
	protected final String namespace = "http://schemas.android.com/apk/res-auto";
	/** 通配的参数标志 */
	protected final String MATCH = "-1";
	/** 从代码创建时使用的空属性集 */
	protected static final AttributeSet NO_ATTRIBUTES = Xml.asAttributeSet(Xml.newPullParser());

	protected Context mContext;
	protected boolean isPortrait;
	/** 整个屏幕的宽 */
	protected int mWidth;
	/** 整个屏幕的高 */
	protected int mHeight;
	/** 约定的内容的宽 */
	protected int contentSize;
	/** 边界距离 */
	protected int marginSize;
	/** 屏幕宽减去边界距离 */
	protected int contentSize2;
	protected boolean isPhone;
	/**
	 * Selects the entry of a two-item size array for the current orientation: 0 in landscape, 1 in
	 * portrait.
	 */
	protected int index;

	public BaseLinearLayout(Context context) {
		super(context);
		init(context);
	}

	public BaseLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(final Context context) {
		mContext = context;
		// The casts throw ClassCastException unless the context is an Activity.
		mScreen = EfunScreenUtil.getInStance((Activity) mContext);
		isPortrait = mScreen.isPortrait((Activity) mContext);
		mWidth = mScreen.getPxWidth();
		mHeight = mScreen.getPxHeight();
		isPhone=mScreen.isPhone(context);
		String[] inputHeight = mContext.getResources().getStringArray(
				EfunResourceUtil.findArrayIdByName(mContext,
						"PLATFORM_EN_MULTI_INPUT_ITEM_HEIGHT"));
		String inputWidth = mContext.getResources().getString(
				EfunResourceUtil.findStringIdByName(mContext,
						"PLATFORM_EN_MULTI_INPUT_ITEM_WIDTH"));
		// The portrait margin is a twentieth of the screen width and the landscape margin a
		// fiftieth: 1080 px gives 54, 1920 px gives 38.
		if (isPortrait) {
			marginSize = mWidth / 20;
			index=1;
		} else {
			marginSize = mWidth / 50;
			index=0;
		}
		// Height fraction for this orientation times screen height times the width factor,
		// truncated: 0.1 × 1920 × 4 gives 768.
		contentSize = (int) (Double.parseDouble(inputHeight[index]) * mHeight * Double.parseDouble(inputWidth));
		contentSize2 = mWidth - marginSize;
	}

	/**
	 * Needs at least three entries and reads only the first three.
	 */
	public int color(final int[] rgb) {
		return Color.rgb(rgb[0], rgb[1], rgb[2]);
	}

	public double string2double(String string) {
		return Double.parseDouble(string);
	}

	/**
	 * A fraction of the full screen height, truncated: "0.08" with 1920 px gives 153.
	 */
	public int getWidgetHeight(String temp) {
		return (int) (Double.parseDouble(temp) * mHeight);
	}

	/**
	 * Ratio string times a base size, truncated; subclasses pass a computed height, so height 153
	 * and "2.5" give 382.
	 */
	public int getWidgetWidth(int temp1, String temp2) {
		return (int) (Double.parseDouble(temp2) * temp1);
	}
}
