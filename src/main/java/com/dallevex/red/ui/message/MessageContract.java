package com.dallevex.red.ui.message;

import com.dallevex.red.data.model.MessageCount;
import com.dallevex.red.model.IMessage;
import com.dallevex.red.model.RedMessage;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

import java.util.List;

/**
 * Links the message list screen with its presenter, which reports results through the View
 * callbacks.
 */
public interface MessageContract {

    interface View extends BaseView<Presenter> {
        /**
         * 获取消息，加载数据
         *
         * @param messageType the type that the list was asked for
         * @param messageList
         * @param next
         */
        void updateMsgListSuccess(int messageType, List<RedMessage<? extends IMessage>> messageList, int next);

        /**
         * 获取消息失败
         *
         * @param messageType the type that the list was asked for
         * @param code
         * @param msg
         */
        void updateMsgListFailure(int messageType, String code, int msg);

        /**
         * 获取未读消息条数成功
         *
         * @param msgCountList
         */
        void updateMsgCountSuccess(List<MessageCount> msgCountList);

        /**
         * 获取未读消息条数失败
         *
         * @param code
         * @param msg
         */
        void updateMsgCountFailure(String code, int msg);
    }

    /**
     * getUserMessage loads one page of messages for a type. getMessageCounts fetches unread
     * totals, which arrive through updateMsgCountSuccess or updateMsgCountFailure.
     */
    abstract class Presenter extends BasePresenter {

        /**
         * 获取消息类型一对应的消息列表
         *
         * @param messageType
         * @param isFirstPage 是否加载第一页数据
         * @param showLoading 是否显示加载框
         */
        public abstract void getUserMessage(int messageType, boolean isFirstPage, boolean showLoading, int page);

        /**
         * 获取未读消息条数
         */
        public abstract void getMessageCounts(int messageType);
    }
}
