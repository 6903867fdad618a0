// Stand-in for JsBridge's BaseJavascriptInterface (com.github.lzyzsd.jsbridge), which no registry
// serves: the base of an object the app adds to a BridgeWebView with addJavascriptInterface. The
// page's send(data) gets the subclass's defaultResponse(data) back. Written from the app's callers.
package com.github.lzyzsd.jsbridge;

import android.webkit.JavascriptInterface;

public abstract class BaseJavascriptInterface {

    protected final WebViewJavascriptBridge bridge;

    public BaseJavascriptInterface(WebViewJavascriptBridge bridge) {
        this.bridge = bridge;
    }

    /** Called from the page's JavaScript, on a WebView thread. */
    @JavascriptInterface
    public String send(String data) {
        return defaultResponse(data);
    }

    /** The answer to a message the page sends without a named handler. */
    public abstract String defaultResponse(String data);
}
