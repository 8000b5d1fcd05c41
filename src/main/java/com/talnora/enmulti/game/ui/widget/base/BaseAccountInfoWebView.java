/*
 * Builds an information panel as a vertical LinearLayout holding an outer box sized from res-auto
 * attributes. Inside the box is a body box with its own background, and a WebView fills that body
 * box. loadUrl sets JavaScript, viewport and zoom settings and installs a client, then loads the
 * address. The client keeps link navigation inside the view and replaces a failed page with a
 * short text message.
 */
package com.talnora.enmulti.game.ui.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * 资讯界面webView
 **/
public class BaseAccountInfoWebView extends BaseLinearLayout {

    /**
     * Created in init and added to bodyLayout; getWebView exposes it and loadUrl configures it.
     */
    private WebView mWebView;
    private LinearLayout bodyLayout;

    public BaseAccountInfoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseAccountInfoWebView(Context context) {
        super(context);
        init(NO_ATTRIBUTES);
    }

    private void init(AttributeSet attrs) {

        setOrientation(LinearLayout.VERTICAL);
        LinearLayout commonButtonLayout = new LinearLayout(mContext);
        mWebView = new WebView(mContext);
        bodyLayout = new LinearLayout(mContext);
        // Int ids use -2 for "not given"; size strings and arrays use null.
        String[] layoutMargins = null;
        String[] layoutHeight = null;
        String layoutWidth = null;
        int layoutBgResId = -2;
        String[] bodyLayoutHeight = null;
        int bodyLayoutBgResId = -2;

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
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultilayoutBackground", -2);
        if (resId != -2) {
            layoutBgResId = resId;
        }
        // Default when the width or height resource is missing: full width, wrap-content height.
        LayoutParams prams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (layoutHeight != null && layoutWidth != null) {
            if (layoutWidth.equals(MATCH)) {// 填充父容器
                prams = new LayoutParams(LayoutParams.MATCH_PARENT,
                        getWidgetHeight(layoutHeight[index]));
            } else if (layoutWidth.equals(mContext.getResources().getString(
                    EfunResourceUtil.findStringIdByName(mContext,
                            "PLATFORM_EN_MULTI_SCREEN_WIDTH")))) { // 平板屏
                // A width equal to the platform screen-width string takes contentSize2 as its
                // pixel width.
                prams = new LayoutParams(contentSize2, getWidgetHeight(layoutHeight[index]));
            } else {// 其他分辨率
                // Any other width is derived from the computed height by getWidgetWidth.
                int layoutHeights = getWidgetHeight(layoutHeight[index]);
                int layoutWidths = getWidgetWidth(layoutHeights, layoutWidth);
                prams = new LayoutParams(layoutWidths, layoutHeights);
            }
        }
        if (layoutBgResId != -2) {
            commonButtonLayout.setBackgroundResource(layoutBgResId);
        }
        // Each margin string is multiplied by marginSize, and horizontal centring applies only
        // when margins are given.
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

        // 区域中部
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoBodyBgBodyLayoutBackground", -2);
        if (resId != -2) {
            bodyLayoutBgResId = resId;
        }
        resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "enmultiAccountInfoBodyBgBodyLayoutHeight", 0);
        if (resId != 0) {
            bodyLayoutHeight = mContext.getResources().getStringArray(resId);
        }
        // The body box is attached only when its background and height are both present; its width
        // always matches the parent, since no width attribute is read.
        if (bodyLayoutBgResId != -2 && bodyLayoutHeight != null) {
            bodyLayout.setBackgroundResource(bodyLayoutBgResId);
            int height = getWidgetHeight(bodyLayoutHeight[index]);
            int width = LayoutParams.MATCH_PARENT;
            LayoutParams prams1 = new LayoutParams(width, height);
            prams1.setMargins(marginSize, marginSize, marginSize, 0);
            commonButtonLayout.addView(bodyLayout, prams1);
        }
        // A colour resource id is used as the WebView's background.
        mWebView.setBackgroundResource(EfunResourceUtil.findColorIdByName(mContext,
                "efun_platform_en_multi_account_info_instructions_bg"));
        // The WebView fills the whole body box.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bodyLayout.addView(mWebView, param);
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * 加载网页,url 为网页地址
     */
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    public void loadUrl(String url) {
        // Settings are applied on every call, before the load: JavaScript is on, and the wide
        // viewport with overview mode fits the page width to the view, with pinch and built-in
        // zoom allowed.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // Each call installs a fresh client, replacing any set earlier.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loads every clicked link in this same WebView; returning true stops the system
                // from handling the navigation itself.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // On a load error the content is replaced by this plain message, sent as UTF-8
                // HTML.
                view.loadData("Page not find , Please try again later", "text/html",
                        "utf-8");
            }
        });
        // The load happens after the settings and client are in place, so the first page already
        // uses them.
        mWebView.loadUrl(url);
    }

}
