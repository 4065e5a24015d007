/*
 * Sends feedback through the user API service and reports the answer to the view. The constructor
 * injects the service, stores the view and registers itself on it through setPresenter. Creating
 * the presenter is therefore all a screen needs to do to wire both sides.
 */
package com.dallevex.red.ui.settings.feedback;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.UserApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

public class FeedBackPresenter extends FeedBackContract.Presenter {

    @Inject
    public UserApiService mUserApiService;

    public FeedBackContract.View mFeedBackView;

    public FeedBackPresenter(FeedBackContract.View feedBackView) {
        RedApplication.getRedComponent().inject(this);
        this.mFeedBackView = feedBackView;
        this.mFeedBackView.setPresenter(this);
        // Runs once per presenter and only after inject, since it uses the injected service.
        mUserApiService.refreshUploadResource(2);
    }

    @Override
    public void feedback(String contacts, String content, List<String> imageUrls) {
        mUserApiService.feedBack(contacts, content, imageUrls)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        // A result of 0 counts as success; any other code passes the server's
                        // message to the view.
                        if (commonResponse.getResult() == 0) {
                            mFeedBackView.feedBackSuccess();
                        } else {
                            mFeedBackView.feedBackFailure(commonResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs first; the view then gets the
                        // exception message, which can be null.
                        super.onError(e);
                        mFeedBackView.feedBackFailure(e.getMessage());
                    }
                });
    }
}
