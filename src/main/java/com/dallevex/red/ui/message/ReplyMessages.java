package com.dallevex.red.ui.message;

import android.os.Bundle;

import com.dallevex.red.api.MessageApi;
import com.dallevex.red.api.entity.MessageList;
import com.dallevex.red.api.entity.ReplyMessage;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.util.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class ReplyMessages extends ListedMessages {

    /**
     * A new fragment has no arguments, so a fresh Bundle is created. Existing arguments would be
     * kept.
     */
    public static ReplyMessages newInstance(boolean initVisible) {
        ReplyMessages fragment = new ReplyMessages();
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putBoolean(ARG_INIT_VISIBLE, initVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadPage(int requestPage, final BaseListAdapter.PageCallback<Object> callback) {
        // START_PAGE is sent as the first argument and the requested page as the second.
        RequestBuilder.request(MessageApi.getReplies(START_PAGE, requestPage), this)
                .execute(new ApiCallback<ApiRspResult<MessageList<ReplyMessage>>>() {
                    @Override
                    public void onSuccess(ApiRspResult<MessageList<ReplyMessage>> result) {
                        List<Object> items = null;
                        // A failure or null items gives the callback null, as in onError. Items
                        // are copied to List<Object> for the adapter.
                        if (result.success() && result.getData().items != null) {
                            items = new ArrayList<>();
                            items.addAll(result.getData().items);
                        }
                        // The page is delivered first. Afterwards only this page's unread replies
                        // are marked read.
                        callback.onPageLoaded(requestPage, items);
                        if (items != null) {
                            markUnreadMessages(result.getData().items);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        super.onError(errCode, errMsg);
                        callback.onPageLoaded(requestPage, null);
                    }
                });
    }

    /**
     * Sends only the ids of unread replies, with type 1. Nothing is sent when all are already
     * read.
     */
    private void markUnreadMessages(List<ReplyMessage> messages) {
        List<Long> ids = new ArrayList<>();
        for (ReplyMessage message : messages) {
            if (message.msgReply.isUnread()) {
                ids.add(message.msgReply.id);
            }
        }
        if (ids.size() > 0) {
            markRead(1, ids);
        }
    }
}
