/*
 * Carries one bridge message between native code and JavaScript, with fastjson mapping its public
 * fields to and from JSON text.
 */
package webview.bridge;

import java.util.List;

public class BridgeMessage {
  public String callbackId;
  public String response;
  public String name;
  public String data;
  public String error;

  public String getData() {
    return data;
  }

  public String getName() {
    return name;
  }

  public void setData(String data) {
    this.data = data;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setResponse(String response) {
    this.response = response;
  }

  public void setError(String error) {
    this.error = error;
  }

  public void setCallbackId(String callbackId) {
    this.callbackId = callbackId;
  }

  /**
   * Returns null on any parse failure, whereas parseMessage lets fastjson's exception reach the
   * caller.
   */
  public static List<BridgeMessage> parseList(String json) {
    List<BridgeMessage> messages = null;
    try {
      // MessageListType supplies the generic List<BridgeMessage> type, which a plain class literal
      // cannot express.
      messages = com.alibaba.fastjson.JSON.parseObject(json, new MessageListType());
    } catch (Exception e) {
      // ignore
    }
    return messages;
  }

  public static BridgeMessage parseMessage(String json) {
    return com.alibaba.fastjson.JSON.parseObject(json, BridgeMessage.class);
  }

  public String getResponse() {
    return response;
  }

  public String getError() {
    return error;
  }

  public String getCallbackId() {
    return callbackId;
  }

  public String toJson() {
    return com.alibaba.fastjson.JSON.toJSONString(this);
  }
}
