/*
 * Loads recommended users for one page and reports the outcome to its view. The constructor
 * injects mFeedApiService through the application component before registering itself with the
 * view, so the service is set before the view can call getRecommendUserList. Responses are
 * observed on the Android main thread. A result code of 0 passes the user list to the success
 * callback, while any other code or a stream error passes a message to the failure callback.
 */
package com.dallevex.red.ui.home.users;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.GetRecommendUserResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class RecommendUserPresenter extends RecommendUserContract.Presenter {

    @Inject
    public FeedApiService mFeedApiService;

    public RecommendUserContract.View mRecommendUserView;

    public RecommendUserPresenter(RecommendUserContract.View recommendUserView) {
        RedApplication.getRedComponent().inject(this);
        mRecommendUserView = recommendUserView;
        mRecommendUserView.setPresenter(this);
    }

    @Override
    public void getRecommendUserList(int index) {
        // There is no subscribeOn here, so the thread that makes the request depends on the
        // observable that FeedApiService returns.
        mFeedApiService.getRecommendUserList(index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<GetRecommendUserResponse>() {
                               @Override
                               public void onError(Throwable t) {
                                   // super.onError runs first, so the wrapper's own error handling
                                   // happens before the view is told; the message passed on can be
                                   // null.
                                   super.onError(t);
                                   mRecommendUserView.updateRecommendUserFailure(t.getMessage());
                               }

                               @Override
                               public void onNext(GetRecommendUserResponse getRecommendUserResponse) {
                                   CommonResponse commonResponse = getRecommendUserResponse.getCommonResult();
                                   if (commonResponse.getResult() == 0) {
                                       mRecommendUserView.updateRecommendUserSuccess(getRecommendUserResponse.getRecommendUsers());
                                   } else {
                                       mRecommendUserView.updateRecommendUserFailure(commonResponse.getMsg());
                                   }
                               }
                           }
                );
    }
}
