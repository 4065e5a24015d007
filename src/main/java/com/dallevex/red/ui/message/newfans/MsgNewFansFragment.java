/*
 * Shows the new-fans message list. newInstance stores the message type under "message_type" in the
 * fragment arguments, and getAdapter supplies the row adapter. List data arrives on the main
 * thread through EventBus response events, and only NEW_FANS events are used. Tapping a row opens
 * the profile for the id taken from that row's content.
 */
package com.dallevex.red.ui.message.newfans;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.event.ResponseMessageEvent;
import com.dallevex.red.model.IMessage;
import com.dallevex.red.model.NewFansModel;
import com.dallevex.red.model.RedMessage;
import com.dallevex.red.ui.adapter.MessageNewFansAdapter;
import com.dallevex.red.ui.message.BaseMessageFragment;
import com.dallevex.red.ui.profile.ProfileActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MsgNewFansFragment extends BaseMessageFragment {

    public static MsgNewFansFragment newInstance(int type) {
        MsgNewFansFragment fragment = new MsgNewFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("message_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MessageNewFansAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast is unchecked, so the adapter's data must hold RedMessage<NewFansModel> items.
        // Any other content type would fail only when getFolloweeUdbId is reached.
        RedMessage<NewFansModel> redMessage = (RedMessage<NewFansModel>) adapter.getData().get(position);
        ProfileActivity.start(getActivity(), redMessage.getContent().getFolloweeUdbId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseDataEvent(ResponseMessageEvent<? extends IMessage> event) {
        // Every response event reaches this subscriber, so events for other message types are
        // skipped. On success the sticky copy is removed so EventBus does not deliver it again.
        // The second argument of updateSuccess is true only while mPageIndex is 0.
        if (event.getMsgType() == Constants.MessageType.NEW_FANS) {
            if (event.isSuccess()) {
                EventBus.getDefault().removeStickyEvent(event);
                updateSuccess(event.getMessageList(), mPageIndex == 0);
            } else {
                updateFailure(event.getDesc());
            }
        }
    }
}
