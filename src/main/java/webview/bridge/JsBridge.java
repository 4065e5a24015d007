/*
 * Connects one WebView to a BridgeCore. The constructor creates the core with this object as its
 * executor and installs a WebViewJsBridgeClient on the WebView. An app's own client is therefore
 * passed through setWebViewClient rather than set on the WebView. Outgoing messages go to
 * BridgeCore.send, and loadJavascript and getBridgeScript serve the executor side.
 */
package webview.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.xianging.jsbridge.WebViewJsBridgeClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/** 用来向js提供的桥梁 */
public class JsBridge implements BridgeCore.Executor {
  public BridgeCore bridge;
  public WebView webView;
  public WebViewJsBridgeClient client;

  public JsBridge(WebView webView) {
    this.webView = webView;
    bridge = BridgeCore.create(this);
    client = new WebViewJsBridgeClient(this);
    this.webView.setWebViewClient(client);
  }

  public static JsBridge create(WebView webView) {
    return new JsBridge(webView);
  }

  public String readAssetScript(String assetName) {
    BufferedReader buf = null;
    InputStream inputStream = null;
    try {
      inputStream = webView.getContext().getAssets().open(assetName);
      buf = new BufferedReader(new InputStreamReader(inputStream));
      StringBuilder sb = new StringBuilder();
      String line;
      do {
        line = buf.readLine();
        // Whole-line // comments are dropped, and the kept lines are joined with no newline
        // between them.
        if (line != null && !line.matches("^\\s*\\/\\/.*")) { // skip comment lines
          sb.append(line);
        }
      } while (line != null);
      buf.close();
      inputStream.close();
      return sb.toString();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
          // ignore;
        }
      }
    }
    // Reached when the asset cannot be opened or read.
    return null;
  }

  public void callHandler(String handlerName) {
    // Sends null data with no callback.
    sendMessage(handlerName, null);
  }

  /**
   * 注册供js调用的native handler
   */
  public void registerHandler(String handlerName, MessageHandler handler) {
    bridge.handlers.put(handlerName, handler);
  }

  public void sendMessage(String handlerName, String data) {
    sendMessage(handlerName, data, null);
  }

  public void sendMessage(String handlerName, String data, BridgeCallback callback) {
    // BridgeCore.send takes its arguments in a different order: data, callback, then handler name.
    bridge.send(data, callback, handlerName);
  }

  /**
   * 设置应用自身的WebViewClient
   */
  public void setWebViewClient(WebViewClient webViewClient) {
    client.setWebViewClient(webViewClient);
  }

  @Override
  public void loadJavascript(String url) {
    // The javascript: scheme makes loadUrl evaluate the string in the current page.
    webView.loadUrl("javascript:" + url);
  }

  @Override
  public String getBridgeScript() {
    return readAssetScript("WebViewJavascriptBridge.js");
  }
}
