/*
 * Builds, entirely in code, a vertical card with an experience row on top and a bordered
 * three-column stats row below, sized from custom attributes in the res-auto namespace. Both
 * constructors call init. It first reads each optional attribute into locals: string-array heights
 * are picked by index, widths are single strings, and backgrounds are raw drawable ids. It then
 * creates nested LinearLayouts and adds the child views in display order. Sizes come from
 * inherited state (contentSize2, marginSize, mWidth, mHeight) and from getWidgetHeight and
 * getWidgetWidth. The text views start with placeholder values, and getters expose the value views
 * and the experience bar with its size so other code can fill them later.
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

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.utils.DrawRectViewUtil;

public class BasePersonalCentralLevelBasicView extends BaseLinearLayout {


    /**
     * Every widget field is assigned only in init, once per construction, so the references the
     * getters return are the views actually attached to the hierarchy.
     */
    protected TextView titleNameTV;
    /**
     * Not a TextView despite the suffix: a DrawRectViewUtil whose drawing size is set through
     * setMwidth and setMheight in init, besides its layout params.
     */
    protected DrawRectViewUtil experienceBarTV;
    protected TextView experience_valueTV;
    protected TextView levelTV;

    /**
     * The three icons are created unconditionally but added to a layout only when their
     * background, width and height attributes are all present.
     */
    protected ImageView MPFIV;
    protected ImageView MilitaryRankIV;
    protected ImageView PrivilegeIV;


    protected TextView MPFNameTV;
    protected TextView MilitaryRankNameTV;
    protected TextView PrivilegeNameTV;
    
    /**
     * Value views sit in the shaded lower half of each stats column, under the icon and name in
     * the upper half.
     */
    protected TextView MPFValueTV;
    protected TextView MilitaryRankValueTV;
    protected TextView PrivilegeValueTV;

    /**
     * Pixel size given to the experience bar: mHeight/100 high and contentSize2/3 wide, fixed at
     * construction.
     */
    protected int eheight;
    protected int ewidth;
    public TextView getExperience_valueTV() {

    	return experience_valueTV;
    }
    
    public TextView getLevelTV() {
        return levelTV;
    }
    
    public TextView getMPFValueTV() {
        return MPFValueTV;
    }
    
    public TextView getMilitaryRankValueTV() {
        return MilitaryRankValueTV;
    }

    public TextView getPrivilegeValueTV() {
        return PrivilegeValueTV;
    }
    
    public int getEheight() {
        return eheight;
    }

    /**
     * Returns ewidth, the same value passed to the bar's setMwidth.
     */
    public int getEwidht() {
        return ewidth;
    }
    
    public DrawRectViewUtil getExperienceBar() {
        return experienceBarTV;
    }

    /**
     * Inflation path: init runs after super returns, so it works with whatever base state super
     * prepared, using the XML attributes.
     */
    public BasePersonalCentralLevelBasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }


    /**
     * Code-only path: init still calls getAttributeResourceValue on the set it receives and has no
     * null check, so NO_ATTRIBUTES must be a usable AttributeSet.
     */
    public BasePersonalCentralLevelBasicView(Context context) {
        super(context);
        init(NO_ATTRIBUTES);
    }

    @SuppressLint("Recycle")
    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        // The only direct child of this view; both rows are added inside it, so its layout params
        // decide the overall card size.
        LinearLayout commonButtonLayout = new LinearLayout(mContext);
        
        titleNameTV = new TextView(mContext);
        experienceBarTV = new DrawRectViewUtil(mContext);
        experience_valueTV = new TextView(mContext);
        levelTV = new TextView(mContext);
        
        MPFIV = new ImageView(mContext);
        MilitaryRankIV = new ImageView(mContext);
        PrivilegeIV = new ImageView(mContext);
        
        MPFNameTV = new TextView(mContext);
        MilitaryRankNameTV = new TextView(mContext);
        PrivilegeNameTV = new TextView(mContext);
        
        MPFValueTV = new TextView(mContext);
        MilitaryRankValueTV = new TextView(mContext);
        PrivilegeValueTV = new TextView(mContext);
        //buttonLayout基础配置
        String[] layoutHeight = null;
        // Each local stays null or -2 unless its attribute is present, and every later step tests
        // for that before using it.
        String layoutWidth = null;
        String[] layoutMargins = null;
        int layoutBgResId = -2,MPFIVResId = -2,MilitaryRankIVResId = -2, PrivilegeIVResId = -2;
        String MPFIVWidth = null, MilitaryRankIVWidth = null,PrivilegeIVWidth = null;
        String[] MPFIVHeight = null,MilitaryRankIVHeight = null, PrivilegeIVHeight = null;
        String[] bodyHeight = null;
        // getAttributeResourceValue returns the given default when the attribute is absent or is
        // not a resource reference, so a 0 result means the height array was not set.
        int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultilayoutParamsHeight", 0);
        if (resId != 0) {
            layoutHeight  = mContext.getResources().getStringArray(resId);
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultilayoutParamsWidth", 0);
        if (resId != 0) {
            layoutWidth = mContext.getResources().getString(resId);
        }
        //边距
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultilayoutMargins", 0);
        if (resId != 0) {
            layoutMargins = mContext.getResources().getStringArray(resId);
        }
        // Background attributes use -2, not 0, as the absent marker; whatever id is returned is
        // used directly with setBackgroundResource.
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultilayoutBackground", -2);
        //背景色
        if (resId != -2) {
            layoutBgResId = resId;
        }
        // MPF 背景色
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultipesonalCentralCententExperiencePictureInfoMPFBackground", -2);
        if (resId != -2) {
            MPFIVResId = resId;
        }
        // MPF 宽
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultipesonalCentralCententExperiencePictureInfoMPFWidth", 0);
        if (resId != 0) {
            MPFIVWidth = mContext.getResources().getString(resId);
        }
        // MPF 高
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultipesonalCentralCententExperiencePictureInfoMPFHeight", 0);
        if (resId != 0) {
            MPFIVHeight  = mContext.getResources().getStringArray(resId);
        }
        // MilitaryRank 背景色
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultipesonalCentralCententExperiencePictureInfoMilitaryRankBackground", -2);
        if (resId != -2) {
            MilitaryRankIVResId = resId;
        }
        // MilitaryRank 宽
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultipesonalCentralCententExperiencePictureInfoMilitaryRankWidth", 0);
        if (resId != 0) {
            MilitaryRankIVWidth = mContext.getResources().getString(resId);
        }
        // MilitaryRank 高
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultipesonalCentralCententExperiencePictureInfoMilitaryRankHeight", 0);
        if (resId != 0) {
            MilitaryRankIVHeight  = mContext.getResources().getStringArray(resId);
        }
        // Privilege 背景色
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultipesonalCentralCententExperiencePictureInfoPrivilegeBackground", -2);
        if (resId != -2) {
            PrivilegeIVResId = resId;
        }
        // Privilege 宽
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultipesonalCentralCententExperiencePictureInfoPrivilegeWidth", 0);
        if (resId != 0) {
            PrivilegeIVWidth = mContext.getResources().getString(resId);
        }
        // Privilege 高
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultipesonalCentralCententExperiencePictureInfoPrivilegeHeight", 0);
        if (resId != 0) {
            PrivilegeIVHeight  = mContext.getResources().getStringArray(resId);
        }
        // textborder
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultipesonalCentralCententExperienceBodyborderHeight", 0);
        if (resId != 0) {
            bodyHeight  = mContext.getResources().getStringArray(resId);
        }


        //控件的宽高
        LayoutParams prams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // A sized card needs both height and width attributes; otherwise it keeps the default of
        // MATCH_PARENT wide and WRAP_CONTENT high. The width string chooses one of three cases:
        // MATCH fills the parent, the PLATFORM_EN_MULTI_SCREEN_WIDTH string uses contentSize2, and
        // anything else is computed.
        if (layoutHeight != null && layoutWidth != null) {
            if (layoutWidth.equals(MATCH)) {
                //填充父窗体
                prams = new LayoutParams(LayoutParams.MATCH_PARENT, getWidgetHeight(layoutHeight[index]));
            } else if (layoutWidth.equals(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext, "PLATFORM_EN_MULTI_SCREEN_WIDTH")))) {
                //填充屏幕
                prams = new LayoutParams(contentSize2, getWidgetHeight(layoutHeight[index]));
            } else {
                // In the general case the height is resolved first, because getWidgetWidth takes
                // that height together with the width string to derive the width.
                int heigh = getWidgetHeight(layoutHeight[index]);
                int width = getWidgetWidth(heigh, layoutWidth);
                prams = new LayoutParams(width, heigh);
            }
        }
        if (layoutBgResId != -2) {
            commonButtonLayout.setBackgroundResource(layoutBgResId);
        }
        //设置控件边距
        if (prams != null && layoutMargins != null) {
            // Margins are four integer strings scaled by marginSize, in left, top, right, bottom
            // order, the order setMargins takes them. For example, ["1","2","1","0"] with
            // marginSize 10 gives 10, 20, 10, 0. Fewer than four entries or a non-integer entry
            // makes this step throw.
            Integer[] margins = new Integer[4];
            margins[0] = Integer.parseInt(layoutMargins[0]) * marginSize;
            margins[1] = Integer.parseInt(layoutMargins[1]) * marginSize;
            margins[2] = Integer.parseInt(layoutMargins[2]) * marginSize;
            margins[3] = Integer.parseInt(layoutMargins[3]) * marginSize;
            prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
            // Horizontal centering is applied only together with margins, so without a margins
            // attribute the card keeps default gravity.
            prams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        commonButtonLayout.setOrientation(LinearLayout.VERTICAL);
        addView(commonButtonLayout, prams);
        
        
        //记录经验值
        
        
        LinearLayout firstLineLayout=new LinearLayout(mContext);
        int height=LayoutParams.WRAP_CONTENT;
        // The experience row spans contentSize2 and is inset by marginSize left and right and
        // marginSize/2 at the top.
        int width=contentSize2;
        
        LayoutParams params = new LayoutParams(width, height);
        params.setMargins(marginSize, marginSize/2, marginSize, 0);
        firstLineLayout.setGravity(Gravity.CENTER_VERTICAL);
        commonButtonLayout.addView(firstLineLayout, params);
        
        height=LayoutParams.WRAP_CONTENT;
        width=LayoutParams.WRAP_CONTENT;
        LayoutParams params1 = new LayoutParams(width, height);
        titleNameTV.setText("經驗條");
        titleNameTV.setTextColor(Color.BLACK);
        // Bold comes from the paint's fake-bold flag rather than a bold typeface, so it works with
        // any font the view ends up using.
        TextPaint tpp=titleNameTV.getPaint();
        tpp.setFakeBoldText(true); 
        firstLineLayout.addView(titleNameTV, params1);
        
		 //绘制经验条
        
        eheight=mHeight/100;
        // Bar size is derived from screen-level dimensions. For example, mHeight 1920 and
        // contentSize2 900 give a 19 px high, 300 px wide bar.
        ewidth=contentSize2/3;
        LayoutParams params2 = new LayoutParams(ewidth, eheight);
        params2.setMargins(marginSize/2, 0, 0, 0);
        // The bar receives its size twice, once here for its own drawing and once through params2
        // for layout, and both use the same values.
        experienceBarTV.setMwidth(ewidth);
        experienceBarTV.setMheight(eheight);
        firstLineLayout.addView(experienceBarTV, params2);
        
        
        
        height=LayoutParams.WRAP_CONTENT;
        width=LayoutParams.WRAP_CONTENT;
        LayoutParams params3 = new LayoutParams(width, height);
        params3.setMargins(marginSize/2, 0, 0, 0);
        // Placeholder texts; the getters let other code replace them once real values exist.
        experience_valueTV.setText("0/0");
        experience_valueTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext,
                "efun_platform_en_multi_persona_central_level_basic_value_text_color")));
        firstLineLayout.addView(experience_valueTV, params3);
        
        height=LayoutParams.WRAP_CONTENT;
        width=LayoutParams.WRAP_CONTENT;
        LayoutParams params4 = new LayoutParams(width, height);
        params4.setMargins(marginSize/2, 0, 0, 0);
        levelTV.setText("Lv0");
        levelTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext,
                "efun_platform_en_multi_persona_central_level_basic_value_text_color")));
        firstLineLayout.addView(levelTV, params4);
        
        
        
        LinearLayout secondLineLayout=new LinearLayout(mContext);
        // heights stays 0 when no body height attribute is given, so the bordered row and every
        // half-cell below are laid out with zero height.
        int heights=0;
        if (bodyHeight != null) {
        	heights = getWidgetHeight(bodyHeight[index]);
        }
        // The row width subtracts marginSize on each side, matching the left and right margins of
        // params5, so margins plus width equal contentSize2.
        width=contentSize2-marginSize*2;
        LayoutParams params5 = new LayoutParams(width, heights);
        params5.setMargins(marginSize, marginSize, marginSize, 0);
        secondLineLayout.setGravity(Gravity.CENTER_VERTICAL);
        secondLineLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The border drawable is looked up by resource name at runtime, so it must exist under
        // that name in the app's resources.
        secondLineLayout.setBackgroundResource(EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_border"));
        // Columns and dividers are added to this horizontal row in the order column, divider,
        // column, divider, column, which sets their left-to-right order.
        commonButtonLayout.addView(secondLineLayout, params5);
        
        LinearLayout bodyLayout=new LinearLayout(mContext);
        height=LayoutParams.WRAP_CONTENT;
        // Column width shares the row's inner width among three columns after removing 12 px,
        // which is the 2 px margin on each side of three columns, and mWidth/250, which is about
        // the two dividers of mWidth/500 each. Example: contentSize2 900, marginSize 20, mWidth
        // 1000 gives (900 - 40 - 12 - 4) / 3 = 281 px, using integer division.
        width=(contentSize2-marginSize*2-12-mWidth/250)/3;
        LayoutParams params6 = new LayoutParams(width, height);
        params6.setMargins(2, 2, 2, 2);
        bodyLayout.setOrientation(LinearLayout.VERTICAL);
        secondLineLayout.addView(bodyLayout, params6);
        
        
        LinearLayout bodyLayout_1=new LinearLayout(mContext);
        // Upper and lower halves each get heights/2 by integer division. For example, a 61 px body
        // gives two 30 px halves.
        height=heights/2;
        width=(contentSize2-marginSize*2-12-mWidth/250)/3;
        LayoutParams params7 = new LayoutParams(width, height);
        bodyLayout_1.setGravity(Gravity.CENTER_HORIZONTAL);
        bodyLayout_1.setOrientation(LinearLayout.HORIZONTAL);
        bodyLayout.addView(bodyLayout_1, params7);
        
        LinearLayout bodyLayout_2=new LinearLayout(mContext);
        height=heights/2;
        width=(contentSize2-marginSize*2-12-mWidth/250)/3;
        LayoutParams params8 = new LayoutParams(width, height);
        bodyLayout_2.setGravity(Gravity.CENTER_HORIZONTAL);
        bodyLayout_2.setOrientation(LinearLayout.HORIZONTAL);
        // The lower half carries the shaded value background, which sets the value apart from the
        // icon and name above it.
        bodyLayout_2.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_persona_central_level_basic_value_bg"));
        bodyLayout.addView(bodyLayout_2, params8);
        
        
        

        // MPF
        if (MPFIVResId != -2 && MPFIVHeight != null && MPFIVWidth != null) {
            MPFIV.setBackgroundResource(MPFIVResId);
            height = getWidgetHeight(MPFIVHeight[index]);
            width = getWidgetWidth(height, MPFIVWidth);
            LayoutParams prams1 = new LayoutParams(width, height);
            prams1.gravity = Gravity.CENTER_VERTICAL;
            bodyLayout_1.addView(MPFIV,prams1);
        }
        
        // The name label is added after the icon, so within the centered horizontal half it
        // appears to the icon's right.
        height=LayoutParams.WRAP_CONTENT;
        width=LayoutParams.WRAP_CONTENT;
        LayoutParams params9 = new LayoutParams(width, height);
        MPFNameTV.setText("積金");
        params9.gravity = Gravity.CENTER_VERTICAL;
        bodyLayout_1.addView(MPFNameTV, params9);
        
        
        height=LayoutParams.WRAP_CONTENT;
        width=LayoutParams.WRAP_CONTENT;
        LayoutParams params10 = new LayoutParams(width, height);
        params10.gravity = Gravity.CENTER_VERTICAL;
        MPFValueTV.setText("0");
        MPFValueTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext,
                "efun_platform_en_multi_persona_central_level_basic_value_text_color")));
        bodyLayout_2.addView(MPFValueTV, params10);
        
        // A plain TextView with only a background serves as the vertical divider between columns.
        View line_1 = new TextView(mContext);
        line_1.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext,
                "efun_platform_en_multi_settingInfo_after_line"));
         // prams is reused here as the divider's params. Its width mWidth/500 gives 2 px for
         // mWidth 1000, and it fills the row height.
         prams = new LayoutParams(mWidth/500, LayoutParams.MATCH_PARENT);
        secondLineLayout.addView(line_1, prams);
        
        
        // The second column repeats the first column's structure exactly, with the same width
        // formula, margins and half heights.
        LinearLayout bodyLayout2=new LinearLayout(mContext);
        height=LayoutParams.WRAP_CONTENT;
        width=(contentSize2-marginSize*2-12-mWidth/250)/3;
        LayoutParams params11 = new LayoutParams(width, height);
        params11.setMargins(2, 2, 2, 2);
        bodyLayout2.setOrientation(LinearLayout.VERTICAL);
        secondLineLayout.addView(bodyLayout2, params11);

        
        LinearLayout bodyLayout2_1=new LinearLayout(mContext);
        height=heights/2;
        width=(contentSize2-marginSize*2-12-mWidth/250)/3;
        LayoutParams params12 = new LayoutParams(width, height);
        bodyLayout2_1.setGravity(Gravity.CENTER_HORIZONTAL);
        bodyLayout2_1.setOrientation(LinearLayout.HORIZONTAL);
        bodyLayout2.addView(bodyLayout2_1, params12);
        
        LinearLayout bodyLayout2_2=new LinearLayout(mContext);
        height=heights/2;
        width=(contentSize2-marginSize*2-12-mWidth/250)/3;
        LayoutParams params13 = new LayoutParams(width, height);
        bodyLayout2_2.setGravity(Gravity.CENTER_HORIZONTAL);
        bodyLayout2_2.setOrientation(LinearLayout.HORIZONTAL);
        bodyLayout2_2.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_persona_central_level_basic_value_bg"));
        bodyLayout2.addView(bodyLayout2_2, params13);
        
        
        // Same all-or-nothing rule as the first icon: the background id, the height array and the
        // width string must all be set.
        if (MilitaryRankIVResId != -2 && MilitaryRankIVHeight != null && MilitaryRankIVWidth != null) {
            MilitaryRankIV.setBackgroundResource(MilitaryRankIVResId);
            height = getWidgetHeight(MilitaryRankIVHeight[index]);
            width = getWidgetWidth(height, MilitaryRankIVWidth);
            LayoutParams prams2 = new LayoutParams(width, height);
            prams2.gravity = Gravity.CENTER_VERTICAL;
            bodyLayout2_1.addView(MilitaryRankIV,prams2);
        }
        
        height=LayoutParams.WRAP_CONTENT;
        width=LayoutParams.WRAP_CONTENT;
        LayoutParams params14 = new LayoutParams(width, height);
        params14.gravity = Gravity.CENTER_VERTICAL;
        MilitaryRankNameTV.setText("军衔");
        bodyLayout2_1.addView(MilitaryRankNameTV, params14);
        
        
        height=LayoutParams.WRAP_CONTENT;
        width=LayoutParams.WRAP_CONTENT;
        LayoutParams params15 = new LayoutParams(width, height);
        params15.gravity = Gravity.CENTER_VERTICAL;
        // Placeholder rank text, replaceable through getMilitaryRankValueTV.
        MilitaryRankValueTV.setText("士兵");
        MilitaryRankValueTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext,
                "efun_platform_en_multi_persona_central_level_basic_value_text_color")));
        bodyLayout2_2.addView(MilitaryRankValueTV, params15);
        
        
        View line_2 = new TextView(mContext);
        line_2.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext,
                "efun_platform_en_multi_settingInfo_after_line"));
         // The second divider takes the card height from the layout height array when that
         // attribute exists, and otherwise it fills the row like the first divider.
         prams = new LayoutParams(mWidth/500, layoutHeight == null ? LayoutParams.MATCH_PARENT : getWidgetHeight(layoutHeight[index]));
        secondLineLayout.addView(line_2, prams);
        
        
        // The third column repeats the same structure as the other two, so all three share the
        // width computed from the same formula.
        LinearLayout bodyLayout3=new LinearLayout(mContext);
        height=LayoutParams.WRAP_CONTENT;
        width=(contentSize2-marginSize*2-12-mWidth/250)/3;
        LayoutParams params16 = new LayoutParams(width, height);
        params16.setMargins(2, 2, 2, 2);
        bodyLayout3.setOrientation(LinearLayout.VERTICAL);
        secondLineLayout.addView(bodyLayout3, params16);
        
        
        LinearLayout bodyLayout3_1=new LinearLayout(mContext);
        height=heights/2;
        width=(contentSize2-marginSize*2-12-mWidth/250)/3;
        LayoutParams params17 = new LayoutParams(width, height);
        bodyLayout3_1.setGravity(Gravity.CENTER_HORIZONTAL);
        bodyLayout3_1.setOrientation(LinearLayout.HORIZONTAL);
        bodyLayout3.addView(bodyLayout3_1, params17);
        
        LinearLayout bodyLayout3_2=new LinearLayout(mContext);
        height=heights/2;
        width=(contentSize2-marginSize*2-12-mWidth/250)/3;
        LayoutParams params18 = new LayoutParams(width, height);
        bodyLayout3_2.setGravity(Gravity.CENTER_HORIZONTAL);
        bodyLayout3_2.setOrientation(LinearLayout.HORIZONTAL);
        bodyLayout3_2.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_persona_central_level_basic_value_bg"));
        bodyLayout3.addView(bodyLayout3_2, params18);
        
        // As with the other icons, a missing attribute leaves this icon detached and the name
        // label alone in the upper half.
        if (PrivilegeIVResId != -2 && PrivilegeIVHeight != null && PrivilegeIVWidth != null) {
        	PrivilegeIV.setBackgroundResource(PrivilegeIVResId);
            height = getWidgetHeight(PrivilegeIVHeight[index]);
            width = getWidgetWidth(height, PrivilegeIVWidth);
            LayoutParams prams3 = new LayoutParams(width, height);
            prams3.gravity = Gravity.CENTER_VERTICAL;
            bodyLayout3_1.addView(PrivilegeIV,prams3);
        }
        
        
        height=LayoutParams.WRAP_CONTENT;
        width=LayoutParams.WRAP_CONTENT;
        LayoutParams params19 = new LayoutParams(width, height);
        params19.gravity = Gravity.CENTER_VERTICAL;
        PrivilegeNameTV.setText("特权");
        bodyLayout3_1.addView(PrivilegeNameTV, params19);
        
        
        height=LayoutParams.WRAP_CONTENT;
        width=LayoutParams.WRAP_CONTENT;
        LayoutParams params20 = new LayoutParams(width, height);
        params20.gravity = Gravity.CENTER_VERTICAL;
        // Placeholder value, replaceable through getPrivilegeValueTV. Its text color uses the same
        // named color resource as the other value views.
        PrivilegeValueTV.setText("0");
        PrivilegeValueTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext,
                "efun_platform_en_multi_persona_central_level_basic_value_text_color")));
        bodyLayout3_2.addView(PrivilegeValueTV, params20);

    }
}
