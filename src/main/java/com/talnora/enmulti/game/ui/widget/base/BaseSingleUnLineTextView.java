/*
 * Builds a vertical container holding one horizontal row with up to two bold labels, the second
 * underlined, all configured from custom XML attributes read once at construction. init reads each
 * attribute as a resource id, turns the array and string resources into a size and margins for the
 * row, adds the row, then adds each label only when its text attribute is present. The second
 * label stays reachable through getRightItem.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.contants.Constants;

public class BaseSingleUnLineTextView extends BaseLinearLayout {
	
	private TextView itemNo1;
	private TextView itemNo2;
	
	public BaseSingleUnLineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}
  
    public BaseSingleUnLineTextView(Context context) {
    	super(context);
    	init(NO_ATTRIBUTES);
    }

    @SuppressLint("InlinedApi")
	private void init(AttributeSet attrs) {
    	setOrientation(LinearLayout.VERTICAL);
    	LinearLayout commonButtonLayout=new LinearLayout(mContext);
    	itemNo1=new TextView(mContext);
    	itemNo2=new TextView(mContext);
    	itemNo1.getPaint().setFakeBoldText(true);
    	itemNo2.getPaint().setFakeBoldText(true);
		//声明layout
		String[] layoutMargins=null;
		String[] layoutHeight=null;
		String layoutWidth=null;
		int layoutBgResId=-2;
		int itemNo1ValueResId=-2;
		int itemNo2ValueResId=-2;
		//layout
		int resId=attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultilayoutParamsHeight", 0);
		// When an attribute is absent the call returns its default, 0 here or -2 for the id-only
		// attributes below, so the matching local keeps its unset value.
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
				"enmultiitemNo1ValueTVText", -2);
		if(resId!=-2){
			itemNo1ValueResId=resId;
		}
		resId=attrs.getAttributeResourceValue(
				"http://schemas.android.com/apk/res-auto",
				"enmultiitemNo2ValueTVText", -2);
		if(resId!=-2){
			itemNo2ValueResId=resId;
		}
		//加载layout
		LayoutParams prams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The row is sized only when both the height array and the width string exist; otherwise
		// it stays MATCH_PARENT by WRAP_CONTENT. The height comes from the array entry at index,
		// and the width is MATCH_PARENT for MATCH, contentSize for the
		// PLATFORM_EN_MULTI_SCREEN_WIDTH string, or getWidgetWidth of the height and the width
		// string for anything else.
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
				// The margins array needs at least four integer strings in left, top, right,
				// bottom order, or indexing or parseInt throws. Each is multiplied by marginSize,
				// so with a marginSize of 10 the entries 1, 2, 1, 0 give 10, 20, 10, 0 pixels.
				Integer[] margins=new Integer[]{
						(Integer.parseInt(layoutMargins[0]))*marginSize,
						(Integer.parseInt(layoutMargins[1]))*marginSize,
						(Integer.parseInt(layoutMargins[2]))*marginSize,
						(Integer.parseInt(layoutMargins[3]))*marginSize};
				//left,top,right,bottom
				prams.setMargins(margins[0],margins[1],margins[2], margins[3]);
				// Horizontal centring inside the vertical container is set only when margins are
				// given.
				prams.gravity=Gravity.CENTER_HORIZONTAL;
			}
		}
		addView(commonButtonLayout,prams);
		// The row is a LinearLayout with the default horizontal orientation, so the first label
		// sits left of the second.
		if(itemNo1ValueResId!=-2){
			String itemNo1Value=mContext.getString(itemNo1ValueResId);
			itemNo1.setText(itemNo1Value);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			itemNo1.setTextColor(Color.WHITE);
			commonButtonLayout.addView(itemNo1,
						params);
		}
		if(itemNo2ValueResId!=-2){
			String itemNo2Value=mContext.getString(itemNo2ValueResId);
			// Wrapping the text in u tags and parsing it with Html.fromHtml underlines it; any
			// other markup or entities in the string resource are interpreted as well.
			itemNo2Value="<u>"+itemNo2Value+"</u>";
			itemNo2.setText(Html.fromHtml(itemNo2Value));
			
			 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			 LinearLayout.LayoutParams.WRAP_CONTENT,
			 LinearLayout.LayoutParams.WRAP_CONTENT);
			itemNo2.setTextColor(color(Constants.ViewColor.COLORS_UNLINE_TEXT));
			commonButtonLayout.addView(itemNo2,
					params);
		}
    }
    
    /**
     * Returns the second label, which is an empty TextView never attached to the row when no
     * second text was configured.
     */
    public TextView getRightItem(){
    	return itemNo2;
    }
}
