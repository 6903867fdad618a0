/*
 * Exposes Java methods to pages in a BridgeWebView. submitFromWeb can be called from page script
 * and returns a fixed string, and defaultResponse returns a fixed reply whatever data it gets.
 */
package app.view;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class JsBridgeHandler extends com.github.lzyzsd.jsbridge.BaseJavascriptInterface {
    public JsBridgeHandler(@NonNull BridgeWebView webView) {
        super(webView);
    }

    /**
     * Only methods with this annotation can be reached from JavaScript; the returned string goes
     * back to the calling script.
     */
    @JavascriptInterface
    public String submitFromWeb(String exampleParam, String callbackId) {
        new StringBuilder().append(exampleParam).append(", callbackId: ").append(callbackId).append(" ")
                .append(Thread.currentThread().getName());
        return "submitFromWeb response";
    }

    public JsBridgeHandler(com.github.lzyzsd.jsbridge.WebViewJavascriptBridge bridge) {
        super(bridge);
    }

    public String defaultResponse(String data) {
        return "it is default response";
    }
}
