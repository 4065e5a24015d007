package webview.bridge;

import java.util.List;

/** We have a 'list' of messages */
public final class MessageListType extends com.alibaba.fastjson.TypeReference<List<BridgeMessage>> {}
