/*
 * Builds a level and experience row in code from custom XML attributes. It has an outer
 * RelativeLayout sized from resource strings, and a centred body layout that holds a rounded-rect
 * experience bar with an icon laid over its left end. Every constructor funnels into init. init
 * reads the attributes and sizes the outer box, then derives the icon size, and from the icon the
 * bar size. Callers fill the bar through getExperienceBarTV and read its usable width through
 * getEwidth.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.utils.DrawRoundRectViewUtil;

/**
 * 等级经验条
 **/
public class BaseAccountInfoLevelBasicView extends BaseRelativeLayout {

    /**
     * Icon shown over the left end of the bar; it is added to bodyLayout after the bar, so it
     * draws on top of it.
     */
    private ImageView iconIV;
    private RelativeLayout bodyLayout;
    protected DrawRoundRectViewUtil experienceBarTV;
    /**
     * iconWidth stays 0 unless the icon's background, width and height attributes are all present;
     * ewidth and eheight are set once in init.
     */
    protected int iconWidth, ewidth, eheight;

    public BaseAccountInfoLevelBasicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public BaseAccountInfoLevelBasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseAccountInfoLevelBasicView(Context context) {
        super(context);
        // init reads attrs with no null check, so the no-attribute constructor must pass the
        // inherited NO_ATTRIBUTES rather than null.
        init(NO_ATTRIBUTES);
    }

    private void init(AttributeSet attrs) {
        RelativeLayout commonButtonLayout = new RelativeLayout(mContext);
        iconIV = new ImageView(mContext);
        bodyLayout = new RelativeLayout(mContext);
        experienceBarTV = new DrawRoundRectViewUtil(mContext);

        // The int ids use -2 to mean "not given" and the strings use null; the reads below store a
        // value only when the attribute is present.
        String[] layoutMargins = null;
        String[] layoutHeight = null;
        String layoutWidth = null;
        int layoutBgResId = -2;
        int iconIVBgResId = -2;
        int levelColorResId = -2;
        String iconIVWidth = null;
        String[] iconIVHeight = null;

        // Each custom attribute in the res-auto namespace holds a resource id, or 0 when absent;
        // height resources are string arrays indexed by the inherited index.
        int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsHeight", 0);
        if (resId != 0) {
            layoutHeight = mContext.getResources().getStringArray(resId);
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsWidth", 0);
        if (resId != 0) {
            layoutWidth = mContext.getResources().getString(resId);
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutBackground", 0);
        if (resId != 0) {
            layoutBgResId = resId;
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutMargins", 0);
        if (resId != 0) {
            layoutMargins = mContext.getResources().getStringArray(resId);
        }
        // Used unchanged when the height or width resource is missing: full parent width and
        // wrap-content height.
        LayoutParams prams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (layoutHeight != null && layoutWidth != null) {

            // The literal width string "-1" means fill the parent; the height still comes from the
            // array entry picked by index.
            if (layoutWidth.equals("-1")) {// 填充父容器
                prams = new LayoutParams(LayoutParams.MATCH_PARENT,
                        getWidgetHeight(layoutHeight[index]));
            } else if (layoutWidth.equals(mContext.getResources().getString(
                    EfunResourceUtil.findStringIdByName(mContext,
                            "PLATFORM_EN_MULTI_SCREEN_WIDTH")))) {// 平板屏
                // A width equal to the platform screen-width string takes the inherited
                // contentSize as its pixel width.
                prams = new LayoutParams(contentSize, getWidgetHeight(layoutHeight[index]));
            } else {// 其他分辨率
                // For any other width, the height is computed first and passed with the width
                // string to getWidgetWidth.
                int layoutHeights = getWidgetHeight(layoutHeight[index]);
                int layoutWidths = getWidgetWidth(layoutHeights, layoutWidth);
                prams = new LayoutParams(layoutWidths, layoutHeights);
            }
        }
        if (layoutBgResId != -2) {
            commonButtonLayout.setBackgroundResource(layoutBgResId);
        }
        // prams is always non-null at this point. The margin array needs four integer strings,
        // each multiplied by marginSize: "1","0","1","0" with marginSize 10 gives 10,0,10,0. A
        // non-numeric entry throws NumberFormatException.
        if (prams != null) {
            if (layoutMargins != null) {
                Integer[] margins = new Integer[4];
                margins[0] = Integer.parseInt(layoutMargins[0]) * marginSize;
                margins[1] = Integer.parseInt(layoutMargins[1]) * marginSize;
                margins[2] = Integer.parseInt(layoutMargins[2]) * marginSize;
                margins[3] = Integer.parseInt(layoutMargins[3]) * marginSize;
                prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
            }
        }
        // Centres the outer box horizontally inside this view.
        prams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(commonButtonLayout, prams);


        // The icon's background, width and height come from the body-layout attribute names; the
        // background read defaults to -2 so absence is told apart.
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoBodyBgBodyLayoutBackground", -2);
        if (resId != -2) {
            iconIVBgResId = resId;
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoBodyBgBodyLayoutWidth", 0);
        if (resId != 0) {
            iconIVWidth = mContext.getResources().getString(resId);
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoBodyBgBodyLayoutHeight", 0);
        if (resId != 0) {
            iconIVHeight = mContext.getResources().getStringArray(resId);
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoLevelColorBackground",
                -2);
        if (resId != -2) {
            levelColorResId = resId;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        commonButtonLayout.addView(bodyLayout, params);
        // Stays 0 when any icon value is missing, which also makes the bar height below 0.
        int iconHeight = 0;
        if (iconIVBgResId != -2 && iconIVHeight != null && iconIVWidth != null) {
            iconIV.setBackgroundResource(iconIVBgResId);
            iconHeight = getWidgetHeight(iconIVHeight[index]);
            iconWidth = getWidgetWidth(iconHeight, iconIVWidth);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(iconWidth,
                    iconHeight);
            params1.addRule(RelativeLayout.CENTER_VERTICAL);
            params1.addRule(RelativeLayout.ALIGN_LEFT);
            iconIV.setLayoutParams(params1);
        }
        /**
         * 经验条
         */
        eheight = iconHeight * 3 / 5;
        // The bar height above is three fifths of the icon height, using integer division (icon 50
        // gives 30). The width is contentSize2 less the icon width: 400 - 50 = 350.
        ewidth = contentSize2 - iconWidth;
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ewidth, eheight);
        // Moves the bar right by a third of the icon width (50 gives 16), so the icon overlaps
        // only its left part.
        params1.setMargins(iconWidth / 3, 0, 0, 0);
        if (levelColorResId != -2) {
            experienceBarTV.setColorResId(levelColorResId);
        }
        experienceBarTV.setMwidth(ewidth);
        experienceBarTV.setMheight(eheight);
        // 45% of the icon width is handed to the bar as its base width; getEwidth subtracts the
        // same amount.
        experienceBarTV.setBaseWidth((float) (iconWidth * 0.45));
        // Sample text shown until a caller replaces it through getExperienceBarTV.
        experienceBarTV.setText("1024");
        experienceBarTV.setTextColor(getResources().getColor(
                EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_bg")));
        // Only tablets get the fixed 24sp size; on phones the bar keeps its default text size.
        if (!isPhone) {//平板分辨率
            experienceBarTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
        experienceBarTV.setGravity(Gravity.CENTER);
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        bodyLayout.addView(experienceBarTV, params1);

        // Added last, so the icon draws above the bar.
        bodyLayout.addView(iconIV);
    }

    public DrawRoundRectViewUtil getExperienceBarTV() {
        return experienceBarTV;
    }

    public ImageView getIconIV() {
        return iconIV;
    }

    /**
     * Bar width less the icon's 45% share, truncated: ewidth 350 and iconWidth 50 give 350 - 22.5
     * = 327.5, which becomes 327.
     */
    public int getEwidth() {
        return (int) (ewidth - iconWidth * 0.45);
    }
}
