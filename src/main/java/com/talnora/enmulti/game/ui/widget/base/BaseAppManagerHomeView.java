/*
 * Builds the app-manager home screen as a vertical column of full-width text buttons inside a
 * coloured panel. One button is made per entry of a string-array attribute. Every button shares
 * the same background resource and the same height, and that height is taken from a second array
 * at the inherited index. If any of the three attributes is missing, no buttons are built, and
 * getButtons returns null.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

import java.util.HashMap;

public class BaseAppManagerHomeView extends BaseLinearLayout {

    /**
     * Button layouts in attribute order. Both this array and btnMaps stay null unless all three
     * button attributes are present.
     */
    private View[] mButtons;
    /**
     * Maps each button's position to the same layout object stored in mButtons.
     */
    private HashMap<Integer, View> btnMaps;

    public BaseAppManagerHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseAppManagerHomeView(Context context) {
        super(context);
        init(NO_ATTRIBUTES);
    }

    @SuppressLint({"Recycle", "UseSparseArrays"})
    private void init(AttributeSet attrs) {
        // 设置线性布局垂直方向
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout commonButtonLayout = new LinearLayout(mContext);

        // -2 marks an absent background, and null marks an absent height or text array.
        int background = -2, resId = -1,
                btnResId = -2;
        String[] btnHeight = null;
        String[] btnStringIds = null;

        int layoutHeights = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        int layoutWidths = android.view.ViewGroup.LayoutParams.MATCH_PARENT;

        LayoutParams prams = new LayoutParams(layoutWidths, layoutHeights);
        background = EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_account_app_manager_body_bg_color");

        commonButtonLayout.setBackgroundResource(background);
        // Full margins on the left, right and bottom, with none on top.
        prams.setMargins(marginSize, 0, marginSize, marginSize);
        commonButtonLayout.setOrientation(LinearLayout.VERTICAL);
        addView(commonButtonLayout, prams);

        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultidownButtonHeight", 0);
        if (resId != 0) {
            btnHeight = mContext.getResources().getStringArray(resId);
        }

        // The default is -2, so btnResId changes only when the attribute exists.
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultidownButtonBackground", -2);
        if (resId != -2) {
            btnResId = resId;
        }

        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultidownButtonTextStrings", 0);
        if (resId != 0) {
            btnStringIds = mContext.getResources().getStringArray(resId);
        }

        // All three attributes are required. For example, a text array of three strings yields
        // three buttons stacked top to bottom.
        if (btnResId != -2 && btnHeight != null && btnStringIds != null) {
            btnMaps = new HashMap<Integer, View>(btnStringIds.length);
            mButtons = new View[btnStringIds.length];
            for (int i = 0; i < btnStringIds.length; i++) {
                LinearLayout btnLayout = new LinearLayout(mContext);
                btnLayout.setBackgroundResource(btnResId);
                // The height always reads btnHeight[index], never btnHeight[i], so every button
                // gets the same height and the height array only needs an entry at index. Width
                // fills the panel.
                int height = getWidgetHeight(btnHeight[index]), width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                LayoutParams params = new LayoutParams(width, height);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                // Each button gets a top margin of marginSize and no bottom margin, so the gaps
                // between buttons equal marginSize.
                params.setMargins(marginSize, marginSize, marginSize, 0);
                btnLayout.setOrientation(LinearLayout.HORIZONTAL);
                btnLayout.setGravity(Gravity.CENTER);
                commonButtonLayout.addView(btnLayout, params);

                TextView btnTV = new TextView(mContext);
                // The array holds the label strings themselves, so they are set as CharSequence
                // without further resource lookup.
                btnTV.setText(btnStringIds[i]);
                btnTV.getPaint().setFakeBoldText(true);
                btnTV.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_white")));
                // 24sp is the base size, replaced by 28sp when isPhone is false.
                btnTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
                if (!isPhone) {
                    btnTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
                }
                LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params1.gravity = Gravity.CENTER;
                btnLayout.addView(btnTV, params1);

                // The same LinearLayout object goes into both the array and the map under key i.
                mButtons[i] = btnLayout;
                btnMaps.put(i, mButtons[i]);
            }
        }
    }

    /**
     * Returns null when init skipped building buttons, so callers must check for it.
     */
    public View[] getButtons() {
        return this.mButtons;
    }

}
