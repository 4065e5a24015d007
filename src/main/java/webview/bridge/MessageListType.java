package webview.bridge;

import java.util.List;

/** We have a 'list' of messages */
public final class MessageListType extends g.a.a.h_2<List<BridgeMessage>> {}
