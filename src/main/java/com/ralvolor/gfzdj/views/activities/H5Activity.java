/*
 * Shows a web page in a WebView, with the title and URL passed as intent extras by
 * startH5Activity. initView sets up the app bar and the WebView settings, and initData loads the
 * URL. A WebViewClient records each page URL as it starts and shows or hides the loading dialog.
 * The JsBridge object lets page script close the screen or read the stored token, and back presses
 * step through web history before finishing.
 */
package com.ralvolor.gfzdj.views.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.zdjczb.R;

public class H5Activity extends BaseActivity {
    @BindView(R.id.appBar)
    AppBarLayout mAppBar;
    @BindView(R.id.webView)
    WebView mWebView;
    private String mUrl;
    /**
     * Last URL reported by onPageStarted; it is volatile because JsBridge methods run on a WebView
     * background thread, not on the UI thread that writes it.
     */
    private volatile String mPageUrl;

    @Override
    public int bindLayoutID() {
        return R.layout.activity_h5;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String titleIntent = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        // An empty or missing title hides the app bar instead of showing it without text.
        if (TextUtils.isEmpty(titleIntent)) {
            mAppBar.setVisibility(View.GONE);
        } else {
            mAppBar.setVisibility(View.VISIBLE);
            mTitle.setText(titleIntent);
        }
        //初始化webView
        initWebSettings();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mWebView.loadUrl(mUrl);
    }

    //跳转到H5界面
    public static void startH5Activity(Context context, String title, String url) {
        Intent go = new Intent(context, H5Activity.class);
        go.putExtra("title", title);
        go.putExtra("url", url);
        context.startActivity(go);
    }

    //设置webSetting
    private void initWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//是否可以缩放，默认true
        webSettings.setBuiltInZoomControls(true);//启用内置缩放
        webSettings.setDisplayZoomControls(false);//隐藏缩放按钮
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列布局
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setSupportMultipleWindows(true);//多窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//js自开窗口
        webSettings.setDomStorageEnabled(true);//开启存储
        webSettings.setTextZoom(100);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Saved before the dialog shows, so getToken judges the host of the page that is
                // now loading.
                mPageUrl = url;
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }
        });
        // Page script reaches the JsBridge methods under the name jsBridge.
        mWebView.addJavascriptInterface(new JsBridge(), "jsBridge");
    }

    //设置交互接口
    public class JsBridge{
        //返回上一页
        @JavascriptInterface
        public void rebackLastPage(){
            // Bridge calls arrive off the UI thread, so finishing is posted to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public String getToken() {
            // Gives out the token only when the page now loading has the same host as the URL the
            // screen was opened with, compared case-insensitively; a missing URL or host on either
            // side yields an empty string.
            String host = mUrl == null ? null : Uri.parse(mUrl).getHost();
            String page = mPageUrl;
            if (host == null || page == null || !host.equalsIgnoreCase(Uri.parse(page).getHost())) {
                return "";
            }
            return SPUtils.getInstance().getString("token");
        }
    }

    @Override
    public void initListener() {
        mToolbar.setNavigationOnClickListener(v -> {
            // The navigation icon steps back one page in the web history and finishes only when
            // there is no history left.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else finish();
        });
    }

    @Override
    public void onWidgetClick(View v) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history; otherwise the base class handles
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
