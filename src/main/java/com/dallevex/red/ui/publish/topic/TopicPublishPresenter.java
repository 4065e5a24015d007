/*
 * Loads pages of topics from TopicApiService and reports each outcome to the fragment's view
 * interface. The constructor fills mTopicApiService through the application component and then
 * registers itself with the view through setPresenter. getTopicList sends the keyword and page,
 * delivers the answer on the main thread, and maps it to exactly one of the view's success or
 * failure callbacks.
 */
package com.dallevex.red.ui.publish.topic;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.TopicApiService;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.model.RedTopic;
import com.dallevex.red.sdk.RedLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class TopicPublishPresenter extends TopicPublishContract.Presenter {
    public TopicPublishContract.View mTopicView;

    @Inject
    public TopicApiService mTopicApiService;

    public TopicPublishPresenter(TopicPublishContract.View view) {
        // Injection has to come first, because getTopicList uses mTopicApiService.
        RedApplication.getRedComponent().inject(this);
        mTopicView = view;
        mTopicView.setPresenter(this);
    }

    @Override
    public void getTopicList(String keyWord, int pageIndex) {
        mTopicApiService.searchTopic(keyWord, pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedTopic>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Stream errors also end in updateTopicFailure, with the exception
                        // message, and are then logged.
                        super.onError(e);
                        mTopicView.updateTopicFailure(e.getMessage());
                        RedLog.e(e);
                    }

                    @Override
                    public void onNext(RedResponse<RedTopic> redTopicRedResponse) {
                        // A result code of 0 is success; any other code passes the server's
                        // message to updateTopicFailure.
                        if (redTopicRedResponse.getResult() == 0) {
                            mTopicView.updateTopicSuccess(redTopicRedResponse.getDataList());
                        } else {
                            mTopicView.updateTopicFailure(redTopicRedResponse.getMsg());
                        }
                    }
                });
    }
}
