/*
 * Builds a menu row from custom XML attributes: a background row holding an optional left icon and
 * an optional bold white label, plus a thin divider line. init runs after the base class has
 * computed the screen sizes. It reads each attribute's resource ID and falls back to a default
 * when one is missing: 0 for size resources and -2 for background and text resources. The row's
 * height comes from the orientation-indexed height array and its width from a width string. Its
 * margins are multiples of the base margin.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

public class BaseMenuItemView extends BaseLinearLayout {
	protected ImageView leftIV;
	protected TextView rightIV;
	protected TextView centerIV;

	public BaseMenuItemView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}

	public BaseMenuItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	@SuppressLint("ResourceAsColor")
	private void init(AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		LinearLayout commonButtonLayout = new LinearLayout(mContext);
		leftIV = new ImageView(mContext);
		rightIV = new TextView(mContext);
		centerIV = new TextView(mContext);
		// On devices the screen utility does not report as phones, the label text is enlarged to
		// 30sp.
		if(!isPhone){
			centerIV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
		}
		String[] layoutMargins = null;
		String[] layoutHeight = null;
		String layoutWidth = null;
		int layoutBgResId = -2;
		int leftResId = -2;
		int centerTextResId = -2;
		String[] leftHeight = null;
		String leftWidth = null;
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
		resId = attrs
				.getAttributeResourceValue(namespace, "enmultilayoutBackground",
						-2);
		if (resId != -2) {
			layoutBgResId = resId;
		}
		LayoutParams prams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Sizing is applied only when both height and width are given; otherwise the row matches
		// the parent width and wraps its content.
		if (layoutHeight != null && layoutWidth != null) {
			// A width of "-1" means match parent, and a width equal to the screen-width string
			// resource uses contentSize. Any other value is a ratio applied to the computed
			// height: height 153 and "2.5" give width 382.
			if (layoutWidth.equals(MATCH)) {
				prams = new LayoutParams(LayoutParams.MATCH_PARENT,getWidgetHeight(layoutHeight[index]));
			} else if (layoutWidth.equals(mContext.getResources().getString(
					EfunResourceUtil.findStringIdByName(mContext,
							"PLATFORM_EN_MULTI_SCREEN_WIDTH")))) {
				prams=new LayoutParams(contentSize, getWidgetHeight(layoutHeight[index]));
			}
			else{
				int layoutHeights=getWidgetHeight(layoutHeight[index]);
				int layoutWidths=getWidgetWidth(layoutHeights, layoutWidth);
				prams = new LayoutParams(layoutWidths, layoutHeights);
			}
		}
		if (layoutBgResId != -2) {
			commonButtonLayout.setBackgroundResource(layoutBgResId);
		}
		// The margins array must hold four integers in left, top, right, bottom order, each
		// multiplied by marginSize: "0,1,0,1" with a 54 px margin gives 0, 54, 0, 54.
		if (prams != null && layoutMargins != null) {
			Integer[] margins = new Integer[4];
			margins[0]=Integer.parseInt(layoutMargins[0])*marginSize;
			margins[1]=Integer.parseInt(layoutMargins[1])*marginSize;
			margins[2]=Integer.parseInt(layoutMargins[2])*marginSize;
			margins[3]=Integer.parseInt(layoutMargins[3])*marginSize;
			prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
		}
		addView(commonButtonLayout, prams);
		resId = attrs.getAttributeResourceValue(namespace, "enmultimenuLeftHeight", 0);
		if(resId!=0){
			leftHeight=mContext.getResources().getStringArray(resId);
		}
		resId = attrs.getAttributeResourceValue(namespace, "enmultimenuLeftWidth", 0);
		if(resId!=0){
			leftWidth=mContext.getResources().getString(resId);
		}
		resId=attrs.getAttributeResourceValue(namespace, "enmultimenuLeftBackground", -2);
		if(resId!=-2){
			leftResId=resId;
		}
		resId=attrs.getAttributeResourceValue(namespace, "enmultimenuCenterText", -2);
		if(resId!=-2){
			centerTextResId=resId;
		}
		// The icon is added only when its background, height array and width are all present; its
		// width is its height times the width ratio.
		if(leftResId!=-2 &&leftHeight!=null &&leftWidth!=null){
			leftIV.setBackgroundResource(leftResId);
			int height=getWidgetHeight(leftHeight[index]);
			int width=getWidgetWidth(height, leftWidth);
			LayoutParams prams1 = new LayoutParams(
					width,height);
			prams1.gravity=Gravity.CENTER_VERTICAL;
			prams1.setMargins(marginSize, 0, 0, 0);
			commonButtonLayout.addView(leftIV, prams1);
		}
		// The label is added only when a text resource is given; it is indented by half the base
		// margin and centred vertically in the row.
		if(centerTextResId!=-2){
			centerIV.setText(centerTextResId);
			centerIV.getPaint().setFakeBoldText(true);
			centerIV.setTextColor(Color.WHITE);
			LayoutParams prams1=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			prams1.gravity=Gravity.CENTER_VERTICAL;
			prams1.setMargins(marginSize/2, 0, 0, 0);
			commonButtonLayout.addView(centerIV,prams1);
		}
		// The "line" attribute is the child index for the divider. The row is the only child so
		// far, so 0 places the line above it and the default 1 places it below.
		int lineMode=1;
		resId=attrs.getAttributeIntValue(namespace, "line",1);
		if(resId!=1){
			lineMode=resId;
		}
		View line=new TextView(mContext);
		line.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_menu_line"));
		// The divider is a five-hundredth of the screen height thick: 3 px on a 1920 px screen,
		// and 0 below 500 px.
		LayoutParams prams1=new LayoutParams(LayoutParams.MATCH_PARENT,mHeight/500);
		addView(line,lineMode,prams1);
	}
}
