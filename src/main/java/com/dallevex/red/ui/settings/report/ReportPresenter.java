/*
 * Sends a post report to the user API and turns the reply into a success or failure call on the
 * view. The constructor fills mUserApiService through the app component before reportPost can use
 * it, then registers itself with the view.
 */
package com.dallevex.red.ui.settings.report;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.UserApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ReportPresenter extends ReportContract.Presenter {

    @Inject
    public UserApiService mUserApiService;

    public ReportContract.View mFeedBackView;

    public ReportPresenter(ReportContract.View feedBackView) {
        RedApplication.getRedComponent().inject(this);
        this.mFeedBackView = feedBackView;
        mFeedBackView.setPresenter(this);
    }

    @Override
    public void reportPost(int type, long aId, int reason, String detail) {
        // Results are observed on the Android main thread so the view callbacks can touch the UI.
        mUserApiService.reportPost(type, aId, reason, detail)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view gets the throwable's message, which may be null.
                        mFeedBackView.reportFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        // a result of 0 means the report was accepted
                        if (response.getResult() == 0) {
                            mFeedBackView.reportSuccess();
                        } else {
                            // Any nonzero result passes the server's message to the view.
                            mFeedBackView.reportFailure(response.getMsg());
                        }
                    }
                });
    }
}
