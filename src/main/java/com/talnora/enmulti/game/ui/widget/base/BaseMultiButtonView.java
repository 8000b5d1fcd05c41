/*
 * Builds a row of equally wide buttons from custom XML attributes. Each button is a background
 * cell containing one label taken from a string array. init reads the outer size, margins and
 * background the same way as the menu row and adds a background container, then adds a horizontal
 * strip inside it that holds the cells. If any item attribute is missing, the strip is left empty
 * and no button references are created. Callers get the cells through getButtons, in the order of
 * the label array.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

import java.util.HashMap;

public class BaseMultiButtonView extends BaseLinearLayout {
	/** 整个布局的高 */
	private int mLayoutHeight;
	/** 子 view 引用 */
	private View[] mButtons;
	/**
	 * Holds the same cells as mButtons, keyed by their index; null when init returns early.
	 */
	private HashMap<Integer, View> itemBgIVMaps;

	public BaseMultiButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public BaseMultiButtonView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}

	@SuppressLint({ "Recycle", "UseSparseArrays" })
	private void init(AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		LinearLayout commonButtonLayout = new LinearLayout(mContext);
		String[] layoutMargins = null;
		String[] layoutHeight = null;
		String layoutWidth = null;
		int layoutBgResId = -2;
		int itemBgResId = -2;
		String[] itemResIds = null;
		String[] itemBgHeight = null;
		String itemBgWidth = null;
		int resId = attrs.getAttributeResourceValue(namespace,
				"enmultilayoutParamsHeight", 0);
		if (resId != 0) {
			layoutHeight = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue(namespace,
				"enmultilayoutParamsWidth", 0);
		if (resId != 0) {
			layoutWidth = mContext.getResources().getString(resId);
		}
		resId = attrs.getAttributeResourceValue(namespace, "enmultilayoutMargins",
				0);
		if (resId != 0) {
			layoutMargins = mContext.getResources().getStringArray(resId);
		}

		// 获取背景
		resId = attrs.getAttributeResourceValue(namespace, "enmultilayoutBackground", -2);
		if (resId != -2) {
			layoutBgResId = resId;
		}
		resId = attrs.getAttributeResourceValue(namespace, "enmultiMultiButtonViewItemBackground", -2);
		if (resId != -2) {
			itemBgResId = resId;
		}
		resId = attrs.getAttributeResourceValue(namespace,
				"enmultiMultiButtonViewItemBackgroundWidth", 0);
		if (resId != 0) {
			itemBgWidth = mContext.getResources().getString(resId);
		}
		resId = attrs.getAttributeResourceValue(namespace,
				"enmultiMultiButtonViewItemBackgroundHeight", 0);
		if (resId != 0) {
			itemBgHeight = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue(namespace,
				"enmultiMultiButtonViewDrawables", -2);
		// Each entry of this array becomes the label text of one button, and its length sets the
		// number of buttons.
		if (resId != -2) {
			itemResIds = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue(namespace,
				"enmultiMultiButtonViewItemWidth", 0);
		if (resId != 0) {
			mContext.getResources().getString(resId);
		}
		resId = attrs.getAttributeResourceValue(namespace,
				"enmultiMultiButtonViewItemHeight", 0);
		if (resId != 0) {
			mContext.getResources().getStringArray(resId);
		}
		attrs.getAttributeIntValue(namespace,
				"enmultiMultiButtonViewMode", 0);
		LayoutParams prams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		if (layoutHeight != null && layoutWidth != null) {
			if (layoutWidth.equals(MATCH)) {
				prams = new LayoutParams(LayoutParams.MATCH_PARENT,getWidgetHeight(layoutHeight[index]));
			} else if (layoutWidth.equals(mContext.getResources().getString(
					EfunResourceUtil.findStringIdByName(mContext,
							"PLATFORM_EN_MULTI_SCREEN_WIDTH")))) {
				// Unlike the menu row, the screen-width case here uses contentSize2, which is the
				// screen width minus one margin.
				prams = new LayoutParams(contentSize2, getWidgetHeight(layoutHeight[index]));
			}
			else{
				int layoutHeights=getWidgetHeight(layoutHeight[index]);
				int layoutWidths=getWidgetWidth(layoutHeights, layoutWidth);
				prams = new LayoutParams(layoutWidths, layoutHeights);
			}
			// Keeps the computed outer height; stays 0 when height or width is missing.
			mLayoutHeight=getWidgetHeight(layoutHeight[index]);
		}
		if (layoutBgResId != -2) {
			commonButtonLayout.setBackgroundResource(layoutBgResId);
		}
		if (prams != null && layoutMargins != null) {
			Integer[] margins = new Integer[4];
			margins[0]=Integer.parseInt(layoutMargins[0])*marginSize;
			margins[1]=Integer.parseInt(layoutMargins[1])*marginSize;
			margins[2]=Integer.parseInt(layoutMargins[2])*marginSize;
			margins[3]=Integer.parseInt(layoutMargins[3])*marginSize;
			prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
			// Horizontal centring is applied only when margins are given.
			prams.gravity=Gravity.CENTER_HORIZONTAL;
		}
		this.addView(commonButtonLayout, prams);
		LinearLayout mLayout = new LinearLayout(mContext);
		int heigh = LayoutParams.WRAP_CONTENT;
		int mwidth = LayoutParams.WRAP_CONTENT;
		LayoutParams pLayoutParams = new LayoutParams(mwidth, heigh);
		pLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		// The strip wraps its buttons and is inset by one base margin on both sides.
		pLayoutParams.setMargins(marginSize, 0, marginSize, 0);
		mLayout.setOrientation(LinearLayout.HORIZONTAL);
		commonButtonLayout.addView(mLayout, pLayoutParams);
		// Returning here leaves mButtons and itemBgIVMaps null, so getButtons then returns null.
		if (itemBgWidth == null || itemBgHeight == null || itemBgResId == -2 || itemResIds == null) {
			return;
		}
		int height = getWidgetHeight(itemBgHeight[index]);
		// Each button gets contentSize2 minus both side margins and n-1 half-margin gaps, divided
		// by n with integer division. On a 1080 px portrait screen (margin 54, contentSize2 1026)
		// with three labels, this is (1026 - 108 - 54) / 3 = 288.
		int buttonBgWidth=(contentSize2-2*marginSize-(itemResIds.length-1)*marginSize/2)/itemResIds.length;
		LayoutParams params = new LayoutParams( buttonBgWidth,height);
		params.gravity = Gravity.CENTER_VERTICAL;
		// One params instance is shared by every cell and gives each a half-margin gap on its
		// right.
		params.setMargins(0, 0, marginSize/2, 0);
		itemBgIVMaps = new HashMap<Integer, View>(itemResIds.length);
		mButtons = new View[itemResIds.length];
		TextView itemBgTV;
		for (int i = 0; i < itemResIds.length; i++) {
			itemBgTV = new TextView(mContext);
			LinearLayout rLayout = new LinearLayout(mContext);
			rLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			rLayout.setBackgroundResource(itemBgResId);
			mLayout.addView(rLayout, params);
			itemBgTV.setText(itemResIds[i]);
			// Keeps the label from taking clicks so they reach the enclosing cell.
			itemBgTV.setClickable(false);
			itemBgTV.getPaint().setFakeBoldText(true);
			itemBgTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_white")));
			// The text is 20sp on phones and raised to 24sp on other devices.
			itemBgTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			if(!isPhone){
				itemBgTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			}
			LayoutParams itemBgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			itemBgParams.gravity = Gravity.CENTER_VERTICAL;
			rLayout.addView(itemBgTV, itemBgParams);
			// The stored reference is the cell rather than the label, so anything attached through
			// getButtons covers the whole button area.
			mButtons[i] = rLayout;
			itemBgIVMaps.put(i, rLayout);
		}
	}

	/**
	 * Returns the internal array itself, indexed like the label array, or null if init returned
	 * early.
	 */
	public View[] getButtons() {
		return mButtons;
	}
}
