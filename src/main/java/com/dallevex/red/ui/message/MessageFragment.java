package com.dallevex.red.ui.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.data.model.MessageCount;
import com.dallevex.red.event.NewMessageEvent;
import com.dallevex.red.event.RequestMessageEvent;
import com.dallevex.red.event.ResponseMessageEvent;
import com.dallevex.red.model.IMessage;
import com.dallevex.red.model.RedMessage;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.message.comment.MsgCommentFragment;
import com.dallevex.red.ui.message.like.MsgLikeFragment;
import com.dallevex.red.ui.message.newfans.MsgNewFansFragment;
import com.dallevex.red.ui.message.notify.MsgNotifyMessageFragment;
import com.dallevex.red.ui.widget.MessageBadgeTabView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The message tab of the home screen: likes, comments, new fans and notices, one page each, in the
 * order of MessageBadgeTabView. The pages ask for data with a RequestMessageEvent; the answer goes
 * back to them as a sticky ResponseMessageEvent of the same message type.
 */
public class MessageFragment extends BaseFragment implements MessageContract.View {

    /** Message types of the pages, in tab order. */
    public static final int[] MESSAGE_TYPES = {Constants.MessageType.LIKE, Constants.MessageType.COMMENT, Constants.MessageType.NEW_FANS, Constants.MessageType.NOTIFY};

    public MessageBadgeTabView mTabView;
    public ViewPager mViewPager;
    public MessageContract.Presenter mMessagePresenter;
    public List<Fragment> mFragmentList;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        new MessagePresenter(this);
        super.onViewCreated(view, savedInstanceState);
        mTabView = view.findViewById(R.id.message_tab_view);
        mViewPager = view.findViewById(R.id.message_view_pager);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(MsgLikeFragment.newInstance(MESSAGE_TYPES[0]));
        mFragmentList.add(MsgCommentFragment.newInstance(MESSAGE_TYPES[1]));
        mFragmentList.add(MsgNewFansFragment.newInstance(MESSAGE_TYPES[2]));
        mFragmentList.add(MsgNotifyMessageFragment.newInstance(MESSAGE_TYPES[3]));
        mViewPager.setOffscreenPageLimit(MESSAGE_TYPES.length - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        mTabView.setupWithViewPager(mViewPager);
        mTabView.setTabNames(Arrays.asList(getString(R.string.message_likes), getString(R.string.message_comments),
                getString(R.string.common_follow), getString(R.string.message_notices)), 0);
        mMessagePresenter.getMessageCounts(MessagePresenter.MESSAGE_CLASS_ALL);
    }

    @Override
    public BasePresenter getPresenter() {
        return mMessagePresenter;
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        mMessagePresenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestMessageEvent(RequestMessageEvent event) {
        mMessagePresenter.getUserMessage(event.getMsgType(), event.getPageIndex() == 0, false, event.getPageIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(NewMessageEvent event) {
        mMessagePresenter.getMessageCounts(MessagePresenter.MESSAGE_CLASS_ALL);
    }

    @Override
    public void updateMsgListSuccess(int messageType, List<RedMessage<? extends IMessage>> messageList, int next) {
        ResponseMessageEvent<IMessage> event = new ResponseMessageEvent<>(messageType, messageList);
        event.setSuccess(true);
        EventBus.getDefault().postSticky(event);
        // The page just read has no unread messages left.
        if (mTabView != null) {
            mTabView.clearBadges(messageType);
        }
    }

    @Override
    public void updateMsgListFailure(int messageType, String code, int msg) {
        ResponseMessageEvent<IMessage> event = new ResponseMessageEvent<>(messageType, null);
        event.setDesc(code);
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void updateMsgCountSuccess(List<MessageCount> msgCountList) {
        if (mTabView != null) {
            mTabView.updateBadges(msgCountList);
        }
    }

    @Override
    public void updateMsgCountFailure(String code, int msg) {
    }
}
