/*
 * Callback with no result data, where failure is reported only as a text message.
 */
package com.dallevex.red.data.callback;

/**
 * 简单回调
 */
public interface SimpleCallback {
    void onSuccess();
    void onFailure(String msg);
}
