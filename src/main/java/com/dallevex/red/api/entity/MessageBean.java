package com.dallevex.red.api.entity;

/**
 * A message as the message lists show it; links, where set, is a JSON array of
 * {@link com.dallevex.red.api.entity.eval.ApiLinks}.
 */
public class MessageBean extends BaseMessage {
    public String links;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getSendDate() {
        return sendDate;
    }

    public int getContextObjectType() {
        return contextObjectType;
    }

    public long getContextObjectId() {
        return contextObjectId;
    }

    public String getLinks() {
        return links;
    }
}
