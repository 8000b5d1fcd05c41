/*
 * Builds one list row for an APK entry entirely in code: a check box, an optional header image, a
 * weighted centre column and an optional trailing delete image, all inside a horizontal layout
 * added to this view. The centre column stacks three lines: the name, a strip holding a 0–100
 * progress bar, and a line with state, size and time. Sizes and images come from res-auto
 * attributes read once in init. A value of -2, or 0 from the attribute reader, marks an absent
 * attribute. Pixel sizes go through the inherited getWidgetHeight and getWidgetWidth, using the
 * inherited index. The getters hand the child views out, so callers fill each row after
 * construction.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.EfunPlatformMainActivity;

public class BaseApkManagerListItemView extends BaseLinearLayout {

    private CheckBox checkBox;
    private ImageView headerIV;
    /**
     * Text views in the centre column: apkNameTV sits on the first line, and the other three share
     * the bottom line.
     */
    private TextView apkNameTV, apkStateTV, apkSizeTV, apkTimeTV;
    private ProgressBar progressBar;
    /**
     * Vertical centre column holding the name line, the progress strip and the bottom line, in
     * that order.
     */
    private LinearLayout scoreLayout;

    private ImageView deleteIV;

    public BaseApkManagerListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseApkManagerListItemView(Context context) {
        super(context);
        init(NO_ATTRIBUTES);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("Recycle")
    private void init(AttributeSet attrs) {

        // Holds the whole row; it keeps LinearLayout's default horizontal orientation, so its
        // children line up left to right in the order they are added.
        LinearLayout commonButtonLayout = new LinearLayout(mContext);

        checkBox = new CheckBox(mContext);
        headerIV = new ImageView(mContext);
        deleteIV = new ImageView(mContext);
        apkNameTV = new TextView(mContext);
        scoreLayout = new LinearLayout(mContext);
        scoreLayout.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(mContext, null,
                android.R.attr.progressBarStyleHorizontal);
        apkStateTV = new TextView(mContext);
        apkSizeTV = new TextView(mContext);
        apkTimeTV = new TextView(mContext);

        // Each child gets a distinct fixed id, so findViewById on this item can locate it.
        checkBox.setId(10001);
        headerIV.setId(10002);
        apkNameTV.setId(10003);
        progressBar.setId(10004);
        apkStateTV.setId(10005);
        apkSizeTV.setId(10006);
        apkTimeTV.setId(10007);

        // -2 (backId) is the "attribute absent" marker for the resource ids below, and null plays
        // that role for the strings and arrays.
        int resId = -1;
        int backId = -2;
        int layoutBgResId = -2;
        String[] layoutHeightStrings = null;
        String[] leftHeightStrings = null;
        String strings = null;
        int leftResId = -2;
        int rightResId = -2;
        String[] rightHeightStrings = null;
        String rightHeightString = null;
        int gameNameTVText = -2, gameNameTVTextColor = -2;

        // The height is stored as a string array, not a dimension. The entry at the inherited
        // index is passed to getWidgetHeight, so the array must reach that index or an
        // ArrayIndexOutOfBoundsException follows.
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsHeight", 0);
        if (resId != 0) {
            layoutHeightStrings = mContext.getResources().getStringArray(resId);
        }

        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutParamsWidth", 0);
        if (resId != 0) {
            mContext.getResources().getString(resId);
        }

        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutMargins", 0);
        if (resId != 0) {
            mContext.getResources().getStringArray(resId);
        }

        // The default here is backId itself, so layoutBgResId changes only when the attribute is
        // actually present.
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutBackground", backId);
        if (resId != backId) {
            layoutBgResId = resId;
        }

        // Without a height attribute the row wraps its content; with one, it gets a fixed pixel
        // height. It always takes the full width.
        LayoutParams prams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (layoutHeightStrings != null) {
            prams = new LayoutParams(LayoutParams.MATCH_PARENT, getWidgetHeight(layoutHeightStrings[index]));
        }

        if (layoutBgResId != backId) {
            commonButtonLayout.setBackgroundResource(layoutBgResId);
        }
        addView(commonButtonLayout, prams);

        // These attributes default to 0, and any non-zero id replaces the -2 marker. Header and
        // footer each need a background id, a height array and a width string before their image
        // is added.
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemApkHeaderBackground", 0);
        if (resId != 0) {
            leftResId = resId;
        }

        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemApkHeaderHeight", 0);
        if (resId != 0) {
            leftHeightStrings = mContext.getResources().getStringArray(resId);
        }

        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemApkHeaderWidth", 0);
        if (resId != 0) {
            strings = mContext.getResources().getString(resId);
        }

        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemApkFooterBackground", 0);
        if (resId != 0) {
            rightResId = resId;
        }

        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemApkFooterHeight", 0);
        if (resId != 0) {
            rightHeightStrings = mContext.getResources().getStringArray(resId);
        }

        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemApkFooterWidth", 0);
        if (resId != 0) {
            rightHeightString = mContext.getResources().getString(resId);
        }

        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemApkGameNameTVText", 0);
        if (resId != 0) {
            gameNameTVText = resId;
        }

        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiitemApkGameNameTVTextColor", 0);
        if (resId != 0) {
            gameNameTVTextColor = resId;
        }

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A non-clickable check box does not take taps for itself, so touches go to the enclosing
        // row. Its checked state is then set through getCheckBox.
        checkBox.setClickable(false);
        params.setMargins(marginSize / 2, 0, 0, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        commonButtonLayout.addView(checkBox, params);

        // The header image is added only when all three header attributes were found. Otherwise
        // scoreLayout sits right after the check box.
        if (leftResId != backId && leftHeightStrings != null && strings != null) {
            // When getTortStatue() is true, a drawable looked up by name replaces the attribute's
            // background. setBackgroundDrawable and getDrawable(int) are the deprecated calls that
            // the SuppressWarnings covers.
            if (EfunPlatformMainActivity.getTortStatue()) {
                headerIV.setBackgroundDrawable(mContext.getResources().getDrawable(
                        EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_en_multi_app_header_default_untort")));
            } else {
                headerIV.setBackgroundResource(leftResId);
            }
            // The height comes from the header height array at index, and getWidgetWidth derives
            // the width from that height and the width string.
            int height = getWidgetHeight(leftHeightStrings[index]), width = getWidgetWidth(height, strings);
            LayoutParams params1 = new LayoutParams(width, height);
            params1.setMargins(marginSize / 2, 0, 0, 0);
            params1.gravity = Gravity.CENTER_VERTICAL;
            commonButtonLayout.addView(headerIV, params1);

        }

        // Weight 1.0 gives the centre column all the width the check box and the images leave
        // over. That bounded width is what lets the name's end ellipsis take effect.
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
        params1.setMargins(marginSize / 2, 0, marginSize / 2, 0);
        scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
        params1.gravity = Gravity.CENTER_VERTICAL;
        commonButtonLayout.addView(scoreLayout, params1);

        LinearLayout centerFirstLineLayout = new LinearLayout(mContext);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, 0, 0, 0);
        centerFirstLineLayout.setGravity(Gravity.CENTER_VERTICAL);
        centerFirstLineLayout.setOrientation(LinearLayout.HORIZONTAL);
        scoreLayout.addView(centerFirstLineLayout, params2);

        // apk游戏名称
        if (gameNameTVText != backId) {
            // gameNameTVText holds a string resource id at this point, so setText(int) resolves
            // it. Without the attribute, a fixed literal is shown.
            apkNameTV.setText(gameNameTVText);
        } else {
            apkNameTV.setText("Bomb Me");
        }
        // The colour attribute is a colour resource id resolved through getColor; when it is
        // absent, the text is black.
        if (gameNameTVTextColor != backId) {
            apkNameTV.setTextColor(getResources().getColor(gameNameTVTextColor));
        } else {
            apkNameTV.setTextColor(Color.BLACK);
        }
        // Only when isPhone is false is the text set to 22sp. Otherwise the TextView keeps its
        // default size.
        if (!isPhone) {
            apkNameTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        }
        LayoutParams params3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.gravity = Gravity.CENTER_VERTICAL;
        // Fake bold is applied on this view's own paint, so it affects only this text view.
        TextPaint tp = apkNameTV.getPaint();
        tp.setFakeBoldText(true);
        // Single line with an end ellipsis: a long name is cut with "…" instead of wrapping and
        // pushing the lines below it down.
        apkNameTV.setEllipsize(TextUtils.TruncateAt.END);
        apkNameTV.setSingleLine();
        centerFirstLineLayout.addView(apkNameTV, params3);

        LinearLayout centerSecondLineLayout = new LinearLayout(mContext);
        // The strip is mHeight / 40 tall and the bar inside it is mHeight / 60, both with integer
        // division. With mHeight 1200 that gives a 30 px strip and a 20 px bar centred in it.
        LayoutParams params4 = new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 40);
        params4.setMargins(0, 0, 0, 0);
        centerSecondLineLayout.setOrientation(LinearLayout.HORIZONTAL);
        scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
        scoreLayout.addView(centerSecondLineLayout, params4);

        // 进度条
        LayoutParams params5 = new LayoutParams(LayoutParams.MATCH_PARENT, mHeight / 60);
        // Determinate with max 100, so callers set progress as a percentage from 0 to 100.
        progressBar.setIndeterminate(false);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(mContext.getResources().getDrawable(
                EfunResourceUtil.findDrawableIdByName(mContext, "efun_platform_download_progress_horizontal_patch")));
        params5.gravity = Gravity.CENTER_VERTICAL;
        centerSecondLineLayout.addView(progressBar, params5);

        // apk 状态 apk文件大小 apk时间

        LinearLayout centerBottomLineLayout = new LinearLayout(mContext);
        LayoutParams params6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params6.setMargins(0, 0, 0, 0);
        centerBottomLineLayout.setOrientation(LinearLayout.HORIZONTAL);
        scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
        scoreLayout.addView(centerBottomLineLayout, params6);

        apkStateTV.setText("Bomb Me");
        apkStateTV.setTextColor(Color.BLACK);
        if (!isPhone) {
            apkStateTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        }
        LayoutParams params7 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params7.gravity = Gravity.CENTER_VERTICAL;
        tp = apkStateTV.getPaint();
        tp.setFakeBoldText(true);
        centerBottomLineLayout.addView(apkStateTV, params7);

        LinearLayout apkSizelayout = new LinearLayout(mContext);
        // Weight 1.0 makes the size cell absorb the spare width on the bottom line. This pushes
        // apkTimeTV to the right edge, with apkStateTV at the left.
        LayoutParams params8 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
        params8.setMargins(marginSize / 2, 0, marginSize / 2, 0);
        apkSizelayout.setGravity(Gravity.CENTER_VERTICAL);
        params8.gravity = Gravity.CENTER_VERTICAL;
        centerBottomLineLayout.addView(apkSizelayout, params8);

        apkSizeTV.setText("Bomb Me");
        apkSizeTV.setTextColor(Color.BLACK);
        if (!isPhone) {
            apkSizeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        }
        LayoutParams params9 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params9.gravity = Gravity.CENTER_VERTICAL;
        tp = apkSizeTV.getPaint();
        tp.setFakeBoldText(true);
        apkSizelayout.addView(apkSizeTV, params9);

        apkTimeTV.setText("Bomb Me");
        apkTimeTV.setTextColor(Color.BLACK);
        if (!isPhone) {
            apkTimeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        }
        LayoutParams params10 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params10.gravity = Gravity.CENTER_VERTICAL;
        tp = apkTimeTV.getPaint();
        tp.setFakeBoldText(true);
        centerBottomLineLayout.addView(apkTimeTV, params10);

        // The delete image is added only when all three footer attributes were found, and it goes
        // last, after the centre column.
        if (rightResId != backId && rightHeightStrings != null && rightHeightString != null) {
            deleteIV.setBackgroundResource(rightResId);
            int height = getWidgetHeight(rightHeightStrings[index]), width = getWidgetWidth(height, rightHeightString);
            LayoutParams params11 = new LayoutParams(width, height);
            params11.setMargins(0, 0, marginSize / 2, 0);
            params11.gravity = Gravity.CENTER_VERTICAL;
            commonButtonLayout.addView(deleteIV, params11);
            // GONE means the image takes no room in the row, so the centre column keeps the full
            // remaining width.
            deleteIV.setVisibility(View.GONE);
        }
    }

    public CheckBox getCheckBox() {
        return this.checkBox;
    }

    public ImageView getHeaderIV() {
        return this.headerIV;
    }

    public TextView getApkNameTV() {
        return this.apkNameTV;
    }

    /**
     * The bar was set to max 100 in init, so progress values are expected in the range 0 to 100.
     */
    public ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public TextView getApkStateTV() {
        return this.apkStateTV;
    }

    public TextView getApkSizeTV() {
        return this.apkSizeTV;
    }

    public TextView getApkTimeTV() {
        return this.apkTimeTV;
    }

}
