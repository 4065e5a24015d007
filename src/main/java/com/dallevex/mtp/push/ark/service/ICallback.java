/*
 * Receiver of an integer message code plus variable arguments from EventNotifyCenter.
 */
package com.dallevex.mtp.push.ark.service;

public interface ICallback {
    void callback(int message, Object... args);
}
