/*
 * Holds a typed request payload and renders it as fastjson JSON text, or empty text when unset.
 */
package com.sydarel.msg;

import com.alibaba.fastjson.JSON;

public class MsgBase<T> {
    public T mMsgData = null;

    public T getData() {
        return this.mMsgData;
    }

    public String toString() {
        T data = this.mMsgData;
        if (data != null) {
            return JSON.toJSONString(data);
        }
        return "";
    }
}
