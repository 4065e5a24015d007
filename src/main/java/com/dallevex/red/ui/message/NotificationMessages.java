package com.dallevex.red.ui.message;

import android.os.Bundle;

import com.dallevex.red.api.MessageApi;
import com.dallevex.red.api.entity.MessageList;
import com.dallevex.red.api.entity.NotificationMessage;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.util.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class NotificationMessages extends ListedMessages {

    /**
     * A new fragment has no arguments, so a fresh Bundle is created. The null check keeps any
     * existing bundle.
     */
    public static NotificationMessages newInstance(boolean initVisible) {
        NotificationMessages fragment = new NotificationMessages();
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

        RequestBuilder.request(MessageApi.getNotifications(requestPage), this)
                .execute(new ApiCallback<ApiRspResult<MessageList<NotificationMessage>>>() {
                    @Override
                    public void onSuccess(ApiRspResult<MessageList<NotificationMessage>> result) {
                        List<Object> items = null;
                        // A failed result or a null item list reports null to the callback, the
                        // same as onError. The items are copied into a List<Object> to match the
                        // adapter's type.
                        if (result.success() && result.getData().items != null) {
                            items = new ArrayList<>();
                            items.addAll(result.getData().items);
                        }
                        // The page is delivered before marking read, and only the messages in this
                        // page are marked.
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
     * Collects only unread ids and sends them with type 3. If none are unread, no request is made.
     */
    private void markUnreadMessages(List<NotificationMessage> messages) {
        List<Long> ids = new ArrayList<>();
        for (NotificationMessage message : messages) {
            if (message.msgNotify.isUnread()) {
                ids.add(message.msgNotify.id);
            }
        }
        if (ids.size() > 0) {
            markRead(3, ids);
        }
    }
}
