/*
 * Builds a title bar: a RelativeLayout row holding up to three children, a left image, a right
 * element and a centre element, each configured from custom XML attributes read once at
 * construction. init reads the row's size, background and margins and adds the row. It then reads
 * the left, right and centre attributes and adds each child whose configuration is complete. The
 * right and centre children are TextViews that show either a background drawable at a computed
 * size or, when no complete image configuration exists, bold text from a string resource.
 * getLeftView and getRightView return the left and right children, which exist even when they were
 * never added.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.EfunPlatformMainActivity;

public class BaseTitleView extends BaseRelativeLayout {
	protected ImageView leftIV;
	/**
	 * Shows either a background image or text, depending on which attributes are present.
	 */
	protected TextView rightIV;
	protected TextView centerIV;

	public BaseTitleView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}

	public BaseTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public BaseTitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	/**
	 * 初始化操作
	 */
	@SuppressLint("ResourceAsColor")
	private void init(AttributeSet attrs) {
		RelativeLayout titleLayout = new RelativeLayout(mContext);
		leftIV = new ImageView(mContext);
		rightIV = new TextView(mContext);
		centerIV = new TextView(mContext);
		String[] layoutMargins = null;
		String[] layoutHeight = null;
		String layoutWidth = null;
		int layoutBgResId = -2;

		int leftResId = -2;
		int rightResId = -2;
		int centerResId = -2;

		int centerResStringId = -2;
		int rightResStringId = -2;

		String[] leftHeight = null;
		String[] rightHeight = null;
		String[] centerHeight = null;

		String leftWidth = null;
		String rightWidth = null;
		String centerWidth = null;

		int resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultilayoutParamsHeight", 0);
		// Every attribute here uses 0 as the default when it is absent, and a found id replaces a
		// local whose unset marker is -2 or null.
		if (resId != 0) {
			layoutHeight = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultilayoutParamsWidth", 0);
		if (resId != 0) {
			layoutWidth = mContext.getResources().getString(resId);
		}
		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultilayoutBackground", 0);
		if (resId != 0) {
			layoutBgResId = resId;
		}

		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultilayoutMargins", 0);
		if (resId != 0) {
			layoutMargins = mContext.getResources().getStringArray(resId);
		}

		RelativeLayout.LayoutParams prams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The row is resized only when both a height array and a width string exist. A width of
		// the literal string -1 means MATCH_PARENT; any other width goes to getWidgetWidth
		// together with the height from the entry at index.
		if (layoutHeight != null && layoutWidth != null) {
			if (layoutWidth.equals("-1")) {
				prams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						getWidgetHeight(layoutHeight[index]));
			} else {
				int layoutHeights = getWidgetHeight(layoutHeight[index]);
				int layoutWidths = getWidgetWidth(layoutHeights, layoutWidth);
				prams = new RelativeLayout.LayoutParams(layoutWidths,
						layoutHeights);
			}
		}
		if (layoutBgResId != -2) {
			titleLayout.setBackgroundResource(layoutBgResId);
		}
		if (prams != null) {
			if (layoutMargins != null) {
				// The margins array needs four integer strings in left, top, right, bottom order,
				// each multiplied by marginSize; with a marginSize of 10, the entries 0, 5, 0, 0
				// give a 50 px top margin.
				Integer[] margins = new Integer[] {
						(Integer.parseInt(layoutMargins[0])) * marginSize,
						(Integer.parseInt(layoutMargins[1])) * marginSize,
						(Integer.parseInt(layoutMargins[2])) * marginSize,
						(Integer.parseInt(layoutMargins[3])) * marginSize };
				// left,top,right,bottom
				prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
			}
		}
		addView(titleLayout, prams);

		// left
		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultititleLeftHeight", 0);
		if (resId != 0) {
			leftHeight = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultititleLeftWidth", 0);
		if (resId != 0) {
			leftWidth = mContext.getResources().getString(resId);
		}
		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultititleLeftBackground", 0);
		if (resId != 0) {
			leftResId = resId;
		}
		// right
		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultititleRightHeight", 0);
		if (resId != 0) {
			rightHeight = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultititleRightWidth", 0);
		if (resId != 0) {
			rightWidth = mContext.getResources().getString(resId);
		}
		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultititleRightBackground", 0);
		if (resId != 0) {
			rightResId = resId;
		}

		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultititleRightText", 0);
		if (resId != 0) {
			rightResStringId = resId;
		}
		// center
		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultititleCenterHeight", 0);
		if (resId != 0) {
			centerHeight = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultititleCenterWidth", 0);
		if (resId != 0) {
			centerWidth = mContext.getResources().getString(resId);
		}
		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultititleCenterBackground", 0);
		if (resId != 0) {
			centerResId = resId;
		}

		resId = attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultititleCenterText", 0);
		if (resId != 0) {
			centerResStringId = resId;
		}

		// left
		if (leftResId != -2 && leftHeight != null && leftWidth != null) {
			leftIV.setBackgroundResource(leftResId);
			int height = getWidgetHeight(leftHeight[index]);
			int width = getWidgetWidth(height, leftWidth);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					width, height);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			// left,top,right,bottom
			params.setMargins(marginSize, 0, 0, 0);
			titleLayout.addView(leftIV, params);
		}
		// right
		if (rightResId != -2 && rightHeight != null && rightWidth != null) {
			rightIV.setBackgroundResource(rightResId);
			int height = getWidgetHeight(rightHeight[index]);
			int width = getWidgetWidth(height, rightWidth);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					width, height);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// left,top,right,bottom
			params.setMargins(0, 0, marginSize, 0);
			titleLayout.addView(rightIV, params);
		}else if(rightResStringId!=-2){
			rightIV.setText(rightResStringId);
			rightIV.getPaint().setFakeBoldText(true);
			// The text colour is looked up by name at runtime through EfunResourceUtil; the size
			// starts at 15sp and is raised to 24sp when isPhone is false.
			rightIV.setTextColor(getResources().
					getColor(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_bg")));
			rightIV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			if(!isPhone){
				rightIV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// left,top,right,bottom
			params.setMargins(0, 0, marginSize, 0);
			titleLayout.addView(rightIV, params);
		}
		// center
		if (centerResId != -2 && centerHeight != null && centerWidth != null) {
			centerIV.setBackgroundResource(centerResId);
			// When the static getTortStatue flag is true, the configured background is replaced by
			// the efun_platform_en_multi_logo_untort drawable and the view is set to GONE, though
			// it is still added to the row with its computed size.
			if(EfunPlatformMainActivity.getTortStatue()){
		    	centerIV.setBackgroundDrawable(mContext.getResources().
    	 				getDrawable(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_logo_untort")));
		    	centerIV.setVisibility(View.GONE);
		    }
			int height = getWidgetHeight(centerHeight[index]);
			int width = getWidgetWidth(height, centerWidth);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					width, height);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			titleLayout.addView(centerIV, params);
		} else if(centerResStringId!=-2){
			// Centred text is used only without a complete centre image configuration; it is 24sp,
			// or 32sp when isPhone is false.
			centerIV.setText(centerResStringId);
			centerIV.getPaint().setFakeBoldText(true);
			centerIV.setTextColor(getResources().
					getColor(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_bg")));
			centerIV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			if(!isPhone){
				centerIV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			titleLayout.addView(centerIV, params);
		}
	}

	/**
	 * Returns the left image, even if it was never added to the row because its configuration was
	 * incomplete.
	 */
	public View getLeftView() {
		return leftIV;
	}

	/**
	 * Returns the right view, which may hold an image background, text, or neither.
	 */
	public View getRightView() {
		return rightIV;
	}

}
