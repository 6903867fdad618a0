/*
 * Intercepts every link load inside the agreement pages and opens WebViewActivity instead, passing
 * a URL that carries the current language code as the "url" extra. A URL containing "user" opens
 * the use-agreement page, and any other URL opens the service-agreement page. Returning true stops
 * the WebView from loading the link itself.
 */
package cn.vellavio.flim.dialog;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.vellavio.flim.activity.WebViewActivity;
import cn.vellavio.flim.application.App;

import app.config.AppConfig;

public class AgreementLinkClient extends WebViewClient {

    public final AgreementPageAdapter pageAdapter;

    public AgreementLinkClient(AgreementPageAdapter agreementPageAdapter) {
        pageAdapter = agreementPageAdapter;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 拦截协议链接，在应用内页面打开
        if (url.contains("user")) {
            Intent intent =new Intent( App.appContext, WebViewActivity.class);
            intent.putExtra("url", "https://film.example/agreement/android-use-agreement?lang=" + AppConfig.getLanguageCode());
            // The Intent only uses the application context to name the component; the activity is
            // started through the adapter's context.
            AgreementPageAdapter.contextForUserLink(pageAdapter).startActivity(intent);
        } else {
            Intent intent =new Intent( App.appContext, WebViewActivity.class);
            intent.putExtra("url", "https://film.example/agreement/android-service-agreement?lang=" + AppConfig.getLanguageCode());
            AgreementPageAdapter.contextForServiceLink(pageAdapter).startActivity(intent);
        }
        return true;
    }
}
