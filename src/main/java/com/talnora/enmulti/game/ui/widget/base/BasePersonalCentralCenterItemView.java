/*
 * Builds a vertical list row from custom res-auto attributes: a horizontal inner layout holding an
 * optional left icon, a bold title and an optional right icon, with a three-segment divider line
 * underneath. The constructors pass the attributes to init, which reads each one against a
 * sentinel default (0 for string and array resources, -2 for backgrounds and colors, -1 for text
 * size) and applies only what is present. Sizing relies on inherited values such as index,
 * marginSize, contentSize2 and mHeight, and on the getWidgetHeight and getWidgetWidth helpers.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * Subclasses can reach the three child views through the protected fields to change the icons or
 * the title after inflation.
 */
public class BasePersonalCentralCenterItemView extends BaseLinearLayout {
	/**
	 * These are added to the row only when their background, width and height attributes are all
	 * present; otherwise they stay detached.
	 */
	protected ImageView leftIV, rightIV;
	protected TextView tvCenterLeft;

	/**
	 * Used when the view is created in code; the sizing attributes are then not supplied.
	 */
	public BasePersonalCentralCenterItemView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}

	public BasePersonalCentralCenterItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	/**
	 * 初始化方法
	 * 
	 * @param attrs
	 */
	@SuppressLint("Recycle")
	private void init(AttributeSet attrs) {
		// The row and the divider stack vertically; commonButtonLayout keeps LinearLayout's
		// default horizontal orientation, so icon, text and icon sit side by side.
		setOrientation(VERTICAL);
		LinearLayout commonButtonLayout = new LinearLayout(mContext);
		leftIV = new ImageView(mContext);
		rightIV = new ImageView(mContext);
		tvCenterLeft = new TextView(mContext);
		int i = -2;
		String[] layoutMargins = null;
		String[] layoutHeight = null;
		String layoutWidth = null;
		int layoutBgResId = -2;
		int leftResId = -2;
		int rightResId = -2;
		String[] leftHeight = null;
		String[] rightHeight = null;
		String leftWidth = null;
		String rightWidth = null;
		int centerLeftTextSize = -1;
		int centerLeftTextColorResId = -2;
		int centerLeftTextResId = -2;

		// 获取布局参数
		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultilayoutParamsHeight", 0);
		if (i != 0)
			layoutHeight = mContext.getResources().getStringArray(i);
		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultilayoutParamsWidth", 0);
		if (i != 0) {
			layoutWidth = mContext.getResources().getString(i);
		}
		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto", "enmultilayoutMargins", 0);
		if (i != 0)
			layoutMargins = mContext.getResources().getStringArray(i);
		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultilayoutBackground", -2);
		if (i != -2)
			layoutBgResId = i;
		// Both the height array and the width string are needed to override this MATCH_PARENT by
		// WRAP_CONTENT default; index picks which height entry applies.
		LayoutParams prams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		if (layoutHeight != null && layoutWidth != null) {
			// The width string selects the mode: MATCH gives full width, the platform screen-width
			// string gives contentSize2, and any other value is turned into pixels from the
			// resolved height by getWidgetWidth.
			if (layoutWidth.equals(MATCH)) {
				prams = new LayoutParams(LayoutParams.MATCH_PARENT, getWidgetHeight(layoutHeight[index]));
			} else if (layoutWidth.equals(mContext.getResources().getString(
					EfunResourceUtil.findStringIdByName(mContext,
							"PLATFORM_EN_MULTI_SCREEN_WIDTH")))) {
				prams = new LayoutParams(contentSize2, getWidgetHeight(layoutHeight[index]));
			} else {
				int height = getWidgetHeight(layoutHeight[index]);
				int width = getWidgetWidth(height, layoutWidth);
				prams = new LayoutParams(width, height);
			}
		}
		// 设置背景
		if (layoutBgResId != -2)
			commonButtonLayout.setBackgroundResource(layoutBgResId);
		// 设置边距
		if (prams != null && layoutMargins != null) {
			// Each margin string is a multiplier of marginSize, in left, top, right, bottom order;
			// with marginSize 10, "1","0","1","2" gives 10, 0, 10, 20 px. The array must have four
			// numeric entries, or indexing or parseInt throws.
			Integer[] margins = new Integer[4];
			margins[0] = Integer.parseInt(layoutMargins[0]) * marginSize;
			margins[1] = Integer.parseInt(layoutMargins[1]) * marginSize;
			margins[2] = Integer.parseInt(layoutMargins[2]) * marginSize;
			margins[3] = Integer.parseInt(layoutMargins[3]) * marginSize;
			prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
			prams.gravity = Gravity.CENTER_HORIZONTAL;
		}
		addView(commonButtonLayout, prams);

		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultipesonalCentralCententInfoLeftBackground", -2);
		if (i != -2)
			leftResId = i;
		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultipesonalCentralCententInfoLeftWidth", 0);
		if (i != 0)
			leftWidth = mContext.getResources().getString(i);
		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultipesonalCentralCententInfoLeftHeight", 0);
		if (i != 0)
			leftHeight = mContext.getResources().getStringArray(i);
		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultipesonalCentralCententInfoCenterLeftTextSize", -1);
		if (i != -1)
			centerLeftTextSize = mContext.getResources().getDimensionPixelSize(i);
		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultipesonalCentralCententInfoCenterLeftTextColor", -2);
		if (i != -2)
			centerLeftTextColorResId = i;
		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultipesonalCentralCententInfoCenterLeftText", -2);
		if (i != -2)
			centerLeftTextResId = i;
		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultipesonalCentralCententInfoRightBackground", -2);
		if (i != -2)
			rightResId = i;
		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultipesonalCentralCententInfoRightWidth", 0);
		if (i != 0)
			rightWidth = mContext.getResources().getString(i);
		i = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultipesonalCentralCententInfoRightHeight", 0);
		if (i != 0)
			rightHeight = mContext.getResources().getStringArray(i);
		
		//添加控件
		int leftwidth = LayoutParams.WRAP_CONTENT;
		// leftwidth keeps the icon's pixel width so that the divider below can line up with it; if
		// no icon is added it stays WRAP_CONTENT.
		if (leftResId != -2) {
			if (leftHeight != null && leftWidth != null) {
				leftIV.setBackgroundResource(leftResId);
				int height = getWidgetHeight(leftHeight[index]);
				leftwidth = getWidgetWidth(height, leftWidth);
				LayoutParams params = new LayoutParams(leftwidth, height);
				params.gravity = Gravity.CENTER_VERTICAL;
				params.setMargins(marginSize, 0, 0, 0);
				commonButtonLayout.addView(leftIV, params);
			}
		}
		// Without a text attribute the title falls back to a fixed Chinese label.
		if (centerLeftTextResId != -2) {
			tvCenterLeft.setText(centerLeftTextResId);
		}else tvCenterLeft.setText("积金商城");
		if (centerLeftTextColorResId != -2) {
			tvCenterLeft.setTextColor(getResources().getColor(
					centerLeftTextColorResId));
		}
		if (centerLeftTextSize != -1) {
			// The size was read with getDimensionPixelSize, so it is applied in raw pixels and not
			// rescaled as sp.
			tvCenterLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					centerLeftTextSize);
		}
		int width, height;
		int leftwidth2;
			height = LayoutParams.WRAP_CONTENT;
			width = LayoutParams.WRAP_CONTENT;
			leftwidth2 = leftwidth;
			// Weight 1.0 lets the title take all space left between the icons, which pushes the
			// right icon to the row's end.
			LayoutParams params = new LayoutParams(width, height, 1.0f);
			params.gravity = Gravity.CENTER_VERTICAL;
			params.setMargins(marginSize, 0, 0, 0);
			TextPaint tp = tvCenterLeft.getPaint();
			// Fake bold makes the paint draw the title bold without needing a bold typeface.
			tp.setFakeBoldText(true);
			commonButtonLayout.addView(tvCenterLeft, params);
		if (rightResId != -2) {
			if (rightHeight != null && rightWidth != null) {
				rightIV.setBackgroundResource(rightResId);
				int height1 = getWidgetHeight(rightHeight[index]);
				int width1 = getWidgetWidth(height1, rightWidth);
					LayoutParams params1 = new LayoutParams(width1, height1);
					params1.gravity = Gravity.CENTER_VERTICAL;
					params1.setMargins(0, 0, marginSize, 0);
					commonButtonLayout.addView(rightIV, params1);

			}
		}
		// Any value of the "line" attribute other than 1 hides all three divider segments; the
		// divider layout is still added, so it keeps its place in the vertical stack.
		int lineMode = 1;
		i = attrs.getAttributeIntValue(
				"http://schemas.android.com/apk/res-auto", "line", 1);
		if (i != 1) {
			lineMode = i;
		}
		LinearLayout linelayout = new LinearLayout(mContext);
		height = LayoutParams.WRAP_CONTENT;
		int width2;
			width2 = contentSize2;
			// The divider container is contentSize2 wide and centered, matching the screen-width
			// row mode.
			LayoutParams params1 = new LayoutParams(width2, height);
			params1.gravity = Gravity.CENTER_HORIZONTAL;
			addView(linelayout, params1);
		View line = new TextView(mContext);
		line.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext,
				"efun_platform_en_multi_settingInfo_before_line"));
		EfunLogUtil.logI("efun", marginSize + "");
		// The three segments are meant to add up to contentSize2: with leftwidth2 40, marginSize
		// 10 and contentSize2 600 they are 55, 535 and 10 px. Their thickness is mHeight / 500, so
		// a 1920 px height gives 3 px; the integer division gives 0 below 500.
		LayoutParams params2 = new LayoutParams(leftwidth2 + marginSize * 3 / 2,
				mHeight/ 500);
		linelayout.addView(line, params2);
		View line_after = new TextView(mContext);
		line_after.setBackgroundResource(EfunResourceUtil.findColorIdByName(
				mContext, "efun_platform_en_multi_settingInfo_after_line"));
		EfunLogUtil.logI("efun", marginSize + "");
		// The middle segment uses the after-line color, while the first and last segments use the
		// before-line color.
		LayoutParams params3 = new LayoutParams(contentSize2 - leftwidth2
				- marginSize * 5 / 2, mHeight / 500);
		linelayout.addView(line_after, params3);
		View line_last = new TextView(mContext);
		line_last.setBackgroundResource(EfunResourceUtil.findColorIdByName(
				mContext, "efun_platform_en_multi_settingInfo_before_line"));
		EfunLogUtil.logI("efun", marginSize + "");
		LayoutParams prams23 = new LayoutParams(marginSize, mHeight / 500);
		linelayout.addView(line_last, prams23);
		if (lineMode != 1) {
			line.setVisibility(View.GONE);
			line_after.setVisibility(View.GONE);
			line_last.setVisibility(View.GONE);
		}
	}
}
