/*
 * Sends a like or unlike request for a post and reports the outcome to the view on the Android
 * main thread. The constructor registers itself with the view and then has its API service
 * injected by the application component.
 */
package com.dallevex.red.ui.home;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * description: 针对社区feed的相关操作，比如点赞
 */
public class FeedActionPresenter extends FeedActionContract.Presenter {

    @Inject
    public FeedApiService mFeedApiService;

    public FeedActionContract.View mView;

    public FeedActionPresenter(FeedActionContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        // Injection runs last, so mFeedApiService is still null during setPresenter and likePost
        // must not be called from there.
        RedApplication.getRedComponent().inject(this);
    }

    @Override
    public void likePost(long postId, boolean isLike) {
        mFeedApiService.likePost(postId, isLike)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the throwable's message reaches the view, and that message may be
                        // null.
                        mView.likePostFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        mView.likePostSuccess();
                    }
                });
    }
}
