/*
 * Builds an app-manager body panel: a vertical layout holding one coloured inner panel, which
 * stacks an ExpandableListView, a plain ListView and a blank View, each at full width and height.
 * The attribute set is never read, so both constructors produce the same layout. The getters hand
 * out the three child views for callers to populate.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talnora.core.tools.EfunResourceUtil;

public class BaseAppManagerContentView extends BaseLinearLayout {

    private ExpandableListView mExpandableListView;
    private ListView mListView;
    private View emptyView;

    public BaseAppManagerContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseAppManagerContentView(Context context) {
        super(context);
        // Passing null is harmless because init never reads attrs.
        init(null);
    }

    @SuppressLint("Recycle")
    private void init(AttributeSet attrs) {
        // 设置线性布局垂直方向
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout commonButtonLayout = new LinearLayout(mContext);

        mExpandableListView = new ExpandableListView(mContext);
         mListView = new ListView(mContext);
        emptyView = new View(mContext);

        // Distinct fixed ids let each child be found with findViewById on this view.
        mExpandableListView.setId(20001);
        mListView.setId(20002);
        emptyView.setId(20003);

        int background = -2;
        int layoutHeights = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        int layoutWidths = android.view.ViewGroup.LayoutParams.MATCH_PARENT;

        LayoutParams prams = new LayoutParams(layoutWidths, layoutHeights);
        // The background colour resource is looked up by name through EfunResourceUtil and applied
        // to the inner panel, not to this view.
        background = EfunResourceUtil.findColorIdByName(mContext, "efun_platform_en_multi_account_app_manager_body_bg_color");

        commonButtonLayout.setBackgroundResource(background);
        // Half-margin on the left, right and bottom, with none on top, so the panel sits flush
        // against whatever lies above it.
        prams.setMargins(marginSize / 2, 0, marginSize / 2, marginSize / 2);
        commonButtonLayout.setOrientation(LinearLayout.VERTICAL);
        addView(commonButtonLayout, prams);

        mExpandableListView.setBackgroundColor(Color.WHITE);
        LayoutParams prams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        prams1.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        prams1.gravity = Gravity.CENTER_HORIZONTAL;
        commonButtonLayout.addView(mExpandableListView, prams1);
        
         mListView.setBackgroundColor(Color.WHITE);
         LayoutParams prams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
         prams2.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize /2);
         prams2.gravity = Gravity.CENTER_HORIZONTAL;
          // A null divider removes the separator line between ListView rows.
          mListView.setDivider(null);
         commonButtonLayout.addView(mListView, prams2);
        
        LayoutParams prams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
         commonButtonLayout.addView(emptyView, prams3);
    }

    public ExpandableListView getExpandableListView() {
        return this.mExpandableListView;
    }
    
    public ListView getListView() {
        return this.mListView;
    }
    
    /**
     * Returns the blank View added last to the panel, not a list.
     */
    public View getView(){
    	return this.emptyView;
    }
}
