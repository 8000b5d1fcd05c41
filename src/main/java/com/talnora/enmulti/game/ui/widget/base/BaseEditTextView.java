/*
 * Wraps one EditText in an inner LinearLayout whose size, margins and background come from custom
 * XML attributes. The field is either a single-line box or a fixed five-line box. Both
 * constructors call init, which reads every attribute first, attaches the inner layout to this
 * vertical container, styles the EditText and adds it last. Text alignment depends on a stored
 * player-area value read through EfunDatabase, and the field is right-aligned only when that value
 * equals REG_ARAB. Callers reach the field through getEditText.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunResourceUtil;

/**
 * 基础edittextView组合类
 */

public class BaseEditTextView extends BaseLinearLayout {
    /**
     * Assigned only in init, so the reference returned by getEditText stays the same for the life
     * of this view.
     */
    private EditText ContentET;

    public BaseEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseEditTextView(Context context) {
        super(context);
        init(NO_ATTRIBUTES);
    }

    @SuppressLint("InlinedApi")
    private void init(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout commonButtonLayout = new LinearLayout(mContext);
        ContentET = new EditText(mContext);

        //1;获取其资源文件属性

        //边距和高度数据源
        String[] layoutMargins = null;
        String[] layoutHeight = null;
        //宽度数据源
        String layoutWidth = null;
        //背景数据源
        int layoutBgResId = -2;
        //输入控件数据源
        int contentETBgResId = -2;
        //输入内容数据源
        int cententTextResId = -2;
        //是否是多行文本
        int multiLineOrNot = 1;
        //布局高度
        int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsHeight", 0);
        if (resId != 0) {
            layoutHeight = mContext.getResources().getStringArray(resId);
        }
        //布局宽度
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsWidth", 0);
        if (resId != 0) {
            layoutWidth = mContext.getResources().getString(resId);
        }
        //margins
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutMargins", 0);
        if (resId != 0) {
            layoutMargins = mContext.getResources().getStringArray(resId);
        }
        //布局背景图片
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutBackground", -2);
        if (resId != -2) {
            layoutBgResId = resId;
        }
        //输入控件背景
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmulticontentETBackground", -2);
        if (resId != -2) {
            contentETBgResId = resId;
        }
        //输入提示内容
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmulticententETHintTextResId", -2);
        if (resId != -2) {
            cententTextResId = resId;
        }
        //是否是多行文本
        resId = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "enmultimultiLineOrNot", 1);
        // This flag is an integer attribute, not a resource id. The default, or an explicit 1,
        // keeps single-line mode; any other number, such as 0, selects the five-line branch
        // further down.
        if (resId != 1) {
            multiLineOrNot = resId;
        }
        //开始设置控件布局
        LayoutParams prams;

        // Same width rule as the other widgets here: MATCH fills the parent, the platform
        // screen-width string uses contentSize, and any other value makes getWidgetWidth derive a
        // width from the computed height. If height or width is missing, the params fall back to
        // MATCH_PARENT by WRAP_CONTENT.
        if (layoutHeight != null && layoutWidth != null) {
            if (layoutWidth.equals(MATCH)) {
                prams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getWidgetHeight(layoutHeight[index]));
            } else if (layoutWidth.equals(mContext.getResources().getString(EfunResourceUtil.findStringIdByName(mContext, "PLATFORM_EN_MULTI_SCREEN_WIDTH")))) {
                prams = new LinearLayout.LayoutParams(contentSize, getWidgetHeight(layoutHeight[index]));
            } else {
                int layoutHeights = getWidgetHeight(layoutHeight[index]);
                int layoutWidths = getWidgetWidth(layoutHeights, layoutWidth);
                prams = new LinearLayout.LayoutParams(layoutWidths, layoutHeights);
            }
        } else {
            int layoutHeights = LayoutParams.WRAP_CONTENT;
            int layoutWidths = LayoutParams.MATCH_PARENT;
            prams = new LinearLayout.LayoutParams(layoutWidths, layoutHeights);
        }
        if (layoutBgResId != -2) {
            commonButtonLayout.setBackgroundResource(layoutBgResId);
        }

        // Margins here go through Integer.parseInt, so each of the four entries must be a whole
        // number; a value such as 0.5 throws NumberFormatException. An entry of 1 with a
        // marginSize of 40 gives 40 px.
        if (prams != null && layoutMargins != null) {
            Integer[] margins = new Integer[4];
            //计算布局空间
            margins[0] = Integer.parseInt(layoutMargins[0]) * marginSize;
            margins[1] = Integer.parseInt(layoutMargins[1]) * marginSize;
            margins[2] = Integer.parseInt(layoutMargins[2]) * marginSize;
            margins[3] = Integer.parseInt(layoutMargins[3]) * marginSize;
            prams.setMargins(margins[0], margins[1],
                    margins[2], margins[3]);
            prams.gravity = Gravity.CENTER_HORIZONTAL;
        }
        addView(commonButtonLayout, prams);

        if (contentETBgResId != -2) {
            ContentET.setBackgroundResource(contentETBgResId);
        }


        // The hint is applied by resource id, so its text is resolved in the current locale.
        if (cententTextResId != -2) {
            ContentET.setHint(cententTextResId);
        }
        // Non-phone devices get a fixed 24sp text size; on phones the EditText keeps its default
        // size.
        if (!isPhone) ContentET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        //多行文本
        if (multiLineOrNot != 1) {
            //高度
            int heights = LayoutParams.WRAP_CONTENT;
            //宽度
            int widths = LayoutParams.MATCH_PARENT;
            // The multi-line field wraps its height around exactly five lines, because its minimum
            // and maximum line counts are both 5. It is inset by marginSize on the left and right.
            LayoutParams prams1 = new LayoutParams(widths, heights);
            prams1.setMargins(marginSize, 0, marginSize, 0);
            prams1.gravity = Gravity.CENTER_VERTICAL;
            ContentET.setVerticalScrollBarEnabled(true);
            ContentET.setSingleLine(false);
            //设置成多行,固定显示5行
            ContentET.setMinLines(5);
            ContentET.setMaxLines(5);
            // The stored area is read twice. A null or empty value, or any value other than
            // REG_ARAB, pins the text to the top; only REG_ARAB aligns it right.
            if (!TextUtils.isEmpty(EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB"))) {
                if (EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB").equals("REG_ARAB")) {
                    //右边对齐
                    ContentET.setGravity(Gravity.RIGHT);
                } else {
                    //左边对齐
                    ContentET.setGravity(Gravity.TOP);
                }
            } else {
                //左边对齐
                ContentET.setGravity(Gravity.TOP);
            }
            // Turning horizontal scrolling off makes long lines wrap inside the five visible lines
            // instead of extending sideways.
            ContentET.setHorizontallyScrolling(false);
            commonButtonLayout.addView(ContentET, prams1);
        } else {
            //高度
            int heights = 2 * marginSize;
            //宽度
            int widths = LayoutParams.MATCH_PARENT;
            // The single-line field is fixed at twice marginSize in height, e.g. 80 px for a
            // marginSize of 40, whatever height attribute sized the outer row.
            LayoutParams prams1 = new LayoutParams(widths, heights);
            prams1.setMargins(marginSize, 0, marginSize, 0);
            prams1.gravity = Gravity.CENTER_VERTICAL;
            ContentET.setSingleLine(true);
            // Same area check as the multi-line branch, but here the fallback centers the text
            // vertically instead of pinning it to the top.
            if (!TextUtils.isEmpty(EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB"))) {
                if (EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB").equals("REG_ARAB")) {
                    //右边对齐
                    ContentET.setGravity(Gravity.RIGHT);
                } else {
                    //左边对齐
                    ContentET.setGravity(Gravity.CENTER_VERTICAL);
                }
            } else {
                //左边对齐
                ContentET.setGravity(Gravity.CENTER_VERTICAL);
            }
            commonButtonLayout.addView(ContentET, prams1);
        }
    }

    /**
     * 获取输入控件
     */
    public EditText getEditText() {
        return ContentET;
    }
}
