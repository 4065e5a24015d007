/*
 * Loads topic data through an injected TopicApiService and delivers each result to the bound view
 * on the Android main thread. A response with result code 0 goes to updateTopicSuccess. Any other
 * code, and any stream error, goes to updateTopicFailure with a message. The constructor fills in
 * the service from the application component, then links view and presenter both ways.
 */
package com.dallevex.red.ui.topic;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.TopicApiService;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.model.RedTipsDataItem;
import com.dallevex.red.model.TopicModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class TopicPresenter extends TopicContract.Presenter {

    @Inject
    public TopicApiService mTopicApiService;

    public TopicContract.View mTopicView;

    public TopicPresenter(TopicContract.View topicView) {
        // Injection must run before any request, because mTopicApiService stays null until it
        // does.
        RedApplication.getRedComponent().inject(this);
        mTopicView = topicView;
        // The view keeps this presenter through setPresenter, so the two hold references to each
        // other.
        mTopicView.setPresenter(this);
    }

    @Override
    public void getTopic(boolean needGames, long beforeTopicId, int beforeTime) {
        mTopicApiService.getTopicData(needGames, beforeTopicId, beforeTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<TopicModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs first, then the view gets the
                        // throwable's message, which may be null.
                        super.onError(e);
                        mTopicView.updateTopicFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(TopicModel topicModel) {
                        // Only result 0 counts as success. Every other code passes the server's
                        // msg to the failure callback.
                        if (topicModel.getResult() == 0) {
                            mTopicView.updateTopicSuccess(topicModel);
                        } else {
                            mTopicView.updateTopicFailure(topicModel.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getTopicList(int pageIndex) {
        mTopicApiService.getTopicList(pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedTipsDataItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mTopicView.updateTopicFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedTipsDataItem> topicModel) {
                        if (topicModel.getResult() == 0) {
                            // Only the data list is passed on, which is the List form the fragment
                            // forwards to its adapter.
                            mTopicView.updateTopicSuccess(topicModel.getDataList());
                        } else {
                            mTopicView.updateTopicFailure(topicModel.getMsg());
                        }
                    }
                });
    }
}
