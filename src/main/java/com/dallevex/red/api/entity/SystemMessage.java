package com.dallevex.red.api.entity;

import java.util.List;
import java.util.Map;

/**
 * System message that has a list of link maps and the sending user.
 */
public class SystemMessage {

    public static class Message extends BaseMessage {
        /**
         * The maps are raw types, so keys and values are untyped and need casts when read.
         */
        public List<Map> linkList;
    }

    public Message  msgSys;
    public MiniUser sendUser;
}
