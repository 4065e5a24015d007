package com.dallevex.red.api;

import com.dallevex.red.api.entity.MessageList;
import com.dallevex.red.api.entity.NewMsgCount;
import com.dallevex.red.api.entity.NotificationMessage;
import com.dallevex.red.api.entity.ReplyMessage;
import com.dallevex.red.api.entity.SystemMessage;
import com.jy.base.api.Api;
import com.jy.base.api.ApiRspResult;

import java.util.List;

import io.reactivex.Observable;

/**
 * The signed-in user's messages: replies, system messages and notifications, newest first a page
 * at a time, their unread counts, and marking them read.
 */
public class MessageApi {

    public static Observable<ApiRspResult<NewMsgCount>> getNewMsgCount() {
        return ApiFactory.service().newMsgCount();
    }

    public static Observable<ApiRspResult<MessageList<ReplyMessage>>> getReplies(int start, int page) {
        return ApiFactory.service().replies(start, page);
    }

    public static Observable<ApiRspResult<MessageList<SystemMessage>>> systemMessages(int page) {
        return ApiFactory.service().systemMessages(page);
    }

    public static Observable<ApiRspResult<MessageList<NotificationMessage>>> getNotifications(int page) {
        return ApiFactory.service().notifications(page);
    }

    /** Marks the messages with these ids read; type is the list they were shown in. */
    public static Observable<ApiRspResult<Api.EmptyApiResult>> markRead(int type, List<Long> ids) {
        StringBuilder joined = new StringBuilder();
        for (Long id : ids) {
            joined.append(joined.length() == 0 ? "" : ",").append(id);
        }
        return ApiFactory.service().markRead(type, joined.toString());
    }
}
