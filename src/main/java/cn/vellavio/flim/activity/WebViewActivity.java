/*
 * Shows a web page in a bridge-enabled WebView and sends the page's file requests to the system
 * image picker. setupViews sets the title. loadData then picks the URL and calls initWebView,
 * which loads it, registers two JavaScript objects and installs the page and chrome clients. Links
 * with a scheme other than http are handed to other apps once a page has finished loading. A
 * pending file-picker callback is kept in one of two fields until onActivityResult delivers the
 * chosen URIs and clears it.
 */
package cn.vellavio.flim.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.vellavio.flim.R;
import cn.vellavio.flim.application.App;
import cn.vellavio.flim.base.BaseActivity;

import app.config.AppConfig;
import app.util.AppInfoUtil;
import app.util.TokenStore;
import app.view.JsBridgeHandler;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import share.MiniProgramUtil;

import org.xutils.view.annotation.ViewInject;

/**
 * Web 页面：加载 URL 并处理文件选择。
 */
public class WebViewActivity extends BaseActivity {

    @ViewInject(R.id.webView)
    public BridgeWebView webView;
    @ViewInject(R.id.titleTex)
    public TextView titleTex;

    /**
     * Null until loadData fills it, either from the "url" extra or with the built service URL,
     * just before calling initWebView.
     */
    public String url = null;
    public String title;
    /**
     * Starts true and turns false once any page finishes loading; while it is true,
     * shouldOverrideUrlLoading leaves every link to the default handling.
     */
    public boolean isFinish = true;

    public void setTitleText(String text) {
        titleTex.setText(text);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void setupViews() {
        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);

        // A missing "title" extra falls back to the generic details string.
        title = getIntent().getStringExtra("title");
        if (title != null)
            setTitleText(title);
        else
            setTitleText(getResources().getString(R.string.detailsTxt));
    }

    @Override
    public void loadData() {

        url = getIntent().getStringExtra("url");

        // A missing or empty URL is replaced by the service chat page, with the stored token and
        // the app's language code appended, and the title switches to the service string.
        if (url == null || url.isEmpty()) {
            url = "https://service.example/chat?token=YOUR_TOKEN" + "&t=" + TokenStore.getToken() + "&lang=" + AppConfig.getLanguageCode();

            setTitleText(getString(R.string.serviceTxt));
        }

        initWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void initWebView() {

        webView.loadUrl(url);
        JsBridgeHandler handler = new JsBridgeHandler(webView);

        // Page scripts reach the JsBridgeHandler under the name "android" and, a few lines down,
        // JsIntentBridge under the name "jsIntent".
        webView.addJavascriptInterface(handler, "android");

        webView.setWebViewClient(webViewClient);

        /*绑定JS接口*/
        webView.addJavascriptInterface(new JsIntentBridge(), "jsIntent");

        webView.setWebChromeClient(new WebChromeClient() {


            // The three openFileChooser overloads carry no @Override and take a single-URI
            // callback, which goes into filePathCallback; onShowFileChooser is the multi-URI path
            // and uses filePathCallbackAboveL. All four open the same image-only picker and ignore
            // acceptType and capture.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                filePathCallback = valueCallback;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                filePathCallback = valueCallback;
                openImageChooser();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                        String capture) {
                filePathCallback = valueCallback;
                openImageChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                // Returning true tells the WebView the app will answer through this callback
                // later; handleFileChooserResult does that, with null on cancel.
                filePathCallbackAboveL = filePathCallback;
                openImageChooser();
                return true;
            }
        });


    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            isFinish = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            hideStateLayout();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String logMessage = "拦截url:" + url;
            // http and https both pass the startsWith test and load normally. Any other scheme,
            // once a page has finished, is sent out as ACTION_VIEW, and true is returned even when
            // no app can open it, so the WebView never tries to load it itself.
            if (!(isFinish) && !url.startsWith("http")) {
                // 为了打开其他app
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 没有可处理该链接的应用
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };


    public ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathCallbackAboveL;
    /**
     * The one request code shared by openImageChooser and both result paths.
     */
    public static final int FILE_CHOOSER_REQUEST = 10000;

    /**
     * Android 5.0以上
     */
    @TargetApi(21)
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Acts only on this screen's request code with a multi-URI callback pending;
        // onActivityResult routes here whenever that field is set.
        if (requestCode != FILE_CHOOSER_REQUEST || filePathCallbackAboveL == null)
        {
            return;
        }

        // Stays null when the user cancels or no data comes back, and null is still delivered so
        // the page can ask again.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // When both are present, the single data URI replaces the ClipData list; a result
                // with two clip items and a data string delivers one URI.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        filePathCallbackAboveL.onReceiveValue(results);
        // Cleared after delivery so the next chooser starts with a fresh callback.
        filePathCallbackAboveL = null;
    }

    public final void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered, whatever type the page asked for.
        intent.setType("image/*");

        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_REQUEST);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_webview;
    }

    /**
     * Page scripts call jsIntent with one string. "ime" targets one installed package and any
     * other value targets a second. If the target app is installed, its launch intent is started
     * in a new task; otherwise a mini program is opened at its index page.
     */
    public class JsIntentBridge {
        @JavascriptInterface
        public void jsIntent(String inviteCode) {
            if (inviteCode.equals("ime")) {
                if (AppInfoUtil.isAppInstalled(App.appContext, "cn.vellavio.ime")) {
                    Intent in = getPackageManager().getLaunchIntentForPackage("cn.vellavio.ime");
                    if (in != null) {
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    startActivity(in);
                }else {
                    MiniProgramUtil.openMiniProgram("pages/index/index", "YOUR_IME_MINI_PROGRAM_ID");
                }
            } else {
                if (AppInfoUtil.isAppInstalled(App.appContext, "com.biligyar.vellavio")) {
                    Intent in = getPackageManager().getLaunchIntentForPackage("com.biligyar.vellavio");
                    if (in != null) {
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    startActivity(in);
                }else {
                    MiniProgramUtil.openMiniProgram("pages/index/index", "YOUR_APP_MINI_PROGRAM_ID");
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The multi-URI callback takes priority. The single-URI callback receives the intent's
        // data URI, or null on cancel or when no intent came back, and is then cleared.
        if (requestCode == FILE_CHOOSER_REQUEST) {
            if (filePathCallback == null && filePathCallbackAboveL == null) {
                return;
            }

            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();

            if(filePathCallbackAboveL != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            }else if (filePathCallback != null){
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }



        }
    }

}
