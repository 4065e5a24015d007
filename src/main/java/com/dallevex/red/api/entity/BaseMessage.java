/*
 * Common fields for reply, system and notification messages: ids, sender date, text, and typed
 * object and context references.
 */
package com.dallevex.red.api.entity;

public class BaseMessage {
    public long   id;
    public long   sendDate;
    public String title;
    public String content;
    public String context;
    public long   objectId;
    public int    type;
    public int    objectType;
    public long   contextObjectId;
    public int    contextObjectType;

    /**
     * 用来标记未读消息的准则
     */
    public int readStatus; //0 未读

    public boolean isUnread() {
        // Only 0 counts as unread, and any other value, negative ones included, counts as read.
        return readStatus == 0;
    }
}
