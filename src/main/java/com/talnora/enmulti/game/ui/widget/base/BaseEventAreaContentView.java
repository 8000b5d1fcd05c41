/*
 * Builds a vertical panel with a color-resource background, holding a column of full-width, bold,
 * white text buttons followed by an optional icon centered below them. init attaches the panel
 * first with fixed margins, then reads the button and icon attributes. It creates one TextView per
 * entry in the button text array and adds the icon last. The buttons are kept both in an array and
 * in a map keyed by position; getButtons returns the array, and setImageDrawable later puts a
 * bitmap in place of the icon's background resource.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

import java.util.HashMap;

/**
 * 事务约定区域的视图
 */

public class BaseEventAreaContentView extends BaseLinearLayout {
    /**
     * Always created, even when the icon attributes are missing. In that case it is never added to
     * the panel and has no parent.
     */
    private ImageView headIconIV;
    /**
     * Stays null unless the button background, height and text attributes are all present.
     */
    private TextView[] mButtons;
    /**
     * Maps each button's position, from 0 upward, to the same TextView stored at that index in
     * mButtons.
     */
    private HashMap<Integer, TextView> btnMaps;


    public BaseEventAreaContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);

    }


    public BaseEventAreaContentView(Context context) {
        super(context);
        init(NO_ATTRIBUTES);
    }

    @SuppressLint({"Recycle", "UseSparseArrays"})
    private void init(AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout commonButtonLayout = new LinearLayout(mContext);

        headIconIV = new ImageView(mContext);

        //按钮数据源
        String[] layoutHeight = null;
        int btnResId = -2;
        String[] btnStringIds = null;
        //图标数据源
        String headIconWidth = null;
        String[] headIconHeight = null;
        int headIconResId = -2;

        //layout_parent布局
        int layoutHeights = LayoutParams.MATCH_PARENT;
        int layoutWidths = LayoutParams.MATCH_PARENT;
        // The panel fills its parent in both directions and is inset by marginSize on the left,
        // right and bottom, but not the top.
        LayoutParams prams = new LayoutParams(layoutWidths, layoutHeights);
        //背景颜色
        commonButtonLayout.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_account_app_manager_body_bg_color"));
        prams.setMargins(marginSize, 0, marginSize, marginSize);
        commonButtonLayout.setOrientation(VERTICAL);
        addView(commonButtonLayout, prams);


        //按钮布局高度
        int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultieventAreaChoiceButtonHeight", 0);
        if (resId != 0) {
            layoutHeight = mContext.getResources().getStringArray(resId);
        }
        //按钮背景数据源
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultieventAreaChoiceButtonBackground", -2);
        if (resId != -2) {
            btnResId = resId;
        }
        //按钮文字数据源
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultieventAreaChoiceButtonTextStrings", 0);
        if (resId != 0) {
            btnStringIds = mContext.getResources().getStringArray(resId);
        }
        //图标布局高度
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultieventAreaHeadIconHeight", 0);
        if (resId != 0) {
            headIconHeight = mContext.getResources().getStringArray(resId);
        }
        //图标布局背景
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultieventAreaHeadIconBackground", -2);
        if (resId != -2) {
            headIconResId = resId;
        }
        //图标布局宽度
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultieventAreaHeadIconWidth", 0);
        if (resId != 0) {
            headIconWidth = mContext.getResources().getString(resId);
        }

        // Buttons are built only when all three button attributes exist. The count equals the
        // length of the text array, so three strings give three stacked buttons, in array order.
        if (btnResId != -2 && layoutHeight != null && btnStringIds != null) {
            btnMaps = new HashMap<>(btnStringIds.length);
            mButtons = new TextView[btnStringIds.length];
            for (int i = 0; i < btnStringIds.length; i++) {
                TextView btnTV = new TextView(mContext);
                btnTV.setBackgroundResource(btnResId);
                //设置按钮的布局
                //高度
                int heights = getWidgetHeight(layoutHeight[index]);
                //宽度
                int widths = LayoutParams.MATCH_PARENT;
                // Every button reads the same height entry, picked by index, so all buttons share
                // one height. Each is inset by marginSize on the top, left and right, which puts a
                // marginSize gap between neighbouring buttons.
                LayoutParams params = new LayoutParams(widths, heights);
                params.setMargins(marginSize, marginSize, marginSize, 0);
                //设置按钮文字
                btnTV.setText(btnStringIds[i]);
                btnTV.getPaint().setFakeBoldText(true);

                btnTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_white")));
                // 18sp is the phone size; the check below raises it to 24sp on other devices.
                btnTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                if (!isPhone) {
                    btnTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                }
                btnTV.setGravity(Gravity.CENTER);
                params.gravity = Gravity.CENTER;
                commonButtonLayout.addView(btnTV, params);
                //存储按钮
                mButtons[i] = btnTV;
                btnMaps.put(i, btnTV);

            }
        }
        //头像
        if (headIconResId != -2 && headIconHeight != null && headIconWidth != null) {
            // The icon is shown only when its background, height and width attributes all exist.
            // Its width is derived from its own height through getWidgetWidth, and its top margin
            // is twice marginSize, e.g. 80 px for 40.
            headIconIV.setBackgroundResource(headIconResId);
            //设置控件的布局
            //高度
            int heights = getWidgetHeight(headIconHeight[index]);
            //宽度
            int widths = getWidgetWidth(heights, headIconWidth);
            LayoutParams prams1 = new LayoutParams(widths, heights);
            prams1.gravity = Gravity.CENTER;
            prams1.setMargins(0, 2 * marginSize, 0, 0);
            commonButtonLayout.addView(headIconIV, prams1);

        }

    }

    /**
     * 获取按钮
     */
    public TextView[] getButtons() {
        return mButtons;
    }

    /**
     * 获取头像
     */
    public ImageView getHeadIconIV() {
        return headIconIV;
    }

    //为控件设置封面背景图
    public void setImageDrawable(Bitmap map) {
        // Setting the background to transparent removes the resource applied in init, so only the
        // bitmap shows.
        if (headIconIV != null) {
            headIconIV.setImageBitmap(map);
            headIconIV.setBackgroundColor(Color.TRANSPARENT);
        }
    }

}
