/*
 * Builds a composite button from custom XML attributes. An inner RelativeLayout is sized and given
 * a background from resource references, then added to this view. Inside it go up to three
 * children: an image at the left edge, an image at the right edge and a centered TextView. Every
 * attribute is read by resource id from the res-auto namespace, with 0 or -2 meaning absent. Sizes
 * become pixels through the inherited getWidgetHeight and getWidgetWidth, using the inherited
 * index, marginSize and contentSize. All construction happens once in init, and getButton hands
 * the inner layout to callers.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

public class BaseButtonView extends BaseRelativeLayout {
	
	/**
	 * Each init creates the two image views and the center text view, but a view is attached to
	 * the inner layout only when its attributes are complete. They are protected so subclasses can
	 * reach them.
	 */
	protected ImageView rightIV;
	
	protected ImageView leftIV;
	
	protected TextView centerIV;
	
	private RelativeLayout commonButtonLayout;
	
	public BaseButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// init reads mContext, so it runs only after the superclass constructor has returned.
		init(attrs);
	}
	
	/**从xml加载一个View时可以使用 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public BaseButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}
	
	public BaseButtonView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}

	/**
	 * The outer layout's attributes are read and applied first, so the inner layout is already
	 * added before any child is placed inside it.
	 */
	private void init(AttributeSet attrs) {
		commonButtonLayout = new RelativeLayout(mContext);
		leftIV = new ImageView(mContext);
		rightIV = new ImageView(mContext);
		centerIV = new TextView(mContext);
		
		String[] layoutMargins = null;
		String[] layoutHeight = null;
		String layoutWidth = null;
		// -2 marks an unset background or text id, because getAttributeResourceValue returns the
		// given default when the attribute is absent. Height, width and margin lookups use 0 as
		// their default instead.
		int layoutBgResId = -2;
		
		int leftResId = -2;
		int rightResId = -2;
		int centerResId = -2;
		
		String[] leftHeight = null;
		String[] rightHeight = null;
		String[] centerHeight = null;
		
		String leftWidth = null;
		String rightWidth = null;
		String centerWidth = null;
		
		int resId;
		int centerResStringId = -2;
		
		// Heights are string arrays, and the entry at the inherited index is taken later. Each
		// array therefore needs an entry at that index.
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
		
		// This is the fallback when height or width is missing: full width and wrap-content
		// height.
		RelativeLayout.LayoutParams prams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		if(layoutHeight != null && layoutWidth != null){
			// The width text decides the case. "-1" gives MATCH_PARENT, and text equal to the
			// PLATFORM_EN_MULTI_SCREEN_WIDTH string gives contentSize. Any other text is passed
			// with the computed height to getWidgetWidth.
			if(layoutWidth.equals("-1")){
				prams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getWidgetHeight(layoutHeight[index]));
			}else if (layoutWidth.equals(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext, "PLATFORM_EN_MULTI_SCREEN_WIDTH")))) {
				prams = new RelativeLayout.LayoutParams(contentSize,
						getWidgetHeight(layoutHeight[index]));
			}else{
				int layoutHeights = getWidgetHeight(layoutHeight[index]);
				int layoutWidths = getWidgetWidth(layoutHeights, layoutWidth);
				prams = new RelativeLayout.LayoutParams(layoutWidths, layoutHeights);
			}
		}
		
		if(layoutBgResId != -2){
			commonButtonLayout.setBackgroundResource(layoutBgResId);
		}
		
		// Margins are floats scaled by marginSize and truncated toward zero, in left, top, right,
		// bottom order. For example, "0.5" with marginSize 30 gives 15 px. The array needs four
		// entries, and non-numeric text throws NumberFormatException.
		if(prams != null && layoutMargins != null){
			Integer[] margins = new Integer[4];
			margins[0] = (int) (Float.parseFloat(layoutMargins[0]) * marginSize);
			margins[1] = (int) (Float.parseFloat(layoutMargins[1]) * marginSize);
			margins[2] = (int) (Float.parseFloat(layoutMargins[2]) * marginSize);
			margins[3] = (int) (Float.parseFloat(layoutMargins[3]) * marginSize);
			prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
		}
		
		// Centers the inner layout horizontally inside this RelativeLayout.
		prams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		addView(commonButtonLayout,prams);
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmulticommonLeftBackground", -2);
		if(resId != -2){
			leftResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmulticommonLeftHeight", 0);
		if(resId != 0){
			leftHeight = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmulticommonLeftWidth", 0);
		if(resId != 0){
			leftWidth = mContext.getResources().getString(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmulticommonRightBackground", -2);
		if(resId != -2){
			rightResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmulticommonRightHeight", 0);
		if(resId != 0){
			rightHeight = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmulticommonRightWidth", 0);
		if(resId != 0){
			rightWidth = mContext.getResources().getString(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmulticommonCenterBackground", -2);
		if(resId != -2){
			centerResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmulticommonCenterHeight", 0);
		if(resId != 0){
			centerHeight = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmulticommonCenterWidth", 0);
		if(resId != 0){
			centerWidth = mContext.getResources().getString(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto","enmulticommonCenterText", -2);
		if(resId != -2){
			centerResStringId = resId;
		}
		
		// The left image needs its background, height and width all set, otherwise it is never
		// attached. It is vertically centered with a left gap of marginSize.
		if(leftResId != -2 && leftHeight != null && leftWidth != null){
			leftIV.setBackgroundResource(leftResId);
			
			int height = getWidgetHeight(leftHeight[index]);
			int width = getWidgetWidth(height, leftWidth);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.setMargins(marginSize,  0, 0, 0);
			commonButtonLayout.addView(leftIV,params);
		}
		
		
		// The right image is pinned to the inner layout's right edge with a gap of marginSize.
		if(rightResId != -2 && rightHeight != null && rightWidth != null){
			rightIV.setBackgroundResource(rightResId);
			
			int height = getWidgetHeight(rightHeight[index]);
			int width = getWidgetWidth(height, rightWidth);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.setMargins(0, 0, marginSize, 0);
			commonButtonLayout.addView(rightIV,params);
		}
			
		// The background form wins: when its three attributes are present, enmulticommonCenterText
		// is ignored.
		if(centerResId != -2 && centerHeight != null && centerWidth != null){
			centerIV.setBackgroundResource(centerResId);
			
			int height = getWidgetHeight(centerHeight[index]);
			int width = getWidgetWidth(height, centerWidth);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
			// Kept non-clickable so the TextView does not consume taps on its area, leaving them
			// to the inner layout.
			centerIV.setClickable(false);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			commonButtonLayout.addView(centerIV, params);
		}else if (centerResStringId != -2) {
			centerIV.setText(centerResStringId);
			centerIV.getPaint().setFakeBoldText(true);
			centerIV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_white")));
			centerIV.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
			if (!isPhone) {
				centerIV.setTextSize(TypedValue.COMPLEX_UNIT_SP,28);
			}
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT
					);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			commonButtonLayout.addView(centerIV, params);
		}
		
	}
	
	/**
	 * Returns the inner layout that holds the background and children, not this outer view.
	 */
	public View getButton(){
		return commonButtonLayout;
	}
	
}
