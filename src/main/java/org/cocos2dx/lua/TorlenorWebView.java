/*
 * A web view with a thin progress bar drawn inside it: the bar fills as a page loads and hides at
 * 100 percent. onScrollChanged moves the bar to the scroll offset so it stays at the visible top.
 * init stores the size used by close, setWebLayoutParams places and sizes the view and bar, and
 * close collapses the view and loads a blank page.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

@SuppressLint("SetJavaScriptEnabled")
public class TorlenorWebView extends WebView {
    private int width = 0;
    private int height = 0;
    private ProgressBar progressbar;

    public TorlenorWebView(Context context) {
        super(context);

        progressbar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        // A 5-pixel-high bar spanning the width. WebView is an AbsoluteLayout, so addView converts
        // these params, which is what lets later code cast them to AbsoluteLayout.LayoutParams.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
        this.addView(progressbar, lp);

        getSettings().setJavaScriptEnabled(true);
    }

    public void init(Activity act, int w, int h) {
        width = w;
        height = h;

        this.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // Makes the bar visible again when a new load reports progress after an earlier
                // one hid it.
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressbar.setVisibility(GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    //接受该组件的滚动事件
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        // Moves the bar to the scroll offset, so it stays pinned to the visible top-left corner.
        lp.x = l;//设置当前滚动的位置
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setWebLayoutParams(int load, int l, int t, int r, int b, int w, int h) {
        // The link-handling client is installed only when load is 1; any other value leaves the
        // current client unchanged.
        if (load == 1) {
            setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }
            });
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h, Gravity.CENTER_HORIZONTAL);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // These margins and this size are separate from the w and h stored by init, which close
        // still uses.
        params.setMargins(l, t, r, b);
        setLayoutParams(params);

        AbsoluteLayout.LayoutParams lpPro = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        // Keeps the progress bar as wide as the view.
        lpPro.width = w;
        progressbar.setLayoutParams(lpPro);
    }

    public void close() {
        // Acts only while visible; close changes the size and page but never the visibility.
        if (this != null && this.getVisibility() == VISIBLE) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0, Gravity.CENTER_HORIZONTAL);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.setMargins(0, 0, width, height);
            setLayoutParams(params);

            this.loadUrl("about:blank");
        }
    }
}
