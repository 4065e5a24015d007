/*
 * Fetches one page of goods-review posts from the feed API and passes them to its
 * BasePostContractView. The constructor injects the service first and then binds itself to the
 * view, so the service is set before the view holds the presenter.
 */
package com.dallevex.red.ui.home.review;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.ui.home.BasePostContractView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class GoodsReviewPresenter extends GoodsReviewContract.Presenter {

    @Inject
    public FeedApiService mFeedApiService;
    public BasePostContractView mView;

    public GoodsReviewPresenter(BasePostContractView view) {
        RedApplication.getRedComponent().inject(this);
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getGoodsReviewPost(int pageIndex) {
        // Callbacks move to the main thread because they update the view. A stream error gives
        // onFailure the exception message. A response with result 0 gives onSuccess its data list,
        // and any other result gives onFailure the server's msg.
        mFeedApiService.getGoodsReviewPosts(pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedPost> response) {
                        if (response.getResult() == 0) {
                            mView.onSuccess(response.getDataList());
                        } else {
                            mView.onFailure(response.getMsg());
                        }
                    }
                });
    }

}
