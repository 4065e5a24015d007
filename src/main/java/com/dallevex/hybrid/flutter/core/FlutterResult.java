/*
 * Wraps a channel result so that at most one answer reaches it. success and error share a lock and
 * a flag, so whichever runs first sends, and later calls return without effect.
 */
package com.dallevex.hybrid.flutter.core;

import io.flutter.plugin.common.MethodChannel;

/**
 * The reply to one Dart call. Only the first answer is sent.
 */
public class FlutterResult {

    public final MethodChannel.Result mResult;
    public boolean mAnswered;

    public FlutterResult(MethodChannel.Result result) {
        mResult = result;
    }

    public void success() {
        success(null);
    }

    public synchronized void success(Object value) {
        if (mAnswered) {
            return;
        }
        mAnswered = true;
        mResult.success(value);
    }

    public synchronized void error(int code, Object message) {
        if (mAnswered) {
            return;
        }
        mAnswered = true;
        // The int code is sent as text, so -1 becomes "-1", and the message goes both as the error
        // text and as its details.
        mResult.error(String.valueOf(code), message == null ? null : String.valueOf(message), message);
    }

    public boolean isAnswered() {
        return mAnswered;
    }
}
