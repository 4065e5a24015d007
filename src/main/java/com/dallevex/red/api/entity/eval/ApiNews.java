/*
 * Groups four message channels into one serializable news bean with no logic. Each channel is an
 * ApiMsgT pairing the latest message with a count.
 */
package com.dallevex.red.api.entity.eval;

import com.dallevex.red.api.entity.ApiMsg;

import java.io.Serializable;

/**
 * API layer news bean
 */
public class ApiNews implements Serializable {
    // 系统消息
    public ApiMsgT sys;
    // 通知
    public ApiMsgT notify;
    // 回复
    public ApiMsgT reply;
    // 关注
    public ApiMsgT attend;

    public static class ApiMsgT implements Serializable {
        public ApiMsg latestMessage;
        public int counts;
    }
}
