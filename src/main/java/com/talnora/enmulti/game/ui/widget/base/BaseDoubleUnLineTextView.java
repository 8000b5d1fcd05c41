/*
 * Builds a horizontal row of up to two bold, underlined text items with a white slash between
 * them, and sizes and places the row from custom XML attributes. Both constructors call init. It
 * reads the attribute resource ids, computes the row's layout params and margins, attaches the
 * inner row to this vertical container and only then fills it with the items. Callers get the two
 * TextViews afterwards through getLeftItem and getRightItem.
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

/**
 * 下划线组合按钮
 * 适配屏幕高度和宽度
 */

public class BaseDoubleUnLineTextView extends BaseLinearLayout {
    /**
     * The left item. It is given text and added to the row only when the first-item string
     * attribute is present; otherwise it stays an empty view with no parent.
     */
    private TextView itemNo1;
    private TextView itemNo2;
    /**
     * The slash separator. It is added only together with the first item, so a row configured with
     * just the second item shows no slash.
     */
    private TextView centerLine;

    public BaseDoubleUnLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseDoubleUnLineTextView(Context context) {
        super(context);
        init(NO_ATTRIBUTES);
    }

    @SuppressLint("InlinedApi")
    private void init(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout commonButtonLayout = new LinearLayout(mContext);
        itemNo1 = new TextView(mContext);
        itemNo2 = new TextView(mContext);
        centerLine = new TextView(mContext);
        //设置加粗
        itemNo1.getPaint().setFakeBoldText(true);
        itemNo2.getPaint().setFakeBoldText(true);
        centerLine.getPaint().setFakeBoldText(true);

        //1;获取其资源文件属性
        //边距和高度数据源
        String[] layoutMargins = null;
        String[] layoutHeight = null;
        //宽度数据源
        String layoutWidth = null;
        //背景数据源
        int layoutBgResId = -2;
        //选项文字数据源
        int itemNo1ValueResId = -2;
        int itemNo2ValueResId = -2;

        // Array and string attributes use 0 as their missing default, while the background and
        // item-text ids below use -2. Each read overwrites its local only when the result differs
        // from that default.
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

        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutBackground", -2);
        if (resId != -2) {
            layoutBgResId = resId;
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemNo1ValueTVText", -2);
        if (resId != -2) {
            itemNo1ValueResId = resId;
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemNo2ValueTVText", -2);
        if (resId != -2) {
            itemNo2ValueResId = resId;
        }
        //开始设置控件布局
        LayoutParams prams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The width is chosen by matching the width string: MATCH fills the parent, the platform
        // screen-width string uses the inherited contentSize, and any other value goes to
        // getWidgetWidth together with the computed height. If either attribute is missing, the
        // MATCH_PARENT by WRAP_CONTENT params above stay.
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
        }
        if (layoutBgResId != -2) {
            commonButtonLayout.setBackgroundResource(layoutBgResId);
        }

        // Margins are parsed as floats and scaled by marginSize, so an entry of 0.5 with a
        // marginSize of 40 gives 20 px. The array is read as left, top, right, bottom and needs at
        // least four entries. The row is centered only on this path.
        if (prams != null && layoutMargins != null) {
            Integer[] margins = new Integer[4];
            //计算布局空间
            margins[0] = (int) (Float.parseFloat(layoutMargins[0]) * marginSize);
            margins[1] = (int) (Float.parseFloat(layoutMargins[1]) * marginSize);
            margins[2] = (int) (Float.parseFloat(layoutMargins[2]) * marginSize);
            margins[3] = (int) (Float.parseFloat(layoutMargins[3]) * marginSize);
            prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
            prams.gravity = Gravity.CENTER_HORIZONTAL;
            commonButtonLayout.setGravity(Gravity.CENTER);
        }
        // The inner row is attached before its children are added, using the params object whose
        // margins were set above.
        addView(commonButtonLayout, prams);

        //选项一
        if (itemNo1ValueResId != -2) {
            String itemNo1Value = mContext.getString(itemNo1ValueResId);
            // Wrapping the string in u tags and passing it through Html.fromHtml is what draws the
            // underline. Any other HTML in the string resource is parsed too.
            itemNo1Value = "<u>" + itemNo1Value + "</u>";
            itemNo1.setText(Html.fromHtml(itemNo1Value));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            itemNo1.setTextColor(color(Constants.ViewColor.COLORS_UNLINE_TEXT));
            commonButtonLayout.addView(itemNo1, params);
            // The margins are changed after itemNo1 was added, but the same params object is then
            // reused for the slash. Both views therefore share it, and each gets a gap of a
            // quarter of marginSize on either side, e.g. 10 px for 40.
            params.setMargins(marginSize / 4, 0, marginSize / 4, 0);
            centerLine.setText("/");
            centerLine.setTextColor(Color.WHITE);
            commonButtonLayout.addView(centerLine, params);
        }

        if (itemNo2ValueResId != -2) {
            String itemNo2Value = mContext.getString(itemNo2ValueResId);
            itemNo2Value = "<u>" + itemNo2Value + "</u>";
            itemNo2.setText(Html.fromHtml(itemNo2Value));
            // The second item gets fresh wrap-content params with no margins, so its spacing from
            // the slash comes only from the slash's own margins.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            itemNo2.setTextColor(color(Constants.ViewColor.COLORS_UNLINE_TEXT));
            commonButtonLayout.addView(itemNo2, params);
        }

    }

    /**
     * 获取标识符item1控件
     */
    public TextView getLeftItem() {
        // Returned even when no first-item text was configured; in that case the view has no
        // parent.
        return itemNo1;
    }

    /**
     * 获取标识符item2控件
     */
    public TextView getRightItem() {
        return itemNo2;
    }

}
