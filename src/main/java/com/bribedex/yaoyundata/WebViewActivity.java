/*
 * Shows a web page with a title bar, using the "title" and "url" extras from the launching bundle
 * as header text and page address. The WebView's user agent gets CommonConstant.APP_FX added at
 * the end. JavaScript and DOM storage are on, caching is off, and links the user follows load
 * inside the same view. Back first steps through the WebView history and leaves the screen only
 * when there is none; the back arrow always leaves.
 */
package com.bribedex.yaoyundata;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribedex.yaoyundata.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.veldatec.creditmaster.retrofit.constant.CommonConstant;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.webView)
    WebView webView;


    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarView(statusBar)
                .statusBarDarkFont(true)
                .init();

        // Without extras nothing is configured or loaded, leaving an empty page under a blank
        // title bar.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tvTopTitle.setText(bundle.getString("title"));
            // Settings are applied before loadUrl, so the first request already carries the
            // extended user agent and the no-cache mode.
            initWebView();
            webView.loadUrl(bundle.getString("url"));
        }
    }

    private void initWebView() {

        // The suffix is appended to the default string, so pages still see the platform user agent
        // followed by APP_FX.
        String ua = webView.getSettings().getUserAgentString() + CommonConstant.APP_FX;
        webView.getSettings().setUserAgentString(ua);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21 (LOLLIPOP), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing the link to another app.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
    }

    @OnClick({R.id.rl_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed only while history exists; otherwise it falls to the default
        // handling, which finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
