/*
 * Builds one row of a game list entirely in code: a horizontal bar holding a header image, a
 * weighted middle column and a download image. Every size, drawable, text and colour comes from
 * custom attributes in the res-auto namespace. The middle column stacks three parts: a type label
 * with a share image, the bold game name, and a line with five star images, a score label and two
 * platform images. init builds the tree once with placeholder text and empty stars; setGameInfo
 * then fills the same views from a RespGameBean and redraws the stars through recreatedStar, while
 * click handling is attached afterwards through setFbShareListener and setDownloadListener.
 */
package com.talnora.enmulti.game.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.EfunPlatformMainActivity;
import com.talnora.enmulti.game.http.response.bean.RespGameBean;
import com.talnora.enmulti.game.ui.widget.base.BaseLinearLayout;
import com.talnora.enmulti.game.utils.IPlatImageManager;

import java.util.ArrayList;

public class CustomListItemView extends BaseLinearLayout {
	/** header Image view */
	private ImageView headerIV;
	/** fb button Image view */
	private ImageView fbShareIV;
	
	/** download Image view */
	private ImageView downIV;
	/** star Image view */
	private ImageView starIV;
	/**
	 * Holds the five star views in left-to-right order, so recreatedStar can reach star n at
	 * position n-1. It is filled only when both star size attributes are present.
	 */
	private ArrayList<ImageView> starLists;
	/** type text view */
	private TextView typeTV;
	/** game name Text view */
	private TextView gameNameTV;
	/** score Text view */
	private TextView scoreTV;
	
	/** score 布局 */
	private LinearLayout  scoreLayout;
	
	/** iphone Image view */
	private ImageView iphoneIV;
	/** android Image view */
	private ImageView androidIV;
	
	/**
	 * Score compared against the steps 2, 4, …, 10, at two points per star. It stays 0 until
	 * setGameInfo parses the bean's score, so init gives all five stars the
	 * efun_platform_en_multi_info_star_hui drawable.
	 */
	private float starNum = 0;
	
	/**
	 * Builds the row from the base class's NO_ATTRIBUTES instead of XML attributes.
	 */
	public CustomListItemView(Context context) {
		super(context);
		init(NO_ATTRIBUTES);
	}
	
	public CustomListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	/**
	 * Runs once from each constructor: it reads every attribute first, then builds the view tree
	 * from the outer bar inward.
	 */
	@SuppressLint("Recycle")
	private void init(AttributeSet attrs) {
		
		LinearLayout commonButtonLayout = new LinearLayout(mContext);
		headerIV = new ImageView(mContext);
		fbShareIV = new ImageView(mContext);
		downIV = new ImageView(mContext);
		typeTV = new TextView(mContext);
		scoreTV = new TextView(mContext);
		gameNameTV = new TextView(mContext);
		scoreLayout = new LinearLayout(mContext);
		scoreLayout.setOrientation(LinearLayout.VERTICAL);
		iphoneIV = new ImageView(mContext);
		androidIV = new ImageView(mContext);
		starLists = new ArrayList<ImageView>();

		// Each local starts at a "not set" marker: null for size strings, and
		// LayoutParams.WRAP_CONTENT for drawable, text and colour ids. Later steps test against
		// these markers to decide whether to build or style a view.
		String[] layoutMargins = null;
		String[] layoutHeight = null;
		String layoutWidth = null;
		int leftResId = LayoutParams.WRAP_CONTENT;
		int rightResId = LayoutParams.WRAP_CONTENT;
		int fbShareIVResId = LayoutParams.WRAP_CONTENT;
		int iphoneIVResId = LayoutParams.WRAP_CONTENT;
		int androidIVResId = LayoutParams.WRAP_CONTENT;
		
		String[] leftHeight = null;
		String[] rightHeight = null;
		String[] fbShareIVHeight = null;
		String[] starIVHeight = null;
		String[] iphoneIVHeight = null;
		String[] androidIVHeight = null;
		String leftWidth = null;
		String rightWidth = null;
		String fbShareIVWidth = null;    
		String starIVWidth = null;  
		String iphoneIVWidth = null;  
		String androidIVWidth = null;  
		
		int typeTVText = LayoutParams.WRAP_CONTENT;
		int typeTVTextColor = LayoutParams.WRAP_CONTENT;
		int gameNameTVText = LayoutParams.WRAP_CONTENT;
		int gameNameTVTextColor = LayoutParams.WRAP_CONTENT;
		int scoreTVTextColor = LayoutParams.WRAP_CONTENT;
		
		// Each lookup reads a resource reference and returns the default 0 when the attribute is
		// absent, which leaves the variable at its marker. Heights are string arrays read at the
		// base class's index, while widths are single strings.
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
		
		// Fallback of full width and wrapped height, kept when either outer size attribute is
		// missing.
		LinearLayout.LayoutParams prams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		if (layoutHeight != null && layoutWidth != null) {
			// A width equal to MATCH or to the PLATFORM_EN_MULTI_SCREEN_WIDTH string means full
			// parent width with the configured height. Any other width string goes with the
			// computed height to getWidgetWidth, so the width is derived from the height.
			if(layoutWidth.equals(MATCH)){
				prams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getWidgetHeight(layoutHeight[index]));
			}else if(layoutWidth.equals(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext, "PLATFORM_EN_MULTI_SCREEN_WIDTH")))){
				prams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getWidgetHeight(layoutHeight[index]));
			}else{
				int layoutHeights = getWidgetHeight(layoutHeight[index]);
				int  layoutWidths = getWidgetWidth(layoutHeights, layoutWidth);
				prams = new LinearLayout.LayoutParams(layoutWidths, layoutHeights);
			}
		}
		// The margins array must hold at least four integer strings, read as left, top, right and
		// bottom, and each is scaled by marginSize. For example, {"1","0","1","0"} gives
		// marginSize on the left and right only; a non-numeric entry makes Integer.parseInt throw.
		if (prams != null && layoutMargins != null) {
		     Integer[] margins = new Integer[4];
			       margins[0] = Integer.parseInt(layoutMargins[0])*marginSize;
				   margins[1] = Integer.parseInt(layoutMargins[1])*marginSize;
				   margins[2] = Integer.parseInt(layoutMargins[2])*marginSize;
				   margins[3] = Integer.parseInt(layoutMargins[3])*marginSize;
			prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
		}   
		// commonButtonLayout is the only child added here. Its own children are appended later in
		// the order header, middle column, download image, which sets their left-to-right order.
		addView(commonButtonLayout, prams);
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemHeaderBackground", 0);
		if (resId != 0) {
			leftResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemHeaderHeight", 0);
		if (resId != 0) {
			leftHeight = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemHeaderWidth", 0);
		if (resId != 0) {
			leftWidth = mContext.getResources().getString(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemFooterBackground", 0);
		if (resId != 0) {
			rightResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemFooterHeight", 0);
		if (resId != 0) {
			rightHeight = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemFooterWidth", 0);
		if (resId != 0) {
			rightWidth = mContext.getResources().getString(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemTypeTVText", 0);
		if (resId != 0) {
			typeTVText = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemTypeTVTextColor", 0);
		if (resId != 0) {
			typeTVTextColor = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemFbShareIVBackground", 0);
		if (resId != 0) {
			fbShareIVResId = resId;
		}
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemFbShareIVHeight", 0);
		if (resId != 0) {
			fbShareIVHeight = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemFbShareIVWidth", 0);
		if (resId != 0) {
			fbShareIVWidth = mContext.getResources().getString(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemGameNameTVText", 0);
		if (resId != 0) {
			gameNameTVText = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemGameNameTVTextColor", 0);
		if (resId != 0) {
			gameNameTVTextColor = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemStarIVHeight", 0);
		if (resId != 0) {
			starIVHeight = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemStarIVWidth", 0);
		if (resId != 0) {
			starIVWidth = mContext.getResources().getString(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemScoreTVTextColor", 0);
		if (resId != 0) {
			scoreTVTextColor = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemIphoneIVBackground", 0);
		if (resId != 0) {
			iphoneIVResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemIphoneIVHeight", 0);
		if (resId != 0) {
			iphoneIVHeight = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemIphoneIVWidth", 0);
		if (resId != 0) {
			iphoneIVWidth = mContext.getResources().getString(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemAndroidIVBackground", 0);
		if (resId != 0) {
			androidIVResId = resId;
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemAndroidIVHeight", 0);
		if (resId != 0) {
			androidIVHeight = mContext.getResources().getStringArray(resId);
		}
		
		resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemAndroidIVWidth", 0);
		if (resId != 0) {
			androidIVWidth = mContext.getResources().getString(resId);
		}
		
		// The header image is added only when its drawable and both size attributes are set. When
		// getTortStatue returns true, a fixed drawable replaces the configured one, and the left
		// margin is half of marginSize.
		if (leftResId != LayoutParams.WRAP_CONTENT && leftHeight != null && leftWidth != null) {
			if (EfunPlatformMainActivity.getTortStatue()) {
				headerIV.setBackgroundDrawable(mContext.getResources().getDrawable(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_app_header_default_untort")));
			} else {
				headerIV.setBackgroundResource(leftResId);
			}
			int height = getWidgetHeight(leftHeight[index]);
			int width = getWidgetWidth(height, leftWidth);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			params.setMargins(marginSize/2, 0, 0, 0);
			params.gravity = Gravity.CENTER_VERTICAL;
			commonButtonLayout.addView(headerIV, params);
		}
		
		// Weight 1 lets the middle column take the space left between the header and the download
		// image.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
		params.setMargins(marginSize/2, 0, marginSize/2, 0);
		scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
		params.gravity= Gravity.CENTER_VERTICAL;
		commonButtonLayout.addView(scoreLayout, params);
		
		LinearLayout centerFirstLineLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params1.setMargins(0, 0, 0, 0);
		centerFirstLineLayout.setGravity(Gravity.CENTER_VERTICAL);
		centerFirstLineLayout.setOrientation(LinearLayout.HORIZONTAL);
		scoreLayout.addView(centerFirstLineLayout, params1);
		
		// Placeholder text and colours show until setGameInfo supplies real data. The type colour
		// is applied only when configured, while the game name falls back to black.
		if (typeTVText != LayoutParams.WRAP_CONTENT) {
			typeTV.setText(typeTVText);
		}else {
			typeTV.setText("ACT");
		}
		
		if (typeTVTextColor != LayoutParams.WRAP_CONTENT) {
			typeTV.setTextColor(getResources().getColor(typeTVTextColor));
		}
		
		int heightt = LayoutParams.WRAP_CONTENT ;
		int  widtht = LayoutParams.WRAP_CONTENT ; 
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(widtht, heightt);
		// Off phones, the three labels use a fixed 22sp size; on phones they keep the TextView
		// default.
		if(!isPhone){
			typeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
		}
		params2.gravity = Gravity.CENTER_VERTICAL;
		centerFirstLineLayout.addView(typeTV, params2);
		
		// The share image also carries weight 1 inside the first line, so it takes that line's
		// remaining width after the type label.
		if (fbShareIVResId != LayoutParams.WRAP_CONTENT && fbShareIVHeight != null && fbShareIVWidth != null) {
			fbShareIV.setBackgroundResource(fbShareIVResId);
			int height = getWidgetHeight(fbShareIVHeight[index]);
			int width = getWidgetWidth(height, fbShareIVWidth);
			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(width, height, 1);
			params3.setMargins(marginSize, 0, 0, 0);
			params3.gravity = Gravity.CENTER_VERTICAL;
			centerFirstLineLayout.addView(fbShareIV, params3);
		}
		
		if (gameNameTVText != LayoutParams.WRAP_CONTENT) {
			gameNameTV.setText(gameNameTVText);
		}else {
			gameNameTV.setText("Bomb Me");
		}
		
		if (gameNameTVTextColor != LayoutParams.WRAP_CONTENT) {
			gameNameTV.setTextColor(getResources().getColor(gameNameTVTextColor));
		}else{
			gameNameTV.setTextColor(Color.BLACK);
		}
		
		if(!isPhone){
			gameNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
		}
		
		   heightt = LayoutParams.WRAP_CONTENT ;
	       widtht = LayoutParams.WRAP_CONTENT ; 
	   LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(widtht, heightt);
	   params3.gravity = Gravity.CENTER_VERTICAL;
	   // Fake bold makes the paint draw the game name heavier instead of switching to a bold
	   // typeface.
	   TextPaint tp = gameNameTV.getPaint(); 
	   tp.setFakeBoldText(true); 
		scoreLayout.addView(gameNameTV, params3);
		
		LinearLayout centerbottomLineLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params4.setMargins(0, 0, 0, 0);
		centerFirstLineLayout.setOrientation(LinearLayout.HORIZONTAL);
		scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
		scoreLayout.addView(centerbottomLineLayout, params4);
		
		// Builds five star images, one per two points of starNum. For step i (2, 4, …, 10), a star
		// is full when starNum >= i and half when starNum lies strictly between i-2 and i;
		// otherwise it gets efun_platform_en_multi_info_star_hui. With starNum 7.0 that gives
		// full, full, full, half, then the last drawable, and each view is stored in starLists
		// before being added because recreatedStar depends on that order.
		if (starIVHeight != null && starIVWidth != null) {
			int height = getWidgetHeight(starIVHeight[index]);
			int width = getWidgetWidth(height, starIVWidth);
			for (int i = 2; i <= 10; i = i+2) {
				starIV = new ImageView(mContext);
				starLists.add(starIV);
				if (starNum >= i) {
					LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(width, height);
					params5.setMargins(0, 0, marginSize/8, 0);
					starIV.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_info_star"));
					params5.gravity = Gravity.CENTER_VERTICAL;
					centerbottomLineLayout.addView(starIV, params5);
				}else if(starNum > i-2 && starNum < i){
					LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(width, height);
					params5.setMargins(0, 0, marginSize/8, 0);
					starIV.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_info_star_half"));
					params5.gravity = Gravity.CENTER_VERTICAL;
					centerbottomLineLayout.addView(starIV, params5);
				} else{
					LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(width, height);
					params5.setMargins(0, 0, marginSize/8, 0);
					starIV.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_info_star_hui"));
					params5.gravity = Gravity.CENTER_VERTICAL;
					centerbottomLineLayout.addView(starIV, params5);
				}
			}
		}
		
		if (scoreTVTextColor != LayoutParams.WRAP_CONTENT) {
			scoreTV.setTextColor(getResources().getColor(scoreTVTextColor));
		}
		
		if(!isPhone){
			scoreTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
		}
		// Placeholder score text until setGameInfo writes the bean's score.
		scoreTV.setText("8.0");
		   heightt = LayoutParams.WRAP_CONTENT ;
	       widtht = LayoutParams.WRAP_CONTENT ; 
	   LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(widtht, heightt);
	   params5.gravity = Gravity.CENTER_VERTICAL;
	   params5.setMargins(marginSize/2, 0, 0, 0);
		centerbottomLineLayout.addView(scoreTV, params5);
		
		// The platform images follow the score on the bottom line, each added only when its
		// drawable and both sizes are configured.
		if (iphoneIVResId != LayoutParams.WRAP_CONTENT && iphoneIVHeight != null && iphoneIVWidth != null) {
			iphoneIV.setBackgroundResource(iphoneIVResId);
			int height = getWidgetHeight(iphoneIVHeight[index]);
			int width = getWidgetWidth(height, iphoneIVWidth);
			LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(width, height);
			params6.setMargins(marginSize/2, 0, 0, 0);
			params6.gravity = Gravity.CENTER_VERTICAL;
			centerbottomLineLayout.addView(iphoneIV, params6);
		}
		
		if (androidIVResId != LayoutParams.WRAP_CONTENT && androidIVHeight != null && androidIVWidth != null) {
			androidIV.setBackgroundResource(androidIVResId);
			int height = getWidgetHeight(androidIVHeight[index]);
			int width = getWidgetWidth(height, androidIVWidth);
			LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(width, height);
			params6.setMargins(marginSize/2, 0, 0, 0);
			params6.gravity = Gravity.CENTER_VERTICAL;
			centerbottomLineLayout.addView(androidIV, params6);
		}
		
		// The download image goes last in the outer bar, at the right edge, with a right margin of
		// half marginSize. It is added only when fully configured, though setGameInfo later sets
		// its drawable and visibility regardless.
		if (rightResId != LayoutParams.WRAP_CONTENT && rightHeight != null && rightWidth != null) {
			downIV.setBackgroundResource(rightResId);
			int height = getWidgetHeight(rightHeight[index]);
			int width = getWidgetWidth(height, rightWidth);
			LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(width, height);
			params6.setMargins(0, 0, marginSize/2, 0);
			params6.gravity = Gravity.CENTER_VERTICAL;
			commonButtonLayout.addView(downIV, params6);
		}
	}
	
	/**
	 * Repaints the stars already built in init using the same thresholds, mapping step i to index
	 * i/2-1 (2→0 … 10→4). It expects starLists to hold five views, which init adds only when both
	 * star size attributes are set.
	 */
	private void recreatedStar(){
		for (int i = 2; i <= 10; i = i+2) {
			ImageView starIvs = starLists.get(i/2 - 1);
			if (starNum >= i) {
				starIvs.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_info_star"));
			}else if(starNum > i-2 && starNum < i){
				starIvs.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_info_star_half"));
			} else{
				starIvs.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_info_star_hui"));
			}
		}
	}

	/**
	 * @describe : 触发分享按钮事件
	 * @param l  : 点击分享时回调事件
	 */
	public void setFbShareListener(OnClickListener l){
		// A null listener is ignored, so an existing listener can't be cleared through this
		// method.
		if (fbShareIV != null && l!= null) {
			fbShareIV.setOnClickListener(l);
		}
	}
	
	/**
	 * @describe : 下载请求
	 * @param l  : 下载回调事件
	 */
	public void setDownloadListener(OnClickListener l){
		// Same null rule as setFbShareListener. downIV always exists, so the listener is attached
		// even when the image was never added to the layout.
		if (downIV != null && l!= null) {
			downIV.setOnClickListener(l);
		}
	}
	
	
	/**
	 * 请求网络，并设置所有区域的数据（图片需要）
	 * 
	 * @param bean
	 */
	public void setGameInfo(RespGameBean bean) {
		// Nothing is updated when the bean has an empty or null game name, so the placeholders
		// stay in place.
		if (!TextUtils.isEmpty(bean.getGameName())) {
			IPlatImageManager imageManager = IPlatImageManager.from(mContext);
			//屏幕类型
			String picUrl = bean.getBigIcon();
			// Phones load the small icon, other devices the big one.
			if(isPhone){
				picUrl = bean.getSmallIcon();
			}
			// displayImage receives a default drawable id, chosen by getTortStatue, together with
			// the picture URL.
			if (EfunPlatformMainActivity.getTortStatue()) {
				imageManager.displayImage(headerIV, picUrl, EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_app_header_default_untort"), true);
			} else {
				imageManager.displayImage(headerIV, picUrl, EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_app_header_default"), true);
			}
			typeTV.setText(bean.getGameType());
			gameNameTV.setText(bean.getGameName());
			// The score must be a numeric string: Float.parseFloat throws on anything else, before
			// the score label and download image are updated. The parsed value drives
			// recreatedStar.
			starNum = Float.parseFloat(bean.getScore());
			recreatedStar();

			scoreTV.setText(bean.getScore());
			scoreLayout.setVisibility(View.VISIBLE);

			// The regular download drawable is set first and replaced below for links that are not
			// store links.
			downIV.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_game_item_down"));
			downIV.setVisibility(View.VISIBLE);
            // flag holds the same test as the condition below and only feeds the log line.
            boolean flag = !(bean.getAndroidDownload().contains("https://play.google.com/store/apps/details") || bean.getAndroidDownload().contains("market://details"));
            EfunLogUtil.logI("efun","第"+bean.getGameCode()+"个："+bean.getAndroidDownload()+"=================bean  flag==="+flag);
            if(!bean.getAndroidDownload().contains("https://play.google.com/store/apps/details") && !bean.getAndroidDownload().contains("market://details")){
				downIV.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_game_item_down_for_platform"));
			}
		}
	}
}
