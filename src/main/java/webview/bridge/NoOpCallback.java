/*
 * Callback that discards the returned data; it keeps the bridge reference but never uses it.
 */
package webview.bridge;

/** 不需要处理返回值的时候使用的回调. */
public class NoOpCallback implements BridgeCallback {
  public final BridgeCore bridge;

  public NoOpCallback(BridgeCore bridge) {
    this.bridge = bridge;
  }

  @Override
  public void onCallBack(String data) {
    // ignore
  }
}
