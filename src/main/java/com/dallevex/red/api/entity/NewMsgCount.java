package com.dallevex.red.api.entity;

public class NewMsgCount {
    public int reply;
    public int system;
    public int notification;

    /**
     * This is true when any counter is above zero, so zero or negative counts all mean nothing
     * new.
     */
    public boolean hasNewMessages() {
        return reply > 0 || system > 0 || notification > 0;
    }
}
