/*
 * Callback receiving a native event code with its raw payload bytes.
 */
package com.dallevex.mtp.pushsvc.jni;

public interface INativeEventHandler {
    void onEvent(int code, byte[] data);
}
