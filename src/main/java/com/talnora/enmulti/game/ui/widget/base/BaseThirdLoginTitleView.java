/*
 * Builds a vertical container holding one horizontal row with an optional icon followed by an
 * optional bold white title, all configured through custom XML attributes read once at
 * construction. init first collects resource ids for the row's size, margins and background, and
 * for the icon's size, background and the title text. It then sizes and adds the row, and finally
 * adds the icon and the title into it in that order, so the icon sits to the left. The icon and
 * title fields are used only inside init.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

public class BaseThirdLoginTitleView extends BaseLinearLayout {
	
	private ImageView titleIconIV;
	private TextView titleValueTV;
	
	public BaseThirdLoginTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}
  
    public BaseThirdLoginTitleView(Context context) {
    	super(context);
    	init(NO_ATTRIBUTES);
    }

    @SuppressLint("InlinedApi")
	private void init(AttributeSet attrs) {
    	setOrientation(LinearLayout.VERTICAL);
    	LinearLayout commonButtonLayout=new LinearLayout(mContext);
    	titleIconIV=new ImageView(mContext);
    	titleValueTV=new TextView(mContext);
    	titleValueTV.getPaint().setFakeBoldText(true);
		//声明layout
		String[] layoutMargins=null;
		String[] layoutHeight=null;
		String layoutWidth=null;
		int layoutBgResId=-2;
		int titleValueTVResStringId=-2;
		int titleIconBgResId=-2;
		String[] titleIconIVHeight=null;
		String titleIconIVWidth=null;
		//layout
		int resId=attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultilayoutParamsHeight", 0);
		if(resId!=0){
			layoutHeight=mContext.getResources().getStringArray(resId);
		}
		resId=attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultilayoutParamsWidth", 0);
		if(resId!=0){
			layoutWidth=mContext.getResources().getString(resId);
		}
		resId=attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultilayoutMargins", 0);
		if(resId!=0){
			layoutMargins=mContext.getResources().getStringArray(resId);
		}
		resId=attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultilayoutBackground", -2);
		if(resId!=-2){
			layoutBgResId=resId;
		}
		resId=attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultithirdLoginTitleHeight", 0);
		// The icon's height comes from an array resource and its width from a string resource;
		// both must be present, along with the background, before the icon is shown.
		if(resId!=0){
			titleIconIVHeight=mContext.getResources().getStringArray(resId);
		}
		resId=attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultithirdLoginTitleWidth", 0);
		if(resId!=0){
			titleIconIVWidth=mContext.getResources().getString(resId);
		}
		resId=attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultithirdLoginTitleBackground", -2);
		if(resId!=-2){
			titleIconBgResId=resId;
		}
		resId=attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultithirdLoginTitleValueTVText", -2);
		if(resId!=-2){
			titleValueTVResStringId=resId;
		}
		//加载layout
		LayoutParams prams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Without both a height array and a width string the row stays MATCH_PARENT by
		// WRAP_CONTENT. Otherwise the height is getWidgetHeight of the entry at index, and the
		// width is MATCH_PARENT for MATCH, contentSize for the PLATFORM_EN_MULTI_SCREEN_WIDTH
		// string, or getWidgetWidth of the height and the width string for anything else.
		if(layoutHeight!=null&&layoutWidth!=null){
			if(layoutWidth.equals(MATCH)){
				prams = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						getWidgetHeight(layoutHeight[index]));
			}else if(layoutWidth.equals(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext,"PLATFORM_EN_MULTI_SCREEN_WIDTH")))){
				prams = new LayoutParams(
						contentSize,
						getWidgetHeight(layoutHeight[index]));
			}else{
				int layoutHeights=getWidgetHeight(layoutHeight[index]);
				int layoutWidths=getWidgetWidth(layoutHeights,layoutWidth);
				prams = new LayoutParams(
						layoutWidths,
						layoutHeights);
			}
		}
		if(layoutBgResId!=-2){
			commonButtonLayout.setBackgroundResource(layoutBgResId);
		}
		if(prams!=null){
			if(layoutMargins!=null){
				// The margins array needs four integer strings in left, top, right, bottom order,
				// each scaled by marginSize; fewer entries or non-numeric text throws.
				Integer[] margins=new Integer[]{
						(Integer.parseInt(layoutMargins[0]))*marginSize,
						(Integer.parseInt(layoutMargins[1]))*marginSize,
						(Integer.parseInt(layoutMargins[2]))*marginSize,
						(Integer.parseInt(layoutMargins[3]))*marginSize};
				//left,top,right,bottom
				prams.setMargins(margins[0],margins[1],margins[2], margins[3]);
				prams.gravity=Gravity.CENTER_HORIZONTAL;
			}
		}
		addView(commonButtonLayout,prams);
		// The icon is added only when its background, height array and width string are all set.
		// Its width is derived from its height, so the height is computed first.
		if(titleIconBgResId!=-2&&titleIconIVHeight!=null&&titleIconIVWidth!=null){
			titleIconIV.setBackgroundResource(titleIconBgResId);
			int height=getWidgetHeight(titleIconIVHeight[index]);
			int leftwidth=getWidgetWidth(height,titleIconIVWidth);
			LayoutParams prams1 = new LayoutParams(
					leftwidth,
					height);
			prams1.gravity=Gravity.CENTER_VERTICAL;
			commonButtonLayout.addView(titleIconIV,prams1);
		}
		if(titleValueTVResStringId!=-2){
			 titleValueTV.setText(titleValueTVResStringId);
			 
			 LayoutParams params = new LayoutParams(
					 LinearLayout.LayoutParams.WRAP_CONTENT,
					 LinearLayout.LayoutParams.WRAP_CONTENT);
			 params.gravity=Gravity.CENTER_VERTICAL;
			 // A left gap of half marginSize, using integer division, separates the title from the
			 // icon; a marginSize of 15 gives 7.
			 params.setMargins(marginSize/2, 0, 0, 0);
			 titleValueTV.setTextColor(Color.WHITE);
			 // The title is 18sp when isPhone is true and 28sp otherwise.
			 if(isPhone){
				 titleValueTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			 }else{
				 titleValueTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
			 }
			 commonButtonLayout.addView(titleValueTV,
					 params);
		}
    }
}
