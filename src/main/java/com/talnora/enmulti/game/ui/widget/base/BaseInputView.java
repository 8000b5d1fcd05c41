/*
 * Builds a stack of inputNums single-line EditText fields inside one inner vertical layout. That
 * layout's height is the field count times one field's height, and each field shares it through
 * weight 1. init reads the margins and the count. Only when both the height and width attributes
 * exist does it size and attach the inner layout, apply its background and call createInputs with
 * the hint and password arrays. getContentValues and setContentValues then read and write the
 * fields by position, in the order they were created.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talnora.core.db.EfunDatabase;

import java.util.ArrayList;

/**
 * 输入界面
 */

public class BaseInputView extends BaseLinearLayout {
    /**
     * Number of fields, from an integer attribute. At 0, neither the inner layout nor any field is
     * created.
     */
    private int inputNums;
    private LinearLayout inputLayout;
    /**
     * Filled by createInputs in creation order, so index i matches hint i and password flag i. It
     * is created only when a hint array exists.
     */
    private ArrayList<EditText> viewOfArray;

    public BaseInputView(Context context) {
        super(context);
        init(context, NO_ATTRIBUTES);
    }

    public BaseInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //垂直方向
        setOrientation(LinearLayout.VERTICAL);
        //将输入控件的布局
        inputLayout = new LinearLayout(mContext);
        inputLayout.setOrientation(LinearLayout.VERTICAL);

        //数据源
        String[] layoutMargins = null;
        //获取边距
        int resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutMargins", 0);
        if (resId != 0) {
            layoutMargins = mContext.getResources().getStringArray(resId);
        }
        //获取输入框的总个数
        resId = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "enmultiinputNums", 0);
        if (resId != 0) {
            inputNums = resId;
        }
        if (inputNums != 0) {
            //输入框高度
            String[] height = null;
            //输入框宽度
            String width = null;
            //背景
            int bgResId;
            //文本提示信息
            String[] hints = null;
            //是否包含密码输入框
            int[] passwordTypes = null;
            //获取输入框高度
            resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiinputHeight", 0);
            if (resId != 0) {
                height = mContext.getResources().getStringArray(resId);
            }
            //获取输入框的宽度
            resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiinputWidth", 0);
            if (resId != 0) {
                width = mContext.getResources().getString(resId);
            }


            if (height != null && width != null) {
                int widgetHeight = getWidgetHeight(height[index]);
                int widgetWidth = getWidgetWidth(widgetHeight, width);
                // Total height is inputNums times one field's height, e.g. three fields of 50 px
                // give a 150 px layout. The width is derived from a single field's height, not
                // from the total.
                LayoutParams params = new LayoutParams(widgetWidth, inputNums * widgetHeight);
                // Whole-number margin entries, scaled by marginSize and read as left, top, right,
                // bottom. The array needs at least four entries.
                if (layoutMargins != null) {
                    Integer[] margins = new Integer[4];
                    //计算布局空间
                    margins[0] = Integer.parseInt(layoutMargins[0]) * marginSize;
                    margins[1] = Integer.parseInt(layoutMargins[1]) * marginSize;
                    margins[2] = Integer.parseInt(layoutMargins[2]) * marginSize;
                    margins[3] = Integer.parseInt(layoutMargins[3]) * marginSize;
                    params.setMargins(margins[0], margins[1],
                            margins[2], margins[3]);
                }

                params.gravity = Gravity.CENTER_HORIZONTAL;
                // The inner layout is attached before its background and fields are set; the
                // fields are added to it later in createInputs.
                addView(inputLayout, params);
                //设置背景
                resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiinputBackground", -2);
                if (resId != -2) {

                    bgResId = resId;
                    inputLayout.setBackgroundResource(bgResId);
                }
                //输入框提示信息
                resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiinputHints", 0);
                if (resId != 0) {
                    hints = mContext.getResources().getStringArray(resId);
                }
                //是否是密码输入框
                resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiinputPasswordTypes", 0);
                if (resId != 0) {
                    // The password flags are read with getIntArray because their entries are
                    // numbers, and 1 marks a password field.
                    passwordTypes = mContext.getResources().getIntArray(resId);
                }
                //构建输入框
                createInputs(inputNums, hints, passwordTypes);
            }

        }


    }

    /**
     * 构建输入框数组
     */
    private void createInputs(int inputNums, String[] hints, int[] passwordTypes) {
        // Without a hint array no field is created at all, even when inputNums is positive. The
        // hint array, and the password array if given, are indexed by i, so each must hold at
        // least inputNums entries.
        if (hints != null) {

            viewOfArray = new ArrayList<>(4);
            // One params object is shared by every field; weight 1 on each divides the inner
            // layout's height among the fields.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
            params.gravity = Gravity.CENTER_VERTICAL;
            for (int i = 0; i < inputNums; i++) {
                EditText itemInputView = new EditText(mContext);
                itemInputView.setBackgroundResource(0);
                itemInputView.setHint(hints[i]);
                itemInputView.setSingleLine(true);
                // The last field gets the Done action and the earlier ones get Next, so the
                // keyboard moves through the fields in order and ends on Done.
                if (i == inputNums - 1) {
                    itemInputView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                } else {
                    itemInputView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                }
                itemInputView.setTextColor(Color.BLACK);
                itemInputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                itemInputView.setHintTextColor(Color.GRAY);
                // Each field is capped at 60 characters.
                itemInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
                // The password variation only takes effect combined with TYPE_CLASS_TEXT. A flag
                // of 0, or any value other than 1, keeps the default input type.
                if (passwordTypes != null && passwordTypes[i] == 1) {
                    itemInputView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                //DATA_COUNTRY_ARAB
                if (!TextUtils.isEmpty(EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB"))) {
                    if (EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA", "DATA_COUNTRY_ARAB").equals("REG_ARAB")) {
                        //右边对齐
                        itemInputView.setGravity(Gravity.RIGHT);
                    }
                }
                inputLayout.addView(itemInputView, params);
                viewOfArray.add(itemInputView);
            }
        }
    }

    /**
     * 获取输入框的值
     */

    public String[] getContentValues() {
        // The array has inputNums slots and is filled in field creation order.
        String[] values = new String[inputNums];
        for (int i = 0; i < viewOfArray.size(); i++) {
            EditText itemInputView = viewOfArray.get(i);
            values[i] = itemInputView.getText().toString();
        }
        return values;
    }

    /**
     * 设置输入框的值
     */
    public void setContentValues(String[] values) {

        // Values are written by position starting at index 0. The array must not be longer than
        // the number of fields; a shorter one leaves the remaining fields unchanged.
        for (int i = 0; i < values.length; i++) {
            EditText itemInputView = viewOfArray.get(i);
            itemInputView.setText(values[i]);
        }
    }
}
