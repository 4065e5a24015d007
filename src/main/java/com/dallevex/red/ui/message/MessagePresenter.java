/*
 * Fetches message pages and unread counts for the message screen through the injected
 * UserApiService, and hands each outcome back to the view on the main thread. The constructor
 * injects the services, keeps the view and registers itself with it, so it must run before any
 * request. Both requests call the same getUserMessage endpoint. The list call passes true, the
 * caller's first-page flag and page. The count call passes false, true and page 0. A result of 0
 * is success; any other server result, or a transport error reported with code -1, goes to the
 * view's failure callback.
 */
package com.dallevex.red.ui.message;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.MessageCount;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.model.IMessage;
import com.dallevex.red.model.MessageResponse;
import com.dallevex.red.model.RedMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Loads the message pages and the unread counts for the message screen.
 */
public class MessagePresenter extends MessageContract.Presenter {

    /**
     * Message class that stands for the four tabs together; the server answers it with the
     * unread count of each tab.
     */
    public static final int MESSAGE_CLASS_ALL = 10;

    @Inject
    public UserApiService mUserApiService;

    @Inject
    public FeedApiService mFeedApiService;

    public MessageContract.View mMessageView;

    public MessagePresenter(MessageContract.View view) {
        // Injection runs before the view receives the presenter, so both services are set by the
        // time the view can call a request through it.
        RedApplication.getRedComponent().inject(this);
        mMessageView = view;
        mMessageView.setPresenter(this);
    }

    @Override
    public void getUserMessage(int messageType, boolean isFirstPage, boolean showLoading, int page) {
        mUserApiService.getUserMessage(messageType, true, isFirstPage, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<MessageResponse<RedMessage<? extends IMessage>, MessageCount>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error carries no server result code, so -1 is passed; the
                        // message type tells the view which tab's load failed.
                        mMessageView.updateMsgListFailure(messageType, e.getMessage(), -1);
                    }

                    @Override
                    public void onNext(MessageResponse<RedMessage<? extends IMessage>, MessageCount> response) {
                        // Success hands the view the next page to ask for: a load of page 2 passes
                        // 3 back, so the view never computes it.
                        if (response.getResult() == 0) {
                            mMessageView.updateMsgListSuccess(messageType, response.getMessageList(), page + 1);
                        } else {
                            mMessageView.updateMsgListFailure(messageType, response.getMsg(), response.getResult());
                        }
                    }
                });
    }

    @Override
    public void getMessageCounts(int messageType) {
        // The count form of the request, with false, first page and page 0; only getMessageCount
        // of the response is used, never its list.
        mUserApiService.getUserMessage(messageType, false, true, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<MessageResponse<RedMessage<? extends IMessage>, MessageCount>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mMessageView.updateMsgCountFailure(e.getMessage(), -1);
                    }

                    @Override
                    public void onNext(MessageResponse<RedMessage<? extends IMessage>, MessageCount> response) {
                        // A success without a count object is treated as a failure, so
                        // updateMsgCountSuccess never receives a null MessageCount.
                        if (response.getResult() == 0 && response.getMessageCount() != null) {
                            mMessageView.updateMsgCountSuccess(response.getMessageCount());
                        } else {
                            mMessageView.updateMsgCountFailure(response.getMsg(), response.getResult());
                        }
                    }
                });
    }
}
