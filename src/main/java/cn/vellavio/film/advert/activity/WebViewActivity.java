/*
 * Displays the page named by the intent's url extra in a WebView with JavaScript and mixed content
 * enabled. The user can step back through history, close the screen, or reopen the current page in
 * an external browser. Closing reports onWebPageClose through the static AdvertManager callback.
 * The base class runs initBinding, bindListeners and initData first, so the binding and url exist
 * before onCreate sets the content view and loads the page.
 */
package cn.vellavio.film.advert.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import cn.vellavio.film.advert.base.BaseActivity;

import vellavio.advert.AdvertManager;
import databinding.WebViewBinding;
import log.AdvertLog;

/**
 * 这是一个Web页面展示页面
 */
public class WebViewActivity extends BaseActivity {
    public WebViewBinding binding;

    public String url;

    @Override
    public void finish() {
        // The callback is cleared after use, so the close event is reported once per registration.
        super.finish();
        overridePendingTransition(0, 0);
        if (AdvertManager.callback != null) {
            AdvertManager.callback.onWebPageClose();
            AdvertManager.callback = null;
        }
    }

    @Override
    public void initBinding() {
        binding = WebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        url = "https://film.example";
        // The intent extra replaces the default above; if the extra is absent, the field becomes
        // null.
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void bindListeners() {
        binding.browserButton.setOnClickListener(this::onOpenInBrowser);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onBackPressed() {
        // The back key and the back button follow the same rule: step back in page history while
        // possible, and leave only when no history is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar(false);
        setContentView(binding.getRoot());
        initWebView();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed here and must not be used after this point.
        binding.webView.destroy();
        super.onDestroy();

    }

    private void onOpenInBrowser(View view) {
        // 拿到url
        Uri uri = Uri.parse(binding.webView.getUrl());
        // 利用Intent打开浏览器
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        AdvertLog.log("onReceivedHttpError  start");
        binding.webView.loadUrl(url);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);// 开启js
        settings.setPluginState(WebSettings.PluginState.ON);// 开启对插件的支持
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }// 设置允许https和http混合使用
        // Load errors are only logged; the default WebViewClient handling still runs through the
        // super call.
        binding.webView.setWebViewClient(new WebViewClient() {
            @SuppressLint("NewApi")
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError e) {
                super.onReceivedError(view, request, e);
                AdvertLog.log("onReceivedError " + view.getUrl());
            }
        });
    }

}
