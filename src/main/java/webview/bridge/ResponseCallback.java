package webview.bridge;

public class ResponseCallback implements BridgeCallback {
  public final BridgeCore bridge;
  public final String handlerName;

  public ResponseCallback(BridgeCore bridge, String handlerName) {
    this.bridge = bridge;
    this.handlerName = handlerName;
  }

  /** 将结果封装为消息交给BridgeCore */
  @Override
  public void onCallBack(String data) {
    // A null result becomes an empty string.
    data = data == null ? "" : data;
    BridgeMessage message = new BridgeMessage();
    // The handler name serves as the callback id, and the result goes in the response field.
    message.setCallbackId(handlerName);
    message.setResponse(data);
    BridgeCore.dispatchMessage(bridge, message);
  }
}
