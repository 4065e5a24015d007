package com.dallevex.red.api.entity.eval;

import java.io.Serializable;

/** The unread counts that the badge on the profile tab adds up, one per message list. */
public class ApiSetRedDot implements Serializable {
    public int attend;
    public int notification;
    public int reply;
    public int system;
}
