package com.dallevex.red.api.entity;

/**
 * Reply message, which pairs the message fields with the sending user's profile.
 */
public class ReplyMessage {
    public static class Message extends BaseMessage {

    }

    public Message  msgReply;
    public MiniUser sendUser;
}
