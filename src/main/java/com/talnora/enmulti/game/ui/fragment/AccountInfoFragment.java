/*
 * Shows the logged-in player's account page: the name, a member-experience bar, a gold bar, a web
 * page of member tips, and a button to switch accounts. onCreateView binds the views and then
 * calls initDatas. initDatas either replays the JSON cached under DATA_ACCOUNT_INFO when its uid
 * matches the current login, or sends a player-info request whose result comes back through the
 * inherited StatusObserver into requstFromService. requstFromService is where the name and bars
 * are filled, and reqType -1 selects the cache path. The switch-account dialog wipes the stored
 * login, the game parameters and both cached pages before handing control to the host's toggle.
 */
package com.talnora.enmulti.game.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.enmulti.game.EfunPlatformMainActivity;
import com.talnora.enmulti.game.http.IPlatController;
import com.talnora.enmulti.game.http.request.Request;
import com.talnora.enmulti.game.http.request.bean.ReqPlayerInfoBean;
import com.talnora.enmulti.game.http.response.bean.RespPlayerInfoBean;
import com.talnora.enmulti.game.interfaces.IPlatOnTouchListener;
import com.talnora.enmulti.game.interfaces.OnActionAfterLogin;
import com.talnora.enmulti.game.ui.widget.CustomLoadingView;
import com.talnora.enmulti.game.ui.widget.base.BaseAccountInfoLevelBasicView;
import com.talnora.enmulti.game.ui.widget.base.BaseAccountInfoPlayerInfo;
import com.talnora.enmulti.game.ui.widget.base.BaseAccountInfoWebView;
import com.talnora.enmulti.game.ui.widget.base.BaseTitleView;
import com.talnora.enmulti.game.utils.DrawRoundRectViewUtil;
import com.talnora.enmulti.game.utils.EfunPlayAreasChoiceUtils;
import com.talnora.enmulti.game.utils.GameToPlatformParamsSaveUtil;
import com.talnora.enmulti.game.utils.LoginInfoSaveUtil;

import java.util.Locale;

/**
 * @Description:(帳號資訊)
 */
public class AccountInfoFragment extends BaseFragment {

    /**
     * Created only on the network path of initDatas; requstFromService reads its response for any
     * reqType other than -1.
     */
    private IPlatController controller;
    private CustomLoadingView mLoadingView;
    /**
     * Uid of the current login, read in initDatas and compared with the cached bean's uid to
     * choose between cache and network.
     */
    private String muid = "";
    /**
     * Area-specific base URL; initDatas appends the member-tips path and query string to it.
     */
    private String webViewUrl;
    private TextView userNameValueTV;
    private ImageView changeAccountIV;
    private String playerArea;
    /**
     * Raw player-info JSON from platform.db; empty means no cache, and the account switch resets
     * it to empty before saving it back.
     */
    private String localData = "";
    private DrawRoundRectViewUtil memberLevelValue;
    private DrawRoundRectViewUtil medalLevelValue;
    private DrawRoundRectViewUtil vipLevelValue;
    /**
     * Response bean shared by initDatas and requstFromService; initDatas must create it before
     * requstFromService(-1) runs, because the cache branch parses into the existing object instead
     * of replacing it.
     */
    private RespPlayerInfoBean bean = null;
    private BaseAccountInfoWebView webView;

    private BaseAccountInfoPlayerInfo playerInfo;

    private BaseAccountInfoLevelBasicView memberView;
    private BaseAccountInfoLevelBasicView medalView;
    private BaseAccountInfoLevelBasicView vipView;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater
                .inflate(EfunResourceUtil.findLayoutIdByName(mContext, "efun_platform_en_multi_account_info"), container,
                        false);

        rootView.setOnTouchListener(new IPlatOnTouchListener());

        mLoadingView = (CustomLoadingView) rootView.findViewById(EfunResourceUtil.findViewIdByName(mContext, "loadingView"));
        mBaseTitleView = (BaseTitleView) rootView.findViewById(EfunResourceUtil.findViewIdByName(mContext, "title"));
        mTitleLeftView = mBaseTitleView.getLeftView();
        mTitleRightView = mBaseTitleView.getRightView();
        webView = (BaseAccountInfoWebView) rootView.findViewById(EfunResourceUtil.findViewIdByName(mContext, "account_info_webview"));
        playerInfo = (BaseAccountInfoPlayerInfo) rootView.findViewById(EfunResourceUtil.findViewIdByName(mContext, "account_info_player_info"));
        userNameValueTV = playerInfo.getUserNameValueTV();
        changeAccountIV = playerInfo.getChangeAccountIV();

        memberView = (BaseAccountInfoLevelBasicView) rootView.findViewById(EfunResourceUtil.findViewIdByName(mContext, "account_info_memberLevel"));
        medalView = (BaseAccountInfoLevelBasicView) rootView.findViewById(EfunResourceUtil.findViewIdByName(mContext, "account_info_medalLevel"));
        vipView = (BaseAccountInfoLevelBasicView) rootView.findViewById(EfunResourceUtil.findViewIdByName(mContext, "account_info_vipLevel"));
        // The VIP row stays hidden; requstFromService fills only the member and gold bars.
        vipView.setVisibility(View.GONE);
        memberLevelValue = memberView.getExperienceBarTV();
        medalLevelValue = medalView.getExperienceBarTV();
        vipLevelValue = vipView.getExperienceBarTV();

        // When getTortStatue() returns true, the member icon background is replaced with an
        // alternate drawable.
        if (EfunPlatformMainActivity.getTortStatue()) {
            memberView.getIconIV().setBackgroundDrawable(
                    mContext.getResources().getDrawable(EfunResourceUtil.findDrawableIdByName(mContext,
                            "efun_platform_en_multi_account_info_member_untort")));
        }

        if (mTitleLeftView != null) {
            mTitleLeftView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnToggleListener.toggle();
                }
            });
        }

        changeAccountIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog();

            }
        });

        // Runs last because initDatas needs rootView, webView and the level views bound above, and
        // may call requstFromService at once to fill them from the cache.
        initDatas();

        return rootView;
    }

    //切换帐号的确认dialog

    protected void dialog() {

        // Confirmation for switching account; it is not cancelable, so only its two buttons close
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(EfunResourceUtil.findStringByName(mContext,
                "efun_platform_en_multi_change_account_dialog_message"));
        builder.setCancelable(false);
        builder.setPositiveButton(EfunResourceUtil.findStringByName(mContext,
                "efun_platform_en_multi_choice_area_alert_button_ok"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The uid and name are cleared first, so the log lines below print the
                        // emptied values and a later initDatas cannot match the old cached uid.
                        LoginInfoSaveUtil.getInstanse().setUid("");
                        LoginInfoSaveUtil.getInstanse().setUserName("");
                        EfunLogUtil.logI("efun", "uid ---->  " + LoginInfoSaveUtil.getInstanse().getUid());
                        EfunLogUtil.logI("efun", "uName  ---->  " + LoginInfoSaveUtil.getInstanse().getUserName());
                        EfunLogUtil.logI("efun", mOnToggleListener.hasLogin() + "");
                        EfunPlatformMainActivity.setHasLogin(false);
                        // Each game-side value saved for the old role is reset so it is not
                        // carried into the next account's requests.
                        GameToPlatformParamsSaveUtil.getInstanse().setCreditId("");
                        GameToPlatformParamsSaveUtil.getInstanse().setEfunLevel("");
                        GameToPlatformParamsSaveUtil.getInstanse().setEfunRole("");
                        GameToPlatformParamsSaveUtil.getInstanse().setOrderNumber(true);
                        GameToPlatformParamsSaveUtil.getInstanse().setRemark("");
                        GameToPlatformParamsSaveUtil.getInstanse().setRoleId("");
                        GameToPlatformParamsSaveUtil.getInstanse().setServerCode("");
                        // Both the home and account-info caches are overwritten with an empty
                        // string, so the next visit to either page fetches again instead of
                        // showing the old player's data.
                        localData = "";
                        EfunDatabase.saveSimpleInfo(mContext, "platform.db",
                                "DATA_HOME", localData);
                        EfunDatabase.saveSimpleInfo(mContext, "platform.db",
                                "DATA_ACCOUNT_INFO", localData);
                        // Hands control back to the host's login flow; the callback stores the uid
                        // of whichever account logs in next.
                        mOnToggleListener.toggle(2, -2, new OnActionAfterLogin() {

                            @Override
                            public void onAction(String uid) {
                                LoginInfoSaveUtil.getInstanse().setUid(uid);
                            }
                        });
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton(
                EfunResourceUtil
                        .findStringByName(mContext, "efun_platform_en_multi_choice_area_alert_button_cancel"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Called directly with -1 from initDatas, or by StatusObserver with the Response status after
     * the player-info request finishes.
     */
    @Override
    public void requstFromService(int reqType) {

        // -1: 使用本地缓存资料
        if (reqType == -1) {
            // Cache path: fills the existing bean from localData and saves nothing back.
            bean.parseJsonString2Bean(localData);
        } else {
            bean = (RespPlayerInfoBean) controller.getResponse().getBaseResponseBean();

            // On the timeout or error code a toast is shown and the method returns before the save
            // and the UI update, so the cached JSON and the values on screen stay as they were.
            if (bean.getEfunCode().equals("TIMEOUNT")) {
                toast("en_multi_toast_timeout");
                return;
            } else if (bean.getEfunCode().equals("ERROR")) {
                toast("en_multi_toast_error");
                return;
            }
            // Saving the raw response lets the next initDatas with the same uid skip the request.
            EfunDatabase.saveSimpleInfo(mContext, "platform.db", "DATA_ACCOUNT_INFO",
                    bean.getResponseJson2String());
        }

        //更新UI

        String userName = bean.getAccountName();

        // A literal "null" string or an empty name from the server falls back to the user name
        // stored at login.
        if (userName.equals("null") || TextUtils.isEmpty(userName)) {
            userName = LoginInfoSaveUtil.getInstanse().getUserName();

        }

        userNameValueTV.setText(userName);


        // The fill is the experience ratio times the bar's full width; for example, current 30 and
        // levelup 120 give 0.25 of getEwidth(). Both values go through Float.parseFloat, so a
        // non-numeric string throws NumberFormatException, while a levelup of 0 gives an infinite
        // or NaN width rather than an exception.
        float width = (Float.parseFloat(bean.getCurrentExp()) / Float.parseFloat(bean.getLevelupExp()))
                * memberView.getEwidth();
        memberLevelValue.setCurrentWidth(width);
        // Requests a redraw so the new width is shown.
        memberLevelValue.invalidate();
        memberLevelValue.setText(bean.getCurrentExp() + "/"
                + bean.getLevelupExp() + " LV " + bean.getMemberLevel());

        // The gold value is scaled against 1000; for example, 250 fills 0.25 of the width, and
        // values above 1000 give a width larger than the bar.
        width = (Float.parseFloat(bean.getGoldValue()) / 1000) * medalView.getEwidth();
        medalLevelValue.setCurrentWidth(width);
        medalLevelValue.invalidate();
        medalLevelValue.setText(bean.getGoldValue());
    }

    @Override
    public void initDatas() {

        // The stored area key selects the web base URL here and, on the network path, the platform
        // and game code.
        playerArea = EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA",
                "AREA");
        webViewUrl = EfunPlayAreasChoiceUtils.getWebViewUrl(mContext, playerArea);

        muid = LoginInfoSaveUtil.getInstanse().getUid();
        localData = EfunDatabase.getSimpleString(mContext, "platform.db",
                "DATA_ACCOUNT_INFO");

        bean = new RespPlayerInfoBean();

        // Only a non-empty cache is parsed; with no cache the second half of the test below is
        // false, so the request path is taken whatever the uid.
        if (!TextUtils.isEmpty(localData)) {
            bean.parseJsonString2Bean(localData);
        }


        if (muid.equals(bean.getUid()) && !TextUtils.isEmpty(localData)) {
            //对比Uid缓存没有更改则使用本地缓存资料
            requstFromService(-1);
        } else {
            //与服务器交互,获取资料
            mLoadingView = (CustomLoadingView) rootView.findViewById(EfunResourceUtil.findViewIdByName(mContext,
                    "loadingView"));
            // The local playerArea and bean shadow the fields of the same names, so the response
            // field bean is not touched here.
            String playerArea = EfunDatabase.getSimpleString(mContext, "DATA_PLAYER_AREA",
                    "AREA");
            String platform = EfunPlayAreasChoiceUtils.getPlatform(mContext, playerArea);

            ReqPlayerInfoBean bean = new ReqPlayerInfoBean(muid, platform);
            // With no server code stored, the game code comes from index 1 of the area's
            // platform-code-or-language array; otherwise the game code saved from the game is
            // sent.
            if (EfunStringUtil.isEmpty(GameToPlatformParamsSaveUtil.getInstanse().getServerCode())) {
                String strArray[] = EfunPlayAreasChoiceUtils.getPlatformCodeOrLanguage(mContext, playerArea);
                bean.setGameCode(strArray[1]);
            } else {
                bean.setGameCode(GameToPlatformParamsSaveUtil.getInstanse().getGameCode());

            }
            Request mRequest = new Request(mContext);
            mRequest.setRequestType(4);
            mRequest.setRequestBean(bean);
            // The controller reports through mObserver, which passes the response status into
            // requstFromService.
            controller = new IPlatController(mRequest, mObserver);
            controller.execute(mLoadingView);

        }

        // Builds the language tag for the tips page: zh_CN becomes zh_CH and other Chinese locales
        // become zh_HK; en, vi, th and ja get a fixed country, so en_GB becomes en_US; any other
        // language keeps its own country, as with fr_FR.
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (language.equals("zh")) {
            // 繁体中文"zh_HK"，简体中文"zh_CH"，英文"en_US"，越南语"vi_VN"，泰语"th_TH"，日文"ja_JP"
            if (country.equals("CN")) {
                language = language + "_CH";
            } else {
                language = language + "_HK";
            }
        } else if (language.equals("en")) {
            language = language + "_US";
        } else if (language.equals("vi")) {
            language = language + "_VN";
        } else if (language.equals("th")) {
            language = language + "_TH";
        } else if (language.equals("ja")) {
            language = language + "_JP";
        } else {
            language = language + "_" + country;
        }

        String memberUrl = webViewUrl + EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_float_member_tips");
        String r_size = EfunResourceUtil.findStringByName(mContext, "efun_platform_en_multi_float_member_tips_size");
        // The final form is base URL, then tips path, then ?size=<size resource>&language=<tag>.
        memberUrl = memberUrl + "?size=" + r_size + "&language=" + language;

        EfunLogUtil.logI("efun", "memberUrl:" + memberUrl);
        Log.i("efun", "memberUrl:" + memberUrl);

        // The tips page loads on every initDatas, whether the player data came from the cache or
        // the network.
        webView.loadUrl(memberUrl);

    }

    /**
     * Only logs; player data is refreshed when the view is created, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        EfunLogUtil.logI("efun", "AccountInfoFragment--->onResume()");

    }

}
