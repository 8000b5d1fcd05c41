/*
 * Builds the download-manager screen around a home view. Its first button opens the installed-apps
 * activity, and its second inflates a separate list layout and binds that layout's title, content
 * and selection-menu views into fields. A single download-list row is also inflated on its own,
 * and its checkbox, icon, progress bar and text views are kept in fields. The title's back control
 * returns through the toggle listener, and the data hooks required by BaseFragment are empty.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.interfaces.IPlatOnTouchListener;
import com.talnora.enmulti.game.ui.activity.AppManagerInstalledActivity;
import com.talnora.enmulti.game.ui.widget.base.BaseApkManagerListItemView;
import com.talnora.enmulti.game.ui.widget.base.BaseAppManagerContentView;
import com.talnora.enmulti.game.ui.widget.base.BaseAppManagerHomeView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;

/**
 * @Description:(下载管理)
 */
public class AppManagerFragment extends BaseFragment {


    private CheckBox checkBox;
    private ImageView downLoadIV;
    private TextView apkTitleTV;
    private TextView apkStateTV;
    private TextView apkSizeTV;
    private TextView apkTimeTV;
    private ProgressBar progressBar;
    private BaseApkManagerListItemView listItemView;
    /**
     * Buttons from the home view; onCreateView wires indexes 0 and 1, so the home view must supply
     * at least two.
     */
    private View[] btns;
    private BaseAppManagerHomeView homeView;
    private int ListViewLayoutResId;
    /**
     * Row inflated without a parent; the item fields below hold its child views.
     */
    private View mListViewItemView;
    private BaseAppManagerContentView mContentView;
    private ViewGroup mSelectionMenuView;
    private Button mSelectionDeleteButton;
    private Button mSelectionCleanButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater
                .inflate(EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_app_manager"), container,
                        false);

        v.setOnTouchListener(new IPlatOnTouchListener());

        mBaseTitleView = (BaseTitleView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "title"));
        mTitleLeftView = mBaseTitleView.getLeftView();
        if (mTitleLeftView != null) {
            mTitleLeftView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnToggleListener.toggle();
                }
            });
        }
        // 下载中 List ItemView
        int layoutID = EfunResourceUtil
                .findLayoutIdByName(mContext, "efun_platform_en_multi_apk_manager_download_list_item");
        // View.inflate with a null root returns the row unattached, so it is not part of this
        // fragment's view hierarchy.
        mListViewItemView = View.inflate(mContext, layoutID, null);
        listItemView = (BaseApkManagerListItemView) mListViewItemView
                .findViewById(EfunResourceUtil.findViewIdByName(mContext, "apk_manager_list_item_body"));
        checkBox = listItemView.getCheckBox();
        downLoadIV = listItemView.getHeaderIV();
        progressBar = listItemView.getProgressBar();
        apkTitleTV = listItemView.getApkNameTV();
        apkStateTV = listItemView.getApkStateTV();
        apkSizeTV = listItemView.getApkSizeTV();
        apkTimeTV = listItemView.getApkTimeTV();


        int MenuLayoutID = EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_download_ui_menu");


        homeView = (BaseAppManagerHomeView) v.findViewById(EfunResourceUtil
                .findViewIdByName(mContext, "menu_app_manager_homeView"));
        btns = homeView.getButtons();
        // Starts the installed-apps activity from the host context.
        btns[0].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, AppManagerInstalledActivity.class);
                mContext.startActivity(intent);
            }
        });
        btns[1].setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each click inflates a fresh copy of the unsuccessful-downloads layout, so the
                // fields set below point at the latest copy.
                ListViewLayoutResId = EfunResourceUtil.findLayoutIdByName(mContext,
                        "efun_platform_en_multi_app_manager_download_unsuccessful_listview");
                View childView = View.inflate(mContext, ListViewLayoutResId, null);
                // mBaseTitleView and mTitleLeftView are reassigned to the new layout's title,
                // replacing the references to this fragment's own title set earlier in
                // onCreateView.
                mBaseTitleView = (BaseTitleView) childView.findViewById(EfunResourceUtil.findViewIdByName(mContext,
                        "title"));
                mTitleLeftView = mBaseTitleView.getLeftView();
                if (mTitleLeftView != null) {
                    // This title's back control gets a listener whose click does nothing.
                    mTitleLeftView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                        }
                    });
                }


                // The content view and selection menu are taken from the inflated child layout,
                // not from v.
                mContentView = (BaseAppManagerContentView) childView.findViewById(EfunResourceUtil.findViewIdByName(mContext, "contentView"));
                mSelectionMenuView = (ViewGroup) childView.findViewById(EfunResourceUtil.findViewIdByName(mContext, "selection_menu"));

                //子控制
                mSelectionDeleteButton = (Button) childView
                        .findViewById(EfunResourceUtil.findViewIdByName(mContext, "selection_delete"));
                mSelectionCleanButton = (Button) childView
                        .findViewById(EfunResourceUtil.findViewIdByName(mContext, "deselect_all"));

                // Reading these ids requires all three inner views to be non-null; otherwise a
                // NullPointerException is thrown inside the click.
                mContentView.getExpandableListView().getId();
                mContentView.getListView().getId();
                mContentView.getView().getId();
            }
        });
        // initDatas is empty here, so the screen shows only what the layouts define.
        initDatas();
        return v;
    }


    /**
     * No request is made, so StatusObserver updates reaching this fragment have no effect.
     */
    @Override
    public void requstFromService(int reqType) {

    }

    @Override
    public void initDatas() {

    }


}
