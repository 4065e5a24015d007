/*
 * Plain holder for a message-list reply: a result code, a msg string, a list of RedMessage
 * wrappers over any IMessage type, and a list of count entries of type K.
 */
package com.dallevex.red.model;

import java.util.List;

public class MessageResponse<T, K> {

    public int result;
    public String msg;

    /**
     * The bound ? extends IMessage lets one list mix wrappers over different IMessage types, such
     * as LikeModel, NewFansModel and NotifyModel.
     */
    public List<RedMessage<? extends IMessage>> messageList;

    public List<K> messageCount;

    public List<K> getMessageCount() {
        return messageCount;
    }

    public List<RedMessage<? extends IMessage>> getMessageList() {
        return messageList;
    }

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public void setMessageCount(List<K> messageCount) {
        this.messageCount = messageCount;
    }

    public void setMessageList(List<RedMessage<? extends IMessage>> messageList) {
        this.messageList = messageList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null msg or a null list as the text null rather than
        // throwing.
        return "MessageResponse{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", messageList=" + messageList +
                ", messageCount=" + messageCount +
                '}';
    }
}
