/*
 * Declares, as a DartModule, one method taking a message string for native code.
 */
package com.dallevex.red.flutter;

import com.dallevex.hybrid.flutter.core.DartModule;

public interface HFLSendMessageModule extends DartModule {
    void sendMessageToNative(String message);
}
