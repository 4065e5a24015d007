/*
 * Presenter for publishing a question. It sends the title, content and images through the injected
 * publish API service and reports the outcome to the view. The constructor injects the service,
 * stores the view and registers itself as the view's presenter, so publishQuestion works only
 * after construction has finished.
 */
package com.dallevex.red.ui.publish.question;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.PublishApiService;
import com.dallevex.red.model.ImageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class PublishQuestionPresenter extends PublishQuestionContract.Presenter{


    @Inject
    public PublishApiService mApiService;
    public PublishQuestionContract.View mQuestionView;


    public PublishQuestionPresenter(PublishQuestionContract.View mQuestionView) {
        // Injection must come first, because publishQuestion reads mApiService.
        RedApplication.getRedComponent().inject(this);
        this.mQuestionView = mQuestionView;
        this.mQuestionView.setPresenter(PublishQuestionPresenter.this);

    }

    @Override
    public void publishQuestion(String title, String content, ArrayList<ImageModel> images) {
        // Results are delivered on the main thread so that the view callbacks can touch the UI; no
        // thread is chosen here for the request itself.
        mApiService.publishQuestion(title,content,images).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The exception message, which may be null, is passed to the view as it
                        // is.
                        mQuestionView.publishQuestionFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        // A result of 0 counts as success; any other value reports the response's
                        // message as the failure text.
                        if (commonResponse.getResult() == 0){
                            mQuestionView.publishQuestionSuccess();
                        }else {
                            mQuestionView.publishQuestionFailure(commonResponse.getMsg());
                        }
                    }
                });

    }
}
