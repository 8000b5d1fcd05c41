/*
 * Shows the gashapon event page in a web view. onCreateView resolves the player's stored area to a
 * platform and a base URL. initDatas then appends the event path and a query of uid, encoded user
 * name, fromType=app and phone language, or loads a fixed placeholder page when no uid is stored.
 * The title's left control toggles back through the host, and the right one records an analytics
 * event and closes the activity.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.ads.call.EfunGoogleAnalytics;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.ui.widget.base.BaseWebView;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.GetSystemConfigUtil;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

/**
 * @Description:(扭蛋活动)
 */
public class GashaponFragment extends BaseFragment {

    private BaseWebView mWebView;
    private String baseUrl;
    private String urltemp;
    private String platform;
    private String mUid = null;
    private String mUserName = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_gashapon"), container, false);
        mBaseTitleView = (BaseTitleView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "title"));
        mTitleLeftView = mBaseTitleView.getLeftView();
        mTitleRightView = mBaseTitleView.getRightView();
        mWebView = (BaseWebView) v.findViewById(EfunResourceUtil.findViewIdByName(mContext, "webview"));

        if (mTitleLeftView != null) {
            mTitleLeftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnToggleListener.toggle();
                }
            });
        }

        if (mTitleRightView != null) {
            mTitleRightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EfunGoogleAnalytics.trackEvent("Button", "Clicked", "回到遊戲");
                    // Ends the host activity after the event is recorded.
                    getActivity().finish();
                }
            });
        }

        String playerArea = EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA",
                "AREA");
        // These are set before initDatas runs because baseUrl is built from urltemp; if it were
        // unset, the concatenation would start with "null".
        platform = EfunPlayAreasChoiceUtils.getPlatform(mContext, playerArea);
        urltemp = EfunPlayAreasChoiceUtils.getWebViewUrl(mContext, playerArea);

        initDatas();

        return v;

    }

    /**
     * No request is made; the page comes entirely from the web view.
     */
    @Override
    public void requstFromService(int reqType) {

    }

    @Override
    public void initDatas() {
        // The URL is built and loaded only when the layout supplied a web view.
        if (mWebView != null) {
            baseUrl = urltemp + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_url_gashapon");

            mUid = LoginInfoSaveUtil.getInstanse().getUid();
            mUserName = LoginInfoSaveUtil.getInstanse().getUserName();
            //添加uid,userName效验参数
            baseUrl += "?" + "uid" + "=" + mUid + "&" + "userName" + "=" + Uri.encode(mUserName) + "&" + "fromType"
                    + "=app&" + "language" + "=" + GetSystemConfigUtil.getPhoneLanguage(mContext);
            EfunLogUtil.logI("efun", "gashapon===>" + baseUrl);
            Log.d("efun", "gashapon===>" + baseUrl);
            // A null or empty uid means no login, so the placeholder page is loaded instead of the
            // event URL.
            if (!TextUtils.isEmpty(mUid)) {
                mWebView.loadUrl(baseUrl);
            } else { //没有登陆,load到一個空头页
                mWebView.loadUrl("http://www.platform.example");
            }

        }
    }

}
