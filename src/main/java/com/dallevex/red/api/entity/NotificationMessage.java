/*
 * Notification payload. MsgNotify adds links and custom data to the BaseMessage fields. Custom and
 * Links are inner classes that are not static, so each instance needs an enclosing
 * NotificationMessage.
 */
package com.dallevex.red.api.entity;

import java.io.Serializable;
import java.util.List;

public class NotificationMessage {

    /**
     * This class is a static nested type, so it can be created without an outer instance, unlike
     * Custom and Links.
     */
    public static class MsgNotify extends BaseMessage {

        public List<Links> links;
        public Custom      custom;
    }

    public class Custom implements Serializable {
        public int  type;
        public int  msgId;
        public int  subType;
        public long sendUserId;
        public long receiveUserId;
        public String sendUserNickName;
    }

    public class Links implements Serializable {

        public String url;
        public String text;
        public String title;
    }

    public MsgNotify msgNotify;
}
