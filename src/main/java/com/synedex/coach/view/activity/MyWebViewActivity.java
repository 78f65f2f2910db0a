/*
 * Shows a web page in a WebView. The address comes from the intent extra under Const.WEBVIEW_URL
 * through getUrl, which a subclass can override, and the optional extra "viewTitle" sets the
 * toolbar title. The Back key steps back through the page history before it leaves the screen.
 */
package com.synedex.coach.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.synedex.coach.R;
import com.synedex.coach.global.Const;
import com.synedex.coach.view.widget.GuaguaToolBar;

import butterknife.BindView;

/**
 * 网页：打开 "webviewurl"，标题为 "viewTitle"
 */
@Route(path = Const.ACTIVITY_MY_WEBVIEW)
public class MyWebViewActivity extends BaseActivity {

    @BindView(R.id.my_webView)
    WebView myWebView;
    @BindView(R.id.tool_car_my_webview)
    GuaguaToolBar toolCarMyWebview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolCarMyWebview.finish(this);
        // JavaScript is enabled for every page this view loads, including pages reached by
        // following links.
        myWebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page rather than in a browser.
        myWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("viewTitle");
        // Without a title extra, the toolbar keeps whatever title it already has.
        if (title != null) {
            toolCarMyWebview.setTitle(title);
        }
        myWebView.loadUrl(getUrl());
    }

    /** The page to open. */
    protected String getUrl() {
        return getIntent().getStringExtra(Const.WEBVIEW_URL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to the previous page while there is one; only on the first page does the
        // default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && myWebView.canGoBack()) {
            myWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
