package com.sydarel.msg;

import g.a.a.a_2;

public class MsgBase<T> {
    public T mMsgData = null;

    public T getData() {
        return this.mMsgData;
    }

    public String toString() {
        T data = this.mMsgData;
        if (data != null) {
            return a_2.toJSONString(data);
        }
        // Null data gives an empty string, not the text "null".
        return "";
    }
}
