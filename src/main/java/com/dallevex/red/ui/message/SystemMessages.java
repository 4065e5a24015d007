/*
 * Loads pages of system messages into a list and marks the unread ones on each loaded page as
 * read. newInstance stores an initial-visibility flag in the fragment arguments. loadPage requests
 * one page through MessageApi, copies its items into a new list and passes it to the adapter
 * callback. It then sends the ids of unread entries to markRead with 2. A failed response, an
 * error, or a page with no items reports null for that page.
 */
package com.dallevex.red.ui.message;

import android.os.Bundle;

import com.dallevex.red.api.MessageApi;
import com.dallevex.red.api.entity.MessageList;
import com.dallevex.red.api.entity.SystemMessage;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.util.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class SystemMessages extends ListedMessages {

    public static SystemMessages newInstance(boolean initVisible) {
        SystemMessages messages = new SystemMessages();
        // A new instance may already carry a bundle; if so, it is reused so its other arguments
        // are kept.
        Bundle arguments = messages.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putBoolean("args_bool_init_visible", initVisible);
        messages.setArguments(arguments);
        return messages;
    }

    @Override
    protected void loadPage(final int page, BaseListAdapter.PageCallback<Object> callback) {
        RequestBuilder.request(MessageApi.systemMessages(page), this)
                .enqueue(new ApiCallback<ApiRspResult<MessageList<SystemMessage>>>() {
                    @Override
                    public void onSuccess(ApiRspResult<MessageList<SystemMessage>> result) {
                        // items stays null when the response is unsuccessful or has no items, so
                        // the callback gets null and nothing is marked read.
                        List items = null;
                        if (result.success()) {
                            if (result.getData().items != null) {
                                items = new ArrayList<>();
                                items.addAll(result.getData().items);
                            }
                        }
                        // The callback runs before read-marking, so the page reaches the adapter
                        // even if collecting unread ids fails.
                        callback.onPageLoaded(page, items);
                        if (items != null) markMessagesRead(result.getData().items);
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Reporting null here means each request ends in one onPageLoaded call for
                        // its page, on both the success and the error path.
                        super.onError(code, error);
                        callback.onPageLoaded(page, null);
                    }
                });
    }

    /**
     * Example: a page of three messages where the first and third are unread leads to markRead(2,
     * [id1, id3]); if no message is unread, markRead is not called.
     */
    private void markMessagesRead(List<SystemMessage> items) {
        List<Long> unreadIds = new ArrayList<>();
        for (SystemMessage systemMessage : items) {
            if (systemMessage.msgSys.isUnread()) unreadIds.add(systemMessage.msgSys.id);
        }
        if (unreadIds.size() > 0) markRead(2, unreadIds);
    }
}
