// Stand-in for the jsbridge WebViewClient (cn.xianging.jsbridge.WebViewJsBridgeClient), which no
// registry serves: injects the bridge script when a page has loaded, and on the page's
// "wvjbscheme://__WVJB_QUEUE_MESSAGE__" signal fetches the page's message queue and hands it to the
// bridge. Other calls go on to the app's own WebViewClient, if one is set.
package cn.xianging.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;

import webview.bridge.JsBridge;

public class WebViewJsBridgeClient extends WebViewClient {
    static final String SCHEME = "wvjbscheme://";
    static final String QUEUE_HAS_MESSAGE = "__WVJB_QUEUE_MESSAGE__";
    static final String BRIDGE_LOADED = "__BRIDGE_LOADED__";

    private final JsBridge jsBridge;
    private WebViewClient webViewClient;

    public WebViewJsBridgeClient(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(SCHEME)) {
            if (url.contains(BRIDGE_LOADED)) {
                jsBridge.bridge.injectBridgeScript();
            } else if (url.contains(QUEUE_HAS_MESSAGE)) {
                view.evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", value -> {
                    // evaluateJavascript hands back the result JSON-encoded: a quoted string.
                    try {
                        String json = value == null || "null".equals(value) ? null
                                : new JSONArray("[" + value + "]").getString(0);
                        jsBridge.bridge.flushMessageQueue(json);
                    } catch (Exception ignored) {
                    }
                });
            }
            return true;
        }
        return webViewClient != null && webViewClient.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (webViewClient != null) webViewClient.onPageStarted(view, url, favicon);
        else super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        jsBridge.bridge.injectBridgeScript();
        if (webViewClient != null) webViewClient.onPageFinished(view, url);
        else super.onPageFinished(view, url);
    }
}
