// Stand-in for JsBridge's WebViewJavascriptBridge (com.github.lzyzsd.jsbridge), which no registry
// serves: the bridge a page's JavaScript interface belongs to. The app calls none of its members,
// so it only names the type that BridgeWebView carries. Written from the app's callers.
package com.github.lzyzsd.jsbridge;

public interface WebViewJavascriptBridge {
}
