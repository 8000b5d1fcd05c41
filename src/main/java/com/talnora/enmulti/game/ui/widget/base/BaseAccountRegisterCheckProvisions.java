/*
 * Builds a registration-terms block in code: an outer LinearLayout holding an inner row with an
 * optional custom check box and a description label, plus an optional HTML-formatted clause label.
 * Every size, margin, background and text comes from custom attributes that point to resources.
 * Each piece is built only when its attributes are present. Callers reach the check box and the
 * clause label through the two getters after construction.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.contants.Constants;
import com.talnora.enmulti.game.ui.widget.CustomCheckBox;

public class BaseAccountRegisterCheckProvisions extends BaseLinearLayout {
	/**
	 * 左侧CheckBox
	 * */
	private CustomCheckBox leftCB;
	/**
	 * 描述文字
	 */
	private TextView itemNo1;
	/**
	 * 可点击的文字
	 */
	private TextView itemNo2;

	public BaseAccountRegisterCheckProvisions(Context context) {
        super(context);
        init(NO_ATTRIBUTES);
    }

    public BaseAccountRegisterCheckProvisions(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    
    @SuppressLint("InlinedApi")
	private void init(AttributeSet attrs) {
    	int resId;
    	setOrientation(LinearLayout.VERTICAL);
    	
    	//首先创建一个线性布局视图，把后面的所有内容添加到这个线性布局中
    	{
    		//外层线性布局属性
    		String[] layoutMargins = null;
			String[] layoutHeight = null;
			String layoutWidth = null;
			// -2 means "no background"; the lookup below uses -2 as its default, so a missing
			// attribute leaves this value untouched.
			int 	 layoutBgResId = -2;
			//创建外层线性布局视图
	        LinearLayout commonButtonLayout = new LinearLayout(mContext);
	        
	        // Both labels are created before any attribute is read, so getClauseTV returns a
	        // TextView even when the clause text attribute is absent.
	        itemNo1 = new TextView(mContext);
	        itemNo2 = new TextView(mContext);
	        // Fake bold makes the paint draw a synthetic bold stroke without needing a bold
	        // typeface.
	        itemNo1.getPaint().setFakeBoldText(true);
	        itemNo2.getPaint().setFakeBoldText(true);
	        
	        //layoutParamsHeight
			resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsHeight", 0);
			if (resId != 0) {//存在
				// Height is a string array; below, one element is picked with the inherited index
				// field.
				layoutHeight = mContext.getResources().getStringArray(resId);
			}
			//layoutParamsWidth
			resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsWidth", 0);
			if (resId != 0) {//存在
				layoutWidth = mContext.getResources().getString(resId);
			}
			//margins
			resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutMargins", 0);
			if (resId != 0) {//存在
				layoutMargins = mContext.getResources().getStringArray(resId);
			}
			//setBackground
			resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutBackground", -2);
			if (resId != -2) {//存在
				layoutBgResId = resId;
			}
			
			// Used when the height or width attribute is missing: full width and wrap-content
			// height.
			LinearLayout.LayoutParams prams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			//处理宽和高信息
			if (layoutHeight != null && layoutWidth != null) {//存在高和宽
				// Three width modes: the MATCH constant gives match-parent; a match with the
				// PLATFORM_EN_MULTI_SCREEN_WIDTH string gives the inherited contentSize; any other
				// value is passed with the computed height to getWidgetWidth.
				if (layoutWidth.equals(MATCH)) {//全屏
					prams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getWidgetHeight(layoutHeight[index]));
				} else if (layoutWidth.equals(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext, "PLATFORM_EN_MULTI_SCREEN_WIDTH")))) {//宽度使用内容宽度contentSize
					prams = new LinearLayout.LayoutParams(contentSize,  getWidgetHeight(layoutHeight[index]));
				} else {
					int layoutHeights = getWidgetHeight(layoutHeight[index]);
					int layoutWidths  = getWidgetWidth(layoutHeights, layoutWidth);
					prams = new LinearLayout.LayoutParams(layoutWidths, layoutHeights);
				}
			}
			//处理背景信息
			if (layoutBgResId != -2) {//存在背景
				commonButtonLayout.setBackgroundResource(layoutBgResId);
			}
			
			//处理边距信息
			if (prams != null && layoutMargins != null) {//边距有效
				//控制渲染边距参数    左上右下  基准值marginSize
				Integer[] margins = new Integer[] { 
							(int)(Float.parseFloat(layoutMargins[0]) * marginSize), 
							(int)(Float.parseFloat(layoutMargins[1]) * marginSize), 
							(int)(Float.parseFloat(layoutMargins[2]) * marginSize), 
							(int)(Float.parseFloat(layoutMargins[3]) * marginSize)
				};
				
				prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
				//居中
				prams.gravity = Gravity.CENTER_HORIZONTAL;
				//设置为竖向显示
				commonButtonLayout.setOrientation(LinearLayout.VERTICAL);
			}
			//添加基于BaseAccountRegisterCheckProvisions的线性布局视图到此视图中
			addView(commonButtonLayout, prams);
			
			/**
			* BaseAccountRegisterCheckProvisions
			* attr1:[enmultiaccountRegisterLeftBackground]      类型:[TypeArray]   左侧按钮背景
			* attr2:[enmultiaccountRegisterLeftWidth]           类型:[String]      左侧按钮宽度
			* attr3:[enmultiaccountRegisterLeftHeight]          类型:[TypeArray]   左侧按钮高度
			*
			* attr4:[enmultiitemNo1ValueTVText]  				类型:[String]	         提示文字
			* attr5:[enmultiitemNo2ValueTVText]                 类型:[String]         可点击文字内容
			*/
			
			//左侧按钮背景
			String leftRes[] = null;
			//左侧按钮宽度
			String leftWidth  = null;
			//左侧按钮高度
			String leftHeight[] = null;
			//提示文字
			int itemNo1ValueResId = -2;
			//可点击文字内容
			int itemNo2ValueResId = -2;
			
			//attr1
			resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiaccountRegisterLeftBackground", 0);
			if (resId != 0) {
				leftRes = mContext.getResources().getStringArray(resId);
			}
			//attr2
			resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiaccountRegisterLeftWidth", 0);
			if (resId != 0) {
				leftWidth = mContext.getResources().getString(resId);
			}
			//attr3
			resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiaccountRegisterLeftHeight", 0);
			if (resId != 0) {
				leftHeight = mContext.getResources().getStringArray(resId);
			}
			//attr4
			resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemNo1ValueTVText", -2);
			if (resId != -2) {
				itemNo1ValueResId = resId;
			}
			//attr5
			resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemNo2ValueTVText", -2);
			if (resId != -2) {
				itemNo2ValueResId = resId;
			}
			
			// These start as WRAP_CONTENT. width is replaced by the check box width when the box
			// is built and is reused later as the clause label's left margin.
			int height = LayoutParams.WRAP_CONTENT;
			int width  = LayoutParams.WRAP_CONTENT;
			//内层线性布局   里面包含左侧单选框和一个提示文案
			LinearLayout firstLinearLayout = new LinearLayout(mContext);
			LinearLayout.LayoutParams prams1 = new LinearLayout.LayoutParams(width, height);
			commonButtonLayout.addView(firstLinearLayout, prams1);
			
			// The check box is built only when all three attributes are set; otherwise leftCB
			// stays null.
			if (leftRes != null && leftHeight != null && leftWidth != null) {
				//左侧按钮
				int normal = EfunResourceUtil.findDrawableIdByName(mContext, leftRes[0]);
				int focues = EfunResourceUtil.findDrawableIdByName(mContext, leftRes[1]);
				//创建左侧的单选框
				leftCB = new CustomCheckBox(mContext, normal, focues);
				height = getWidgetHeight(leftHeight[index]);
				width  = getWidgetWidth(height, leftWidth);
				//组装左侧按钮的位置信息
				LinearLayout.LayoutParams prams2 = new LinearLayout.LayoutParams(width, height);
				prams2.setMargins(0, 0, 0, 0);
				prams2.gravity = Gravity.CENTER_VERTICAL;
				firstLinearLayout.addView(leftCB, prams2);
			}
			
			// Description text is plain, white, and 14sp on phones or 28sp otherwise, chosen by
			// the inherited isPhone flag.
			if (itemNo1ValueResId != -2) {//描述文字
				//着色
				String itemNo1Value = mContext.getString(itemNo1ValueResId);
				itemNo1.setText(itemNo1Value);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.CENTER_VERTICAL;
				itemNo1.setTextColor(Color.WHITE);
				//大小
				if (isPhone) {//手机
					itemNo1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				} else {//平板
					itemNo1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
				}
				//添加到内层线性布局
				firstLinearLayout.addView(itemNo1, params);
			}
			if (itemNo2ValueResId != -2) {//可以点击的文字
				//着色
				String itemNo2Value = mContext.getString(itemNo2ValueResId);
				// The string resource is parsed as HTML, so it may carry markup that renders as
				// styled spans.
				itemNo2.setText(Html.fromHtml(itemNo2Value));
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.CENTER_VERTICAL;
				// The left margin reuses the check box width, so in a vertical outer layout the
				// clause text starts under the description label rather than under the box.
				params.setMargins(width, 0, 0, 0);
				itemNo2.setTextColor(color(Constants.ViewColor.COLORS_UNLINE_TEXT));
				//大小
				if (isPhone) {//手机
					itemNo2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				} else {//平板
					itemNo2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
				}
				//添加到外层线性布局
				commonButtonLayout.addView(itemNo2, params);
			}
			
    	}
    }
    
    /**
	 * 获取左侧单选框
	 * @return CustomCheckBox
	 * */
	public CustomCheckBox getCustomCheckBox() {
		// Returns null unless the background, width and height attributes for the box were all
		// supplied.
		return leftCB;
	}
	
	/**
	 * 获取点击条款文字
	 * @return TextView
	 * */
	public TextView getClauseTV() {
		return itemNo2;
	}
}
