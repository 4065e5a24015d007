/*
 * Requests a page of messages: pageIndex chooses the page and msgType the kind of message. The
 * no-argument constructor leaves both at 0 until the setters fill them in.
 */
package com.dallevex.red.event;

public class RequestMessageEvent<T> {

    public int pageIndex;
    public int msgType;

    public RequestMessageEvent(int pageIndex, int msgType) {
        this.pageIndex = pageIndex;
        this.msgType = msgType;
    }

    public RequestMessageEvent() { }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
