/*
 * Builds, entirely in code, a personal-centre header row: an avatar image on the left, a column of
 * two text lines (member label and value, member-ID label and value), and an optional image on the
 * right, with a thin three-segment divider below the row. Every size, background, text and colour
 * comes from custom attributes in the res-auto namespace. These attributes are resolved through
 * resources, and dimensions are turned into pixels with the inherited
 * getWidgetHeight/getWidgetWidth helpers and the sizes marginSize, contentSize2, mHeight and index
 * from BaseLinearLayout. All building happens once in init during construction. Callers then use
 * the getters to fill in the images and value texts at runtime.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.EfunPlatformMainActivity;

public class BasePersonalCentralCenterFirstItemView extends BaseLinearLayout {
	/**
	 * Left-hand image; it is added only when its background, width and height attributes are all
	 * given.
	 */
	private ImageView headerIV;
	/**
	 * Right-hand image; it is added only under the same three-attribute rule as headerIV.
	 */
	private ImageView storedValue;
	/**
	 * Vertical column that sits between the two images and holds both text lines.
	 */
	private LinearLayout scoreLayout;
	private TextView MemberTV;
	private TextView MemberValueTV;
	private TextView MemberIDTV;
	private TextView MemberIDValueTV;

	/**
	 * Code-only construction passes the inherited NO_ATTRIBUTES to init, which reads attrs without
	 * a null check, so that value must be a usable AttributeSet.
	 */
	public BasePersonalCentralCenterFirstItemView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}

	public BasePersonalCentralCenterFirstItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	/**
	 * Reads every attribute first, then builds the row's children left to right (header, text
	 * column, right image) and finally appends the divider line below the row.
	 */
	@SuppressLint("Recycle")
	private void init(AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		LinearLayout commonButtonLayout = new LinearLayout(mContext);
		headerIV = new ImageView(mContext);
		storedValue = new ImageView(mContext);
		MemberTV = new TextView(mContext);
		MemberValueTV = new TextView(mContext);
		MemberIDTV = new TextView(mContext);
		MemberIDValueTV = new TextView(mContext);
		scoreLayout = new LinearLayout(mContext);
		scoreLayout.setOrientation(LinearLayout.VERTICAL);

		// Unset markers: null for string and array lookups, -2 for resource IDs, backgrounds,
		// texts and colours; note that dimension lookups use 0 as their missing default instead.
		String[] layoutMargins = null, layoutHeight = null;
		String layoutWidth = null;
		int layoutBgResId = -2;
		int leftResId = -2, storedValueResId = -2;
		String[] leftHeight = null, storedValueHeight = null;
		String leftWidth = null, storedValueWidth = null;
		int MemberTVText = -2, MemberTVTextColor = -2, MemberIDTVText = -2, MemberIDTVTextColor = -2, MemberValueTVText = -2, MemberValueTVTextColor = -2, MemberIDValueTVText = -2, MemberIDValueTVTextColor = -2;
		// Heights are string arrays; only the entry at the inherited index is used, so the array
		// must be longer than index.
		int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsHeight", 0);
		if (resId != 0) {
			layoutHeight = mContext.getResources().getStringArray(resId);
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsWidth", 0);
		if (resId != 0) {
			layoutWidth = mContext.getResources().getString(resId);
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutMargins", 0);
		if (resId != 0) {
			layoutMargins = mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutBackground", -2);
		if (resId != -2) {
			layoutBgResId = resId;
		}
		// The row defaults to MATCH_PARENT by WRAP_CONTENT unless both a height and a width
		// attribute are present.
		LinearLayout.LayoutParams prams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Three width modes: the MATCH string fills the parent, a string equal to the screen-width
		// resource uses contentSize2, and any other string derives the width from the computed
		// height through getWidgetWidth.
		if (layoutHeight != null && layoutWidth != null) {
			if (layoutWidth.equals(MATCH)) {
				prams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, getWidgetHeight(layoutHeight[index]));
			} else if (layoutWidth.equals(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext, "PLATFORM_EN_MULTI_SCREEN_WIDTH")))) {
				prams = new LinearLayout.LayoutParams(contentSize2, getWidgetHeight(layoutHeight[index]));
			} else {
				int layoutHeights = getWidgetHeight(layoutHeight[index]);
				int layoutWidths = getWidgetWidth(layoutHeights, layoutWidth);
				prams = new LinearLayout.LayoutParams(layoutWidths, layoutHeights);
			}
		}
		if (layoutBgResId != -2) {
			commonButtonLayout.setBackgroundResource(layoutBgResId);
		}
		// prams is never null at this point, so only layoutMargins decides this branch; each of
		// the four entries (left, top, right, bottom) is a whole number scaled by marginSize, e.g.
		// "1","0","1","2" with marginSize 10 gives margins 10, 0, 10, 20. Fewer than four entries
		// or non-numeric text throws, and horizontal centring applies only when margins are given.
		if (prams != null && layoutMargins != null) {
			Integer[] margins = new Integer[4];
			margins[0] = Integer.parseInt(layoutMargins[0]) * marginSize;
			margins[1] = Integer.parseInt(layoutMargins[1]) * marginSize;
			margins[2] = Integer.parseInt(layoutMargins[2]) * marginSize;
			margins[3] = Integer.parseInt(layoutMargins[3]) * marginSize;
			prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
			prams.gravity = Gravity.CENTER_HORIZONTAL;
		}
		// commonButtonLayout keeps LinearLayout's default horizontal orientation, so the order of
		// the later addView calls sets the left-to-right order of its children.
		addView(commonButtonLayout, prams);

		// The per-element attributes below are only stored here; they are applied once the text
		// column and images are built.
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineLeftBackground", -2);
		if (resId != -2) {
			leftResId = resId;
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineLeftWidth", 0);
		if (resId != 0) {
			leftWidth = mContext.getResources().getString(resId);
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineLeftHeight", 0);
		if (resId != 0) {
			leftHeight = mContext.getResources().getStringArray(resId);
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineStoredValueBackground", -2);
		if (resId != -2) {
			storedValueResId = resId;
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineStoredValueWidth", 0);
		if (resId != 0) {
			storedValueWidth = mContext.getResources().getString(resId);
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineStoredValueHeight", 0);
		if (resId != 0) {
			storedValueHeight = mContext.getResources().getStringArray(resId);
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineMemberText", -2);
		if (resId != -2) {
			MemberTVText = resId;
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineMemberTextColor", -2);
		if (resId != -2) {
			MemberTVTextColor = resId;
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineMemberValueText", -2);
		if (resId != -2) {
			MemberValueTVText = resId;
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineMemberValueTextColor", -2);
		if (resId != -2) {
			MemberValueTVTextColor = resId;
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineMemberIDText", -2);
		if (resId != -2) {
			MemberIDTVText = resId;
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineMemberIDTextColor", -2);
		if (resId != -2) {
			MemberIDTVTextColor = resId;
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineMemberIDValueText", -2);
		if (resId != -2) {
			MemberIDValueTVText = resId;
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultipersonalCentralFirstLineMemberIDValueTextColor", -2);
		if (resId != -2) {
			MemberIDValueTVTextColor = resId;
		}
		// The header needs all three attributes; when getTortStatue() returns true, a fixed
		// default drawable replaces the configured background, but the size still comes from the
		// configured width and height.
		if (leftResId != -2 && leftHeight != null && leftWidth != null) {
			if (EfunPlatformMainActivity.getTortStatue())
				headerIV.setBackgroundDrawable(mContext.getResources().getDrawable(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_app_header_default_untort")));
			else
				headerIV.setBackgroundResource(leftResId);
			int height = getWidgetHeight(leftHeight[index]);
			int width = getWidgetWidth(height, leftWidth);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			params.setMargins(marginSize, 0, 0, 0);
			params.gravity = Gravity.CENTER_VERTICAL;
			commonButtonLayout.addView(headerIV, params);
		}

		// Weight 1 lets the text column take the width left between the fixed-size images, which
		// pushes storedValue to the right edge; the side margins are half of marginSize, e.g. 5 px
		// each when marginSize is 10.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
		params.setMargins(marginSize / 2, 0, marginSize / 2, 0);
		scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
		params.gravity = Gravity.CENTER_VERTICAL;
		commonButtonLayout.addView(scoreLayout, params);

		LinearLayout centerFirstLineLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params1.setMargins(0, 0, 0, 0);
		centerFirstLineLayout.setGravity(Gravity.CENTER_VERTICAL);
		centerFirstLineLayout.setOrientation(LinearLayout.HORIZONTAL);
		scoreLayout.addView(centerFirstLineLayout, params1);
		// An unset label text falls back to a hard-coded literal, and an unset label colour falls
		// back to black.
		if (MemberTVText != -2) {
			MemberTV.setText(MemberTVText);
		} else {
			MemberTV.setText("会员：");
		}
		if (MemberTVTextColor != -2) {
			MemberTV.setTextColor(getResources().getColor(MemberTVTextColor));
		} else {
			MemberTV.setTextColor(Color.BLACK);
		}
		int heightt = LayoutParams.WRAP_CONTENT;
		int widtht = LayoutParams.WRAP_CONTENT;
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(widtht, heightt);
		params2.gravity = Gravity.CENTER_VERTICAL;
		// Fake bold on the label's paint sets the label apart from its plain value text beside it.
		TextPaint tp = MemberTV.getPaint();
		tp.setFakeBoldText(true);
		centerFirstLineLayout.addView(MemberTV, params2);

		// Value texts default to empty; with no colour attribute there is no else branch, so the
		// TextView keeps its default colour.
		if (MemberValueTVText != -2) {
			MemberValueTV.setText(MemberValueTVText);
		} else {
			MemberValueTV.setText("");
		}
		if (MemberValueTVTextColor != -2) {
			MemberValueTV.setTextColor(getResources().getColor(MemberValueTVTextColor));
		}
		int heightto = LayoutParams.WRAP_CONTENT;
		int widthto = LayoutParams.WRAP_CONTENT;
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(widthto, heightto);
		params3.gravity = Gravity.CENTER_VERTICAL;
		centerFirstLineLayout.addView(MemberValueTV, params3);
		// 第二行
		LinearLayout centerSecondLineLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params4.setMargins(0, 0, 0, 0);
		centerSecondLineLayout.setGravity(Gravity.CENTER_VERTICAL);
		centerSecondLineLayout.setOrientation(LinearLayout.HORIZONTAL);
		scoreLayout.addView(centerSecondLineLayout, params4);
		if (MemberIDTVText != -2) {
			MemberIDTV.setText(MemberIDTVText);
		} else {
			MemberIDTV.setText("会员ID：");
		}
		if (MemberIDTVTextColor != -2) {
			MemberIDTV.setTextColor(getResources().getColor(MemberIDTVTextColor));
		} else {
			MemberIDTV.setTextColor(Color.BLACK);
		}
		int height = LayoutParams.WRAP_CONTENT;
		int width = LayoutParams.WRAP_CONTENT;
		LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(width, height);
		params5.gravity = Gravity.CENTER_VERTICAL;
		TextPaint tpp = MemberIDTV.getPaint();
		tpp.setFakeBoldText(true);
		centerSecondLineLayout.addView(MemberIDTV, params5);

		// With no text attribute, the ID value shows a fixed digit string until a caller replaces
		// it through getMemberIDValueTV.
		if (MemberIDValueTVText != -2) {
			MemberIDValueTV.setText(MemberIDValueTVText);
		} else {
			MemberIDValueTV.setText("1234567890001");
		}
		if (MemberIDValueTVTextColor != -2) {
			MemberIDValueTV.setTextColor(getResources().getColor(MemberIDValueTVTextColor));
		}
		int heightIDV = LayoutParams.WRAP_CONTENT;
		int widthIDV = LayoutParams.WRAP_CONTENT;
		LinearLayout.LayoutParams paramsIDV = new LinearLayout.LayoutParams(widthIDV, heightIDV);
		paramsIDV.gravity = Gravity.CENTER_VERTICAL;
		centerSecondLineLayout.addView(MemberIDValueTV, paramsIDV);
		// 篇尾右边区域
		if (storedValueResId != -2 && storedValueHeight != null && storedValueWidth != null) {
			storedValue.setBackgroundResource(storedValueResId);
			int heightstoredValue = getWidgetHeight(storedValueHeight[index]);
			int widthSV = getWidgetWidth(heightstoredValue, storedValueWidth);
			LinearLayout.LayoutParams paramssSV = new LinearLayout.LayoutParams(widthSV, heightstoredValue);
			paramssSV.setMargins(0, 0, marginSize, 0);
			paramssSV.gravity = Gravity.CENTER_VERTICAL;
			commonButtonLayout.addView(storedValue, paramssSV);
		}

		// 添加line属性
		int lineMode = 1;
		// The line attribute is read as an int with default 1; any other value hides all three
		// segments below, but the empty linelayout is still added.
		resId = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "line", 1);
		if (resId != 1) {
			lineMode = resId;
		}
		LinearLayout linelayout = new LinearLayout(mContext);
		int heightline = LayoutParams.WRAP_CONTENT;
		// The three segments together fill exactly contentSize2: marginSize + (contentSize2 - 2 *
		// marginSize) + marginSize, e.g. 20 + 560 + 20 = 600 when contentSize2 is 600.
		int lineLayoutwidth = contentSize2;
		LinearLayout.LayoutParams prams1 = new LinearLayout.LayoutParams(lineLayoutwidth, heightline);
		prams1.gravity = Gravity.CENTER_HORIZONTAL;
		addView(linelayout, prams1);
		TextView line = new TextView(mContext);
		// The two end segments use the "before" colour and the middle one uses the "after" colour,
		// which gives the divider inset ends.
		line.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_settingInfo_before_line"));
		EfunLogUtil.logI("efun", marginSize + "");
		// Thickness is mHeight / 500 with integer division, e.g. 2 px when mHeight is 1000 and 0
		// px when mHeight is below 500.
		LinearLayout.LayoutParams prams2 = new LinearLayout.LayoutParams(marginSize, mHeight / 500);

		linelayout.addView(line, prams2);
		TextView line_after = new TextView(mContext);
		line_after.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_settingInfo_after_line"));
		EfunLogUtil.logI("efun", marginSize + "");
		LinearLayout.LayoutParams prams3 = new LinearLayout.LayoutParams(contentSize2 - marginSize * 2, mHeight / 500);

		linelayout.addView(line_after, prams3);
		TextView line_last = new TextView(mContext);
		line_last.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_settingInfo_before_line"));
		EfunLogUtil.logI("efun", marginSize + "");
		LinearLayout.LayoutParams prams4 = new LinearLayout.LayoutParams(marginSize, mHeight / 500);
		linelayout.addView(line_last, prams4);
		if (lineMode != 1) {
			line.setVisibility(View.GONE);
			line_after.setVisibility(View.GONE);
			line_last.setVisibility(View.GONE);
		}

	}

	/**
	 * Each getter returns the view instance built in init, so changes made through it show
	 * directly in this row; the label TextViews have no getters.
	 */
	public ImageView getHeaderIV() {
		return headerIV;
	}

	public ImageView getStoredValue() {
		return storedValue;
	}

	public TextView getMemberValueTV() {
		return MemberValueTV;
	}

	public TextView getMemberIDValueTV() {
		return MemberIDValueTV;
	}

}
