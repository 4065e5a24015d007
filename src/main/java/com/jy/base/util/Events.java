package com.jy.base.util;

/**
 * Events posted on the EventBus between pages of this version.
 */
public final class Events {

    private Events() {
    }

    /** The login token has to be refreshed. */
    public static class RefreshTokenEvent {
    }
}
