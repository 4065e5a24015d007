/*
 * Delivers the result of a message request: the message type, the list of messages, and a success
 * flag with an optional description. Neither constructor sets isSuccess or desc, so a sender must
 * call setSuccess(true) for a receiver to see success.
 */
package com.dallevex.red.event;

import com.dallevex.red.model.IMessage;
import com.dallevex.red.model.RedMessage;

import java.util.List;

/**
 * 消息响应事件
 */

public class ResponseMessageEvent<T> {

    public int msgType;
    public String desc;
    public boolean isSuccess;
    public List<RedMessage<? extends IMessage>> messageList;

    /**
     * Stores the list reference as given, with no copy; isSuccess stays false and desc stays null.
     */
    public ResponseMessageEvent(int msgType, List<RedMessage<? extends IMessage>> messageList) {
        this.msgType = msgType;
        this.messageList = messageList;
    }

    /**
     * Leaves messageList null and msgType 0.
     */
    public ResponseMessageEvent() {
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public List<RedMessage<? extends IMessage>> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<RedMessage<? extends IMessage>> messageList) {
        this.messageList = messageList;
    }
}
