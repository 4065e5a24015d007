// Stand-in for Flutter's io.flutter.embedding.engine.systemchannels.SystemChannel (no Flutter
// engine is served): tells the Dart side of memory pressure on "flutter/system".
package io.flutter.embedding.engine.systemchannels;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.util.Collections;

public class SystemChannel {
    private final BinaryMessenger messenger;

    public SystemChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public void sendMemoryPressureWarning() {
        messenger.sendToDart("flutter/system", new MethodCall("memoryPressure",
                Collections.singletonMap("type", "memoryPressure")), null);
    }
}
