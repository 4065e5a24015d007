package webview.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message queue between native and the page's bridge script: sends native messages to the page,
 * and runs the registered handlers for the messages that the page queues.
 */
public class BridgeCore {

  /** Runs script in the page and reads the bridge script. */
  public interface Executor {
    void loadJavascript(String script);

    String getBridgeScript();
  }

  public final Executor executor;
  public final Map<String, MessageHandler> handlers = new HashMap<>();
  public final Map<String, BridgeCallback> callbacks = new HashMap<>();
  /** Messages sent before the page has the bridge script; null once it has it. */
  public List<BridgeMessage> startupMessages = new ArrayList<>();
  public long uniqueId;

  public BridgeCore(Executor executor) {
    this.executor = executor;
  }

  public static BridgeCore create(Executor executor) {
    return new BridgeCore(executor);
  }

  public static void dispatchMessage(BridgeCore bridge, BridgeMessage message) {
    bridge.dispatch(message);
  }

  public void send(String data, BridgeCallback callback, String handlerName) {
    BridgeMessage message = new BridgeMessage();
    message.setData(data);
    message.setName(handlerName);
    if (callback != null) {
      String callbackId = "native_cb_" + (++uniqueId);
      callbacks.put(callbackId, callback);
      message.setCallbackId(callbackId);
    }
    if (startupMessages != null) {
      startupMessages.add(message);
    } else {
      dispatch(message);
    }
  }

  public void dispatch(BridgeMessage message) {
    String json = message.toJson()
        .replace("\\", "\\\\")
        .replace("'", "\\'")
        .replace("\n", "\\n")
        .replace("\r", "\\r");
    executor.loadJavascript("WebViewJavascriptBridge._handleMessageFromNative('" + json + "');");
  }

  /** Called when the page has loaded: injects the bridge script, then sends the held messages. */
  public void injectBridgeScript() {
    String script = executor.getBridgeScript();
    if (script != null) {
      executor.loadJavascript(script);
    }
    List<BridgeMessage> held = startupMessages;
    startupMessages = null;
    if (held != null) {
      for (BridgeMessage message : held) {
        dispatch(message);
      }
    }
  }

  /**
   * Handles the page's queued messages (a JSON list): a reply runs the callback that its id names,
   * any other message runs the handler that its name names.
   */
  public void flushMessageQueue(String json) {
    List<BridgeMessage> messages = BridgeMessage.parseList(json);
    if (messages == null) {
      return;
    }
    for (BridgeMessage message : messages) {
      BridgeCallback callback = message.getCallbackId() == null ? null : callbacks.remove(message.getCallbackId());
      if (callback != null && message.getName() == null) {
        callback.onCallBack(message.getResponse());
        continue;
      }
      MessageHandler handler = handlers.get(message.getName());
      if (handler != null) {
        handler.handle(message.getData(), message.getCallbackId() != null
            ? new ResponseCallback(this, message.getCallbackId()) : new NoOpCallback(this));
      }
    }
  }
}
