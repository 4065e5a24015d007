package com.dallevex.red.event;

/**
 * 刷新 AccessToken 事件
 */

public class RefreshTokenEvent {

    /**
     * The event has no fields; only its type matters.
     */
    public RefreshTokenEvent() {

    }

}
