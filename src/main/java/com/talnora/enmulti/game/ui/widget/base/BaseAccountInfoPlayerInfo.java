/*
 * Builds a player-info strip as a vertical LinearLayout holding one outer box, all sized and
 * styled from res-auto attributes. Inside the box, a horizontal body row carries, in order, an
 * optional label, a name value TextView stretched by weight, and an optional change-account image.
 * The label is an image background when its background, width and height are all given, and
 * otherwise bold text when a text id is given. Both constructors run init once. Callers then fill
 * the value text and reach the change-account image through the getters.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * 玩家信息条
 **/
public class BaseAccountInfoPlayerInfo extends BaseLinearLayout {

    /**
     * userNameIV is the row's label, styled either as an image or as text; userNameValue shows the
     * value beside it.
     */
    private TextView userNameIV, roleIdIV, userNameValue, roleValue;
    private ImageView changeAccount;
    private LinearLayout bodyLayout;


    public BaseAccountInfoPlayerInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseAccountInfoPlayerInfo(Context context) {
        super(context);
        init(NO_ATTRIBUTES);
    }

    private void init(AttributeSet attrs) {
        // Vertical orientation stacks the outer box inside this view.
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout commonButtonLayout = new LinearLayout(mContext);
        userNameIV = new TextView(mContext);
        roleIdIV = new TextView(mContext);
        userNameValue = new TextView(mContext);
        roleValue = new TextView(mContext);
        changeAccount = new ImageView(mContext);
        bodyLayout = new LinearLayout(mContext);
        // Int ids use -2 for "not given"; size strings and arrays use null.
        String[] layoutMargins = null;
        String[] layoutHeight = null;
        String layoutWidth = null;
        int layoutBgResId = -2;
        int gameIVBgResId = -2;
        int changeAccountIVBgResId = -2;
        int bodyLayoutBgResId = -2;
        int gameIVTextResId = -2;
        String gameIVWidth = null;
        String changeAccountIVWidth = null;
        String bodyLayoutWidth = null;
        String[] gameIVHeight = null;
        String[] changeAccountIVHeight = null;
        String[] bodyLayoutHeight = null;

        // Heights are string arrays indexed by the inherited index; the width is a single string.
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
        // The background read defaults to -2, so any returned id other than -2 is stored.
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutBackground", -2);
        if (resId != -2) {
            layoutBgResId = resId;
        }
        // Default when the width or height resource is missing: full width, wrap-content height.
        LayoutParams prams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (layoutHeight != null && layoutWidth != null) {
            // MATCH is an inherited constant; a width equal to it fills the parent.
            if (layoutWidth.equals(MATCH)) {// 填充父容器
                prams = new LayoutParams(LayoutParams.MATCH_PARENT,
                        getWidgetHeight(layoutHeight[index]));
            } else if (layoutWidth.equals(mContext.getResources().getString(
                    EfunResourceUtil.findStringIdByName(mContext,
                            "PLATFORM_EN_MULTI_SCREEN_WIDTH")))) {
                // A width equal to the platform screen-width string uses contentSize2 as its pixel
                // width.
                prams = new LayoutParams(contentSize2, getWidgetHeight(layoutHeight[index]));
            } else {
                // Otherwise the height comes first and the width is derived from it by
                // getWidgetWidth.
                int layoutHeights = getWidgetHeight(layoutHeight[index]);
                int layoutWidths = getWidgetWidth(layoutHeights, layoutWidth);
                prams = new LayoutParams(layoutWidths, layoutHeights);
            }
        }
        if (layoutBgResId != -2) {
            commonButtonLayout.setBackgroundResource(layoutBgResId);
        }
        // Each of the four margin strings is multiplied by marginSize, e.g. "2" with marginSize 8
        // gives 16. Horizontal centring is applied only when margins are given.
        if (prams != null) {
            if (layoutMargins != null) {
                Integer[] margins = new Integer[4];
                margins[0] = Integer.parseInt(layoutMargins[0]) * marginSize;
                margins[1] = Integer.parseInt(layoutMargins[1]) * marginSize;
                margins[2] = Integer.parseInt(layoutMargins[2]) * marginSize;
                margins[3] = Integer.parseInt(layoutMargins[3]) * marginSize;
                prams.setMargins(margins[0], margins[1], margins[2], margins[3]);
                prams.gravity = Gravity.CENTER_HORIZONTAL;
            }
        }
        addView(commonButtonLayout, prams);


        // Attributes for the body row: its background (default -2), its width string and its
        // height array.
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoBodyBgBodyLayoutBackground", -2);
        if (resId != -2) {
            bodyLayoutBgResId = resId;
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoBodyBgBodyLayoutWidth", 0);
        if (resId != 0) {
            bodyLayoutWidth = mContext.getResources().getString(resId);
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoBodyBgBodyLayoutHeight", 0);
        if (resId != 0) {
            bodyLayoutHeight = mContext.getResources().getStringArray(resId);
        }

        // 游戏区标志
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultiAccountInfoPlayerInfoGameIVBackground", -2);
        // The game-area label is used as an image only when this background, the width and the
        // height array are all present.
        if (resId != -2) {
            gameIVBgResId = resId;
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultiAccountInfoPlayerInfoGameIVWidth", 0);
        if (resId != 0) {
            gameIVWidth = mContext.getResources().getString(resId);
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "enmultiAccountInfoPlayerInfoGameIVHeight", 0);
        if (resId != 0) {
            gameIVHeight = mContext.getResources().getStringArray(resId);
        }
        // Text id for the label, used only when the image form above is incomplete.
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoPlayerInfoUserNameIVText", -2);
        if (resId != -2) {
            gameIVTextResId = resId;
        }

        // 角色id
        resId = attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/res-auto", "enmultiAccountInfoPlayerInfoRoleIdIVBackground", -2);
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoPlayerInfoRoleIdIVWidth", 0);
        if (resId != 0) {
            mContext.getResources().getString(resId);
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoPlayerInfoRoleIdIVHeight", 0);
        if (resId != 0) {
            mContext.getResources().getStringArray(resId);
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoPlayerInfoRoleIdText", -2);
        // 切换账户
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoPlayerInfoChangeAccountIVBackground", -2);
        if (resId != -2) {
            changeAccountIVBgResId = resId;
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoPlayerInfoChangeAccountIVWidth", 0);
        if (resId != 0) {
            changeAccountIVWidth = mContext.getResources().getString(resId);
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoPlayerInfoChangeAccountIVHeight", 0);
        if (resId != 0) {
            changeAccountIVHeight = mContext.getResources().getStringArray(resId);
        }

        // The body row is attached only when both its background and height are given; without
        // them, the children added below sit in a row that is not in this view. Width matches the
        // parent unless a width string is given.
        if (bodyLayoutBgResId != -2 && bodyLayoutHeight != null) {
            bodyLayout.setBackgroundResource(bodyLayoutBgResId);
            int height = getWidgetHeight(bodyLayoutHeight[index]);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (bodyLayoutWidth != null) {
                width = getWidgetWidth(height, bodyLayoutWidth);
            }
            LayoutParams params = new LayoutParams(width, height);
            // marginSize on the left, top and right; no bottom margin.
            params.setMargins(marginSize, marginSize, marginSize, 0);
            bodyLayout.setGravity(Gravity.CENTER_VERTICAL);
            bodyLayout.setOrientation(LinearLayout.HORIZONTAL);
            commonButtonLayout.addView(bodyLayout, params);
        }
        // The image form of the label takes precedence over the text form.
        if (gameIVBgResId != -2 && gameIVHeight != null && gameIVWidth != null) {
            userNameIV.setBackgroundResource(gameIVBgResId);
            int height = getWidgetHeight(gameIVHeight[index]);
            int width = getWidgetWidth(height, gameIVWidth);
            LayoutParams params = new LayoutParams(width, height);
            params.setMargins(marginSize, 0, marginSize, 0);
            params.gravity = Gravity.CENTER_VERTICAL;
            bodyLayout.addView(userNameIV, params);
        } else if (gameIVTextResId != -2) {
            // setText(int) resolves the string resource id.
            userNameIV.setText(gameIVTextResId);
            userNameIV.getPaint().setFakeBoldText(true);
            userNameIV.setTextColor(getResources().getColor(
                    EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_bg")));
            userNameIV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // The tablet size is set after the 20sp phone default, so it overrides it.
            if (!isPhone) {//平板分辨率
                userNameIV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(marginSize, 0, marginSize, 0);
            params.gravity = Gravity.CENTER_VERTICAL;
            bodyLayout.addView(userNameIV, params);
        }

        // Weight 1 lets the value take the space left between the label and the change-account
        // image, which pushes the image to the row's right end.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        params.gravity = Gravity.CENTER;
        // Sample text shown until a caller sets the real value through getUserNameValueTV.
        userNameValue.setText("1234567");

        userNameValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        if (!isPhone) {//平板分辨率
            userNameValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        }
        bodyLayout.addView(userNameValue, params);

        // Added last, so it is the rightmost child; it has only a right margin.
        if (changeAccountIVBgResId != -2 && changeAccountIVHeight != null && changeAccountIVWidth != null) {
            changeAccount.setBackgroundResource(changeAccountIVBgResId);
            int height = getWidgetHeight(changeAccountIVHeight[index]);
            int width = getWidgetWidth(height, changeAccountIVWidth);
            LayoutParams params1 = new LayoutParams(width, height);
            params1.setMargins(0, 0, marginSize, 0);
            params1.gravity = Gravity.CENTER_VERTICAL;
            bodyLayout.addView(changeAccount, params1);
        }
    }

    public TextView getUserNameValueTV() {
        return userNameValue;
    }

    public TextView getRoleValueTV() {
        return roleValue;
    }

    /**
     * The change-account image is in the layout only when its background, width and height were
     * all given.
     */
    public ImageView getChangeAccountIV() {
        return changeAccount;
    }
}
