/*
 * Fetches one page of shape-related posts and reports the outcome to the view. The constructor
 * injects the API service and then registers itself with the view. getShapeRelatedPost subscribes
 * to the service and handles results on the main thread. A result code of 0 sends the data list to
 * onSuccess; any other code, or a stream error, sends a message to onFailure.
 */
package com.dallevex.red.ui.home.shapes;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.home.BasePostContractView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

public class ShapeRelatePresenter extends ShapeRelateContract.Presenter {

    @Inject
    public FeedApiService mFeedApiService;
    public BasePostContractView mView;

    public ShapeRelatePresenter(BasePostContractView view) {
        // Injection must run before any fetch, since mFeedApiService is only set here.
        RedApplication.getRedComponent().inject(this);

        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getShapeRelatedPost(long id, int pageIndex) {
        mFeedApiService.getShapeRelatedPosts(id, pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {
                    @Override
                    public void onNext(RedResponse<RedPost> post) {
                        // Only a result of 0 counts as success; any other code passes the server's
                        // message on as a failure.
                        if (post.getResult() == 0) {
                            List<RedPost> posts = post.getDataList();
                            mView.onSuccess(posts);
                        } else {
                            mView.onFailure(post.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own onError runs first, then the error is logged and its
                        // message sent to the view; getMessage may return null for some
                        // throwables.
                        super.onError(e);
                        RedLog.e(e);
                        mView.onFailure(e.getMessage());
                    }
                });
    }
}
