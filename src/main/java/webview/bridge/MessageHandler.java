package webview.bridge;

/**
 * Called when page script invokes a registered native handler.
 */
public interface MessageHandler {
  /**
   * handler for js call native
   */
  void handle(String data, BridgeCallback callback);
}
