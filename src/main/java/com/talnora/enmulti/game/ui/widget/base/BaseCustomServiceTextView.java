/*
 * Shows one informational line, the en_multi_hint_cs_infos string, as a white label inside an
 * inner vertical container. The container's background and scaled margins come from the
 * enmultilayoutBackground and enmultilayoutMargins attributes, which are handled the same way as
 * in the content view.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

public class BaseCustomServiceTextView extends BaseLinearLayout {
	protected TextView cententTV;
	
	public BaseCustomServiceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);

	}

	public BaseCustomServiceTextView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}

	/**
	 * Reads only the two layout attributes; -2 and null mark them as absent.
	 */
	private void init(AttributeSet attrs) {
		int resId = 0;
		setOrientation(LinearLayout.VERTICAL);//垂直
		
		LinearLayout commonButtonLayout = new LinearLayout(mContext);
		cententTV = new TextView(mContext);
		
		String layoutMargins[] = null;
		int layoutBgResId = -2;
		
		/**整个的大背景和边距**/
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmultilayoutBackground", 0);
		if (resId != 0) {
			layoutBgResId = resId;
		}

		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
				"enmultilayoutMargins", 0);
		
		if (resId != 0) {
			layoutMargins = mContext.getResources().getStringArray(resId);
		}
		int layoutHeights = ViewGroup.LayoutParams.WRAP_CONTENT;
		int layoutWidths = ViewGroup.LayoutParams.MATCH_PARENT;
		LinearLayout.LayoutParams prams = new LinearLayout.LayoutParams(
				layoutWidths,
				layoutHeights);
		if (layoutBgResId != -2) {
			commonButtonLayout.setBackgroundResource(layoutBgResId);
		}
		int height = 0;
		int width = 0;
		if (prams != null && layoutMargins != null) {
			Integer margins[] = new Integer[4];
			// Entries are parsed and multiplied by marginSize in left, top, right, bottom order,
			// e.g. {"2","1","2","1"} with marginSize 10 gives 20, 10, 20, 10. Fewer than four
			// entries, or non-numeric ones, throw.
			margins[0] = Integer.parseInt(layoutMargins[0]) * marginSize;
			margins[1] = Integer.parseInt(layoutMargins[1]) * marginSize;
			margins[2] = Integer.parseInt(layoutMargins[2]) * marginSize;
			margins[3] = Integer.parseInt(layoutMargins[3]) * marginSize;
			prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
		}
		commonButtonLayout.setOrientation(LinearLayout.VERTICAL);// 垂直
		addView(commonButtonLayout, prams);
		
		/**第一部分的标题**/
		LinearLayout titleLayout = new LinearLayout(mContext);
		height = ViewGroup.LayoutParams.WRAP_CONTENT;
		width = ViewGroup.LayoutParams.MATCH_PARENT;
		LinearLayout.LayoutParams prams1 = new LinearLayout.LayoutParams(
				width, height);
		// Side margins only, so there is no gap above or below the text.
		prams1.setMargins(marginSize, 0, marginSize, 0);
		commonButtonLayout.addView(titleLayout, prams1);
		height = ViewGroup.LayoutParams.WRAP_CONTENT;
		width = ViewGroup.LayoutParams.WRAP_CONTENT;
		LinearLayout.LayoutParams prams2 = new LinearLayout.LayoutParams(
				width, height);
		// The text and its white colour are fixed regardless of attributes; only non-phone devices
		// enlarge it, to 24sp.
		cententTV.setText(EfunResourceUtil.findStringIdByName(mContext, "en_multi_hint_cs_infos"));
		cententTV.setTextColor(Color.WHITE);
		if (!isPhone) {
			cententTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		}
		titleLayout.addView(cententTV, prams2);
		
	}
	
}
