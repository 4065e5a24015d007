package webview.bridge;

/**
 * Receives the result of a message: a page's reply to native, or a native handler's result.
 */
public interface BridgeCallback {
  void onCallBack(String data);
}
