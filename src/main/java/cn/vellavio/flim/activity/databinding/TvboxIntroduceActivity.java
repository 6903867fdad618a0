/*
 * Shows a web page in a WebView. Back steps through the page's history before leaving, and the
 * screen slides out on exit. initViews turns off the opening transition, loads the page, then
 * makes the status bar transparent with light icons.
 */
package cn.vellavio.flim.activity.databinding;

import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.base.BaseActivity2;
import cn.vellavio.flim.viewmodel.TvboxIntroduceActivityViewModel;

import com.gyf.immersionbar.ImmersionBar;

import app.config.AppConfig;

import app.databinding.ActivityTvboxIntroduceBinding;

public class TvboxIntroduceActivity extends BaseActivity2<TvboxIntroduceActivityViewModel, ActivityTvboxIntroduceBinding> {

    @Override
    public ActivityTvboxIntroduceBinding inflateBinding() {
        return ActivityTvboxIntroduceBinding.inflate(getLayoutInflater());
    }

    public final void loadWebPage() {
        // The language code selects the page language, and the random value makes each request URL
        // differ, so a cached copy is not reused.
        String url = "https://media.example/h5/tvbox?platform=android&lang=" + AppConfig.getLanguageCode() + "&random=" + Math.random();
        binding.webView.loadUrl(url);

        //启用localStorage 和 essionStorage
        WebSettings webSettings = binding.webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Enables DOM storage (localStorage and sessionStorage) and JavaScript for the page.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //取消所有限制
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        binding.webView.setWebChromeClient(new WebChromeClient() {
            //监听网页加载进度条的进度
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        });

        // Prints each console message from the page to standard output, with its source and line;
        // returning false keeps WebView's default console handling.
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            //监听日志输出
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                System.out.println("webview---- sourceId: " + consoleMessage.sourceId()
                        + " line: " + consoleMessage.lineNumber()
                        + "  message: " + consoleMessage.message());
                return false;
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation for the screen underneath; up_down_out plays for this one as it
        // leaves.
        overridePendingTransition(0, R.anim.up_down_out);
    }

    @Override
    public void onBackPressedSupport() {

        // Back walks the WebView's history first and closes the screen only when there is nothing
        // left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressedSupport();
        }

    }

    @Override
    public void initViews() {
        super.initViews();

        // Zero resources turn off the opening transition for this screen.
        overridePendingTransition(0, 0);

        binding.setViewModel(viewModel);

        loadWebPage();

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(android.R.color.transparent)
                .statusBarDarkFont(false, 1f)
                .transparentStatusBar()
                .init();
    }
}
