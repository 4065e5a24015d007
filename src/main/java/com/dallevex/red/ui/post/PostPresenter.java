/*
 * Adds the post detail request to the shared detail presenter. getDetail asks FeedApiService for a
 * post by id or encoded string and observes the reply on the Android main thread. When the result
 * code is 0 it passes the data list to getDetailSuccess; any other code's message, or a thrown
 * error's message, goes to getDetailFailure.
 */
package com.dallevex.red.ui.post;

import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PostPresenter extends BaseDetailPresenter {
    public PostPresenter(PostContract.View view) {
        super(view);
    }

    @Override
    public void getDetail(long postId, String encodeStr) {
        mFeedApiService.getPostDetail(postId, encodeStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getDetailFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedPost> response) {
                        if (response.getResult() == 0) {
                            mView.getDetailSuccess(response.getDataList());
                        } else {
                            mView.getDetailFailure(response.getMsg());
                        }
                    }
                });
    }
}
