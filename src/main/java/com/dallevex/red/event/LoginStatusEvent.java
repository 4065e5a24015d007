package com.dallevex.red.event;

/**
 * Posted when a login ends: result is true when it succeeded.
 */
public class LoginStatusEvent {

    public boolean result;

    public LoginStatusEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
