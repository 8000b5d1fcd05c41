/*
 * Shows a login page in a fixed-size web view and turns a redirect to a URL containing the
 * "gundam:" marker into a JSON login result for the caller. init must run before open, because
 * open uses the activity and size stored there and relies on the clients init installs. open shows
 * a progress dialog; the page-finished and error handlers, and close, dismiss it. When the marker
 * URL starts loading, its key=value pairs are parsed into JSON, the view collapses through close,
 * and the callback receives the JSON string.
 */
package org.cocos2dx.lua;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class TorlenorWebLogin extends WebView {
    /**
     * Null until open first runs, so every dismiss checks both null and isShowing.
     */
    private ProgressDialog progressBar = null;
    private Activity activity = null;
    /**
     * Set by init; open uses width and height as the view size, and close uses them as the right
     * and bottom margins.
     */
    private int width = 0;
    private int height = 0;
    private LoginCallBack loginCallBack;

    public TorlenorWebLogin(Context context) {
        super(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(Activity act, int w, int h, final LoginCallBack callBack) {
        activity = act;
        width = w;
        height = h;
        loginCallBack = callBack;

        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // 　WebViewClient主要帮助WebView处理各种通知、请求事件
        this.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e("XXX", "XXXERROR" + error.toString());
                // Cancelling stops the load on any certificate error, so the page simply fails
                // after the log line.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("XXX", "XXXERROR" + description);
                // The dialog may not exist yet, or onPageFinished may already have dismissed it.
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(final WebView view, String url) {
                // 页面加载完成
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 页面开始加载
                if (url.contains("gundam:")) {
                    JSONObject objData = new JSONObject();
                    try {
                        // Empty defaults mean uid and token always appear in the result; a
                        // matching pair later in the URL overwrites them.
                        objData.put("uid", "");
                        objData.put("token", "");
                        // Reads from just past the first marker to the end, e.g.
                        // "...gundam:ret=0&uid=7" gives "ret=0&uid=7".
                        int w = url.indexOf("gundam:") + "gundam:".length();
                        int e = url.length();
                        String startArgs = url.substring(w, e);

                        String[] data = startArgs.split("&");
                        for (int i = 0; i < data.length; i++) {
                            String[] item = data[i].split("=");
                            // Pieces without "=" are skipped. For "a=b=c" only "b" is stored under
                            // "a", because split yields three parts.
                            if (item.length >= 2) {
                                objData.put(item[0], item[1]);
                                // "ret=0" gives state "success"; any other ret value, such as
                                // "ret=1", gives "failed". With no ret pair there is no state key.
                                if (item[0].equalsIgnoreCase("ret")) {
                                    if (item[1].equalsIgnoreCase("0")) {
                                        objData.put("state", "success");
                                    } else {
                                        objData.put("state", "failed");
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs even if parsing threw, so the callback still gets whatever keys were
                    // stored before the exception.
                    close();
                    loginCallBack.onLogin(objData.toString());
                }
                super.onPageStarted(view, url, favicon);
            }

        });

        // 　WebChromeClient主要帮助WebView处理JavaScript的对话框、网站图标、网站标题等
        this.setWebChromeClient(new WebChromeClient() {
            // 创建新窗口时调用
            @Override
            public boolean onCreateWindow(WebView view, boolean arg1, boolean arg2, Message arg3) {
                // Builds a popup view and hands it to the engine through the message's
                // WebViewTransport; false is returned when the message carries no transport.
                Boolean result = Boolean.FALSE;
                final WebView webView = new WebView(activity);

                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setSupportMultipleWindows(true);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        Log.e("XXX", "XXXERROR" + error.toString());
                        handler.cancel();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Links inside the popup load in the popup itself, not in this login view.
                        webView.loadUrl(url);
                        return true;
                    }
                });

                if (arg3 != null && arg3.obj != null) {
                    ((WebViewTransport) arg3.obj).setWebView(webView);
                    arg3.sendToTarget();
                    result = Boolean.TRUE;
                }

                return result;
            }

            // 　关闭创建的窗口
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }
        });
    }

    public void open(String url, int deviceId) {
        // Anchored top-left at the size given to init; the next line replaces the gravity passed
        // here.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.setMargins(0, 0, 0, 0);
        setLayoutParams(params);

        Random random = new Random();
        int randNum = random.nextInt(100000) + 1;

        progressBar = ProgressDialog.show(activity, "", "Loading...");
        this.loadUrl(url + "?deviceid=" + deviceId + "&random=" + randNum);

        setVisibility(VISIBLE);
    }

    public void close() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }

        // Collapses the view to 0x0 and blanks the page instead of removing it or changing its
        // visibility.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0, Gravity.CENTER_HORIZONTAL);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.setMargins(0, 0, width, height);
        setLayoutParams(params);

        this.loadUrl("about:blank");
    }

    public interface LoginCallBack {
        void onLogin(String loginResult);
    }
}
