/*
 * Loads one question's detail from the feed service and reports it to the PostContract view on the
 * main thread. mFeedApiService and mView are inherited from BaseDetailPresenter, so they must be
 * set up there before getDetail is called.
 */
package com.dallevex.red.ui.home.question.detail;

import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.ui.post.BaseDetailPresenter;
import com.dallevex.red.ui.post.PostContract;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * desc : 问题详情
 */

public class QuestionDetailPresenter extends BaseDetailPresenter {

    public QuestionDetailPresenter(PostContract.View questionView) {
        super(questionView);
    }

    @Override
    public void getDetail(long id, String s) {
        mFeedApiService.getQuestionDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getDetailFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedPost> response) {
                        // A result code of 0 passes the response's data list to the view. Any
                        // other code, for example 1, reports the response's msg as a failure.
                        if (response.getResult() == 0) {
                            mView.getDetailSuccess(response.getDataList());
                        } else {
                            mView.getDetailFailure(response.getMsg());
                        }
                    }
                });
    }
}
