/*
 * Connects the publish screen to the network. The constructor registers this presenter with the
 * view and has the app's component fill the two API services. publishPost sends a post and reports
 * success or failure back to the view on the main thread. getUploadResource asks the user service
 * to refresh upload settings.
 */
package com.dallevex.red.ui.publish;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.PublishApiService;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.model.PublishModel;
import com.dallevex.red.sdk.RedLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class PublishPresenter extends PublishContract.Presenter {

    @Inject
    public PublishApiService mPublishApiService;

    @Inject
    public UserApiService mUserApiService;

    /**
     * Set in the constructor and never replaced; every result is reported to it.
     */
    public PublishContract.View mView;

    public PublishPresenter(PublishContract.View view) {
        this.mView = view;
        // The services are still null while setPresenter runs; the inject call below fills them.
        mView.setPresenter(this);
        RedApplication
                .getRedComponent()
                .inject(this);
    }

    /**
     * Asks for the upload place (OSS settings) that the screen's photo uploads need.
     */
    @Override
    public void getUploadResource() {
        mUserApiService.refreshUploadResource(2);
    }

    @Override
    public void publishPost(PublishModel publishModel) {
        mPublishApiService.publishPost(publishModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs before this screen reports the
                        // failure.
                        super.onError(e);
                        RedLog.e(e);
                        // getMessage may be null for a throwable built without a message, and that
                        // null is passed on as is.
                        mView.publishFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        RedLog.d(response.toString());
                        // A result of 0 means success; any other value, such as 1 with msg "busy",
                        // leads to publishFailure("busy").
                        if (response.getResult() == 0) {
                            mView.publishSuccess();
                        } else {
                            mView.publishFailure(response.getMsg());
                        }
                    }
                });
    }
}
