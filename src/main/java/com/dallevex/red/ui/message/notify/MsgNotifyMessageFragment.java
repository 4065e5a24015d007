/*
 * Shows the notification message list and decides where a tapped row leads. Jump type 0 opens
 * TipsActivity with the row's title and resources. Any other jump type turns the row's URL into an
 * Intent through SchemeParser. An Intent whose URI host is "web" also gets the row title as a
 * "title" extra before it starts. List data arrives on the main thread from EventBus events, and
 * only NOTIFY events are used.
 */
package com.dallevex.red.ui.message.notify;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.event.ResponseMessageEvent;
import com.dallevex.red.model.IMessage;
import com.dallevex.red.model.NotifyModel;
import com.dallevex.red.model.RedMessage;
import com.dallevex.red.ui.adapter.MessageNotifyAdapter;
import com.dallevex.red.ui.home.tips.TipsActivity;
import com.dallevex.red.ui.message.BaseMessageFragment;
import com.dallevex.red.utils.SchemeParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MsgNotifyMessageFragment extends BaseMessageFragment {

    public static MsgNotifyMessageFragment newInstance(int type) {
        MsgNotifyMessageFragment fragment = new MsgNotifyMessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("message_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MessageNotifyAdapter();
    }

    /**
     * This override has an empty body, so clicks on child views inside a row do nothing in this
     * fragment.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RedMessage<NotifyModel> redMessage = (RedMessage<NotifyModel>) adapter.getData().get(position);
        NotifyModel content = redMessage.getContent();
        // With jump type 0, the tips screen opens only when the resource list has at least one
        // entry. A null or empty list makes the tap do nothing.
        if (content.getJumpType() == 0) {
            if (content.getResources() != null && content.getResources().size() > 0) {
                TipsActivity.start(getActivity(), content.getTitle(), content.getResources());
            }
        } else {
            // When the parser returns null, nothing is started and the tap is ignored.
            Intent intent = SchemeParser.getInstance().parseIntent(content.getUrl());
            if (intent != null) {
                setTitleIfWebUrl(content, intent);
                startActivity(intent);
            }
        }
    }

    /**
     * 设置title到intent
     *
     * @param content NotifyModel
     * @param intent  Intent
     */
    private void setTitleIfWebUrl(NotifyModel content, Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            String host = data.getHost();
            if (host != null && host.equals("web")) {
                intent.putExtra("title", content.getTitle());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseDataEvent(ResponseMessageEvent<? extends IMessage> event) {
        // Only NOTIFY events are handled. Success removes the sticky event and passes true to
        // updateSuccess when mPageIndex is 0. Failure hands the event's description to
        // updateFailure.
        if (event.getMsgType() == Constants.MessageType.NOTIFY) {
            if (event.isSuccess()) {
                EventBus.getDefault().removeStickyEvent(event);
                updateSuccess(event.getMessageList(), mPageIndex == 0);
            } else {
                updateFailure(event.getDesc());
            }
        }
    }
}
