/*
 * Full-screen consent dialog that shows a localized agreement notice in a web view. Tapping
 * outside does not close it. onInit sizes the window, then sets up the web view, then fills the
 * title and button labels from string resources. Link taps inside the notice never navigate in
 * place; they open a separate activity with an agreement page chosen from the tapped link. The
 * cancel view dismisses the dialog, while the back key finishes the host activity.
 */
package cn.vellavio.flim.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.base.BaseDialog;
import app.view.JsBridgeHandler;
import app.config.AppConfig;
import app.util.JsonUtil;

import cn.vellavio.flim.R;
import cn.vellavio.flim.activity.WebViewActivity;
import cn.vellavio.flim.application.App;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import app.locale.LocaleUtil;

public class AgreementDialog extends BaseDialog {

    @ViewInject(R.id.tipsTxt)
    public TextView tipsText;
    @ViewInject(R.id.cancelBuffer)
    public TextView cancelButton;
    @ViewInject(R.id.submitBuffer)
    public TextView submitButton;
    @ViewInject(R.id.webView)
    public BridgeWebView webView;

    /**
     * Host activity, taken by casting the constructor context; link taps start activities from it
     * and back finishes it.
     */
    public Activity activity;

    @Override
    public int getLayoutId() {
        return R.layout.agreement_dialog;
    }

    public AgreementDialog(Context context) {
        super(context);
        // The cast throws ClassCastException if the dialog is built with a context that is not an
        // Activity.
        activity = (Activity) context;

    }

    /**
     * Only a click on cancelBuffer has an effect, and it dismisses the dialog; any other view id
     * falls to the empty default.
     */
    @Event(2131296489)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBuffer:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onInit() {
        super.onInit();

        // Outside taps are ignored, so the dialog closes only through cancel, or through back,
        // which ends the activity.
        setCanceledOnTouchOutside(false);
        setWindowParams(R.style.loadingDialog, Gravity.CENTER);
        // Width and height are forced to MATCH_PARENT after setWindowParams, so these values
        // override whatever size that call applied.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        winParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        winParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(winParams);

        initWebView();

        setTexts();
    }

    /**
     * Labels come from the dialog context's resources, so their language follows that context's
     * configuration.
     */
    public void setTexts() {
        LocaleUtil.isChinese();
        cancelButton.setText(getContext().getString(R.string.not_to_use));
        submitButton.setText(getContext().getString(R.string.agreeTxt));
        tipsText.setText(getContext().getString(R.string.agreement_title));
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void initWebView() {

        // Every navigation the page attempts is intercepted. A URL containing "user" opens the use
        // agreement page and any other URL opens the service agreement page, both in
        // WebViewActivity with the app language code appended. Returning true keeps this web view
        // on the notice.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(App.appContext, WebViewActivity.class);
                if(url.contains("user")) {
                    intent.putExtra("url", "https://film.example/agreement/android-use-agreement?lang=" + AppConfig.getLanguageCode());
                } else {
                    intent.putExtra("url", "https://film.example/agreement/android-service-agreement?lang=" + AppConfig.getLanguageCode());
                }
                activity.startActivity(intent);
                return true;
            }
        });

        // Scripts in the page reach the JsBridgeHandler through the JavaScript object name
        // "android".
        webView.addJavascriptInterface(new JsBridgeHandler(webView), "android");
        // Consuming every long press blocks text selection and the web view's context menu.
        webView.setOnLongClickListener(v -> true);

        Boolean isChinese = LocaleUtil.isChinese();
        // The asset template supplies the page wrapper. Its ${content} marker is replaced with the
        // Chinese notice, or otherwise with a right-to-left paragraph. Each version has two links
        // whose URLs drive the routing above.
        String html = JsonUtil.readAsset(getContext(), "html/font.html");
        webView.loadDataWithBaseURL(null, html.replace("${content}", isChinese ? "<p>请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款。你可以阅读”<a href='http://about' id='a'>《服务协议》</a>和<a href='http://user' id='a'>《隐私协议》</a>了解详情信息。如你同意，请点击“同意”开始接受我们的服务。</p>" :
                "<p style='direction: rtl;'>\u06be\u06c6\u0631\u0645\u06d5\u062a\u0644\u0649\u0643 \u0626\u0627\u0628\u0648\u0646\u0649\u062a\u060c <a href='http://about' id='a'>\u00ab\u0645\u06c7\u0644\u0627\u0632\u0649\u0645\u06d5\u062a \u0643\u06d0\u0644\u0649\u0634\u0649\u0645\u0649\u00bb</a> \u06cb\u06d5 <a href='http://user' id='a'>\u00ab\u0634\u06d5\u062e\u0633\u0649 \u0633\u0649\u0631 \u0645\u0627\u062f\u0649\u0644\u0644\u0649\u0631\u0649\u00bb</a> \u0646\u0649 \u0626\u06d5\u0633\u062a\u0627\u064a\u062f\u0649\u0644\u0644\u0649\u0642 \u0628\u0649\u0644\u06d5\u0646 \u0626\u0648\u0642\u06c7\u067e\u060c \u062a\u0648\u0644\u06c7\u0642 \u0686\u06c8\u0634\u0649\u0646\u0649\u067e \u0686\u0649\u0642\u0649\u06ad. \u0626\u06d5\u06af\u06d5\u0631 \u0628\u06c7\u0644\u0627\u0631\u063a\u0627 \u0642\u0648\u0634\u06c7\u0644\u0633\u0649\u06ad\u0649\u0632\u060c \u00ab\u0642\u0648\u0634\u06c7\u0644\u0649\u0645\u06d5\u0646\u00bb \u0646\u0649 \u0628\u06d0\u0633\u0649\u067e \u0645\u06c7\u0644\u0627\u0632\u0649\u0645\u0649\u062a\u0649\u0645\u0649\u0632\u062f\u0649\u0646 \u0628\u06d5\u06be\u0631\u0649\u0645\u06d5\u0646 \u0628\u0648\u0644\u06c7\u0634\u0642\u0627 \u0628\u0627\u0634\u0644\u0627\u06ad.</p>"), "text/html", "UTF-8", "");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Back finishes the host activity instead of dismissing the dialog, so leaving by back also
     * leaves the screen behind it.
     */
    @Override
    public void onBackPressed() {
        activity.finish();
    }

}
