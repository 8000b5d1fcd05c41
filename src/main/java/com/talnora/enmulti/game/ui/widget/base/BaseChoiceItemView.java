/*
 * Builds a list-style item from custom XML attributes. This view is made vertical and holds one
 * inner LinearLayout. A star image, a bold title and a bold centered content text are added to
 * that inner layout in that order when their attributes are present. Attributes are read by
 * resource id from the res-auto namespace, with 0 or -2 meaning absent. Sizes come from the
 * inherited getWidgetHeight and getWidgetWidth, with the inherited index, marginSize and
 * contentSize. init runs once per constructor, and the getters return the child views even when
 * they were never attached.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

public class BaseChoiceItemView extends BaseLinearLayout {

	/**
	 * The star, title and content views are created in every init regardless of whether their
	 * attributes exist.
	 */
	private ImageView starIV;

	private TextView titleTV;
	
	private TextView contentTV;

	public BaseChoiceItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public BaseChoiceItemView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}
	
	@SuppressLint("InlinedApi")
	private void init(AttributeSet attrs) {
		// Only this outer view is vertical. The inner layout keeps LinearLayout's default
		// horizontal orientation, so its children line up left to right.
		setOrientation(LinearLayout.VERTICAL);
		LinearLayout commonButtonLayout = new LinearLayout(mContext);
		starIV = new ImageView(mContext);
		titleTV = new TextView(mContext);
		contentTV = new TextView(mContext);

		String[] layoutMargins = null;
		String[] layoutHeight = null;
		String layoutWidth = null;
		int layoutBgResId = -2;
		int contentTVBgResId = -2;
		int startIVBgResId = -2;
		String contentTVWidth = null;
		String startIVWidth = null;
		String[] contentTVHeight = null;
		String[] startIVHeight = null;
		int contentTVTextResId = -2;
		int titleTVTextResId = -2;

		int resId;
		
		// Height attributes point to string arrays whose entry at index is used. Widths and
		// margins point to a string and a string array respectively.
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultilayoutParamsHeight", 0);
		if(resId != 0){
			layoutHeight = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultilayoutParamsWidth", 0);
		if(resId != 0){
			layoutWidth = mContext.getResources().getString(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultilayoutMargins", 0);
		if(resId != 0){
			layoutMargins = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultilayoutBackground", -2);
		if(resId != -2){
			layoutBgResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultichoiceItemContentTVBackground", -2);
		if(resId != -2){
			contentTVBgResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultichoiceItemContentTVHeight", 0);
		if(resId != 0){
			contentTVHeight = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultichoiceItemContentTVWidth", 0);
		if(resId != 0){
			contentTVWidth = mContext.getResources().getString(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultichoiceItemContentTVTextResId", -2);
		if(resId != -2){
			contentTVTextResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultichoiceItemTitleTVTextResId", -2);
		if(resId != -2){
			titleTVTextResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultichoiceItemStartIVBackground", -2);
		if(resId != -2){
			startIVBgResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultichoiceItemStartIVHeight", 0);
		if(resId != 0){
			startIVHeight = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmultichoiceItemStartIVWidth", 0);
		if(resId != 0){
			startIVWidth = mContext.getResources().getString(resId);
		}
			
		LinearLayout.LayoutParams prams = null;

		// The width text decides the case. MATCH gives MATCH_PARENT, and the
		// PLATFORM_EN_MULTI_SCREEN_WIDTH string gives contentSize. Other text is resolved by
		// getWidgetWidth from the computed height. If either attribute is missing, the else branch
		// uses full width and wrap-content height.
		if(layoutHeight != null && layoutWidth != null){
			if(layoutWidth.equals(MATCH)){
				prams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						getWidgetHeight(layoutHeight[index]));
			}else if (layoutWidth.equals(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext, "PLATFORM_EN_MULTI_SCREEN_WIDTH")))) {
				prams = new LinearLayout.LayoutParams(contentSize,
						getWidgetHeight(layoutHeight[index]));
			}else{
				int layoutHeights = getWidgetHeight(layoutHeight[index]);
				int layoutWidths = getWidgetWidth(layoutHeights, layoutWidth);
				prams = new LinearLayout.LayoutParams(layoutWidths, layoutHeights);
			}
		}else{
			prams	= new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		
		if(layoutBgResId != -2){
			commonButtonLayout.setBackgroundResource(layoutBgResId);
		}
		
		// Margins are parsed as integers, then multiplied by marginSize. For example, "2" with
		// marginSize 10 gives 20 px, while "0.5" throws NumberFormatException. Four entries are
		// required, and horizontal centering gravity is set only on this path.
		if(prams != null && layoutMargins != null){
			Integer[] margins = new Integer[4];
			margins[0] = Integer.parseInt(layoutMargins[0]) * marginSize;
			margins[1] = Integer.parseInt(layoutMargins[1]) * marginSize;
			margins[2] = Integer.parseInt(layoutMargins[2]) * marginSize;
			margins[3] = Integer.parseInt(layoutMargins[3]) * marginSize;
			prams.setMargins(margins[0],  margins[1], margins[2],margins[3]);
			prams.gravity = Gravity.CENTER_HORIZONTAL;
		}
						
		addView(commonButtonLayout, prams);

		// The star appears only with background, height and width all set. It is vertically
		// centered with a left gap of marginSize.
		if (startIVBgResId != -2 && startIVHeight != null && startIVWidth != null) {
			starIV.setBackgroundResource(startIVBgResId);
			int height = getWidgetHeight(startIVHeight[index]);
			int width = getWidgetWidth(height, startIVWidth);
			LinearLayout.LayoutParams prams1 = new LinearLayout.LayoutParams(
					width, height);
			prams1.gravity = Gravity.CENTER_VERTICAL;
			prams1.setMargins(marginSize, 0, 0, 0);
			commonButtonLayout.addView(starIV, prams1);
		}

		// The title needs only its text id. It wraps its content and sits marginSize / 4 from the
		// star, using integer division, so marginSize 30 gives 7 px.
		if (titleTVTextResId != -2) {
			LinearLayout.LayoutParams prams1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			titleTV.setText(mContext.getString(titleTVTextResId));
			
			TextPaint tpp = titleTV.getPaint();
			tpp = titleTV.getPaint();
			tpp.setFakeBoldText(true);
			prams1.gravity = Gravity.CENTER_VERTICAL;
			prams1.setMargins(marginSize / 4, 0, 0, 0);
			commonButtonLayout.addView(titleTV, prams1);
		}

		// The width attribute only decides whether the content view is added. Its width is
		// MATCH_PARENT, so it takes the row space left after the star and title, inset by
		// marginSize on both sides. The text is opaque black and centered, and setting a text id
		// is optional.
		if (contentTVBgResId != -2 && contentTVWidth != null && contentTVHeight != null) {

			TextPaint tpp = contentTV.getPaint();
			tpp = contentTV.getPaint();
			tpp.setFakeBoldText(true);
			
			contentTV.setBackgroundResource(contentTVBgResId);
			int height = getWidgetHeight(contentTVHeight[index]);
			LinearLayout.LayoutParams prams1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height);
			prams1.gravity = Gravity.CENTER_VERTICAL;
			prams1.setMargins(marginSize, 0, marginSize, 0);
			contentTV.setTextColor(0xff000000);
			contentTV.setGravity(Gravity.CENTER);
			if(contentTVTextResId != -2){
				contentTV.setText(mContext.getString(contentTVTextResId));
			}
			commonButtonLayout.addView(contentTV, prams1);
		}

	}

	/**
	 * Hands out the child views so callers can change them after construction.
	 */
	public ImageView getStarView() {
		return starIV;
	}

	public TextView getTitleView() {
		return titleTV;
	}

	public TextView getContentTV() {
		return contentTV;
	}

}
