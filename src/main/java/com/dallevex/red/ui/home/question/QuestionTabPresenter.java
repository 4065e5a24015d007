/*
 * Loads question posts for a view, either from the local database or from the remote feed service.
 * The constructor registers the presenter with its view and then asks the application component to
 * fill mFeedApiService. Both load paths deliver results to the view on the Android main thread:
 * success arrives as a list of RedPost objects, and failure arrives as a message string.
 */
package com.dallevex.red.ui.home.question;

import android.annotation.SuppressLint;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * desc : 问题
 */

public class QuestionTabPresenter extends QuestionTabContract.Presenter {


    /**
     * This field is filled by the injection call in the constructor, so it stays null until that
     * call runs. It is not private so the members injector in this package can assign it.
     */
    @Inject
    FeedApiService mFeedApiService;
    private QuestionTabContract.View mQuestionView;

    public QuestionTabPresenter(QuestionTabContract.View questionView) {
        mQuestionView = questionView;
        mQuestionView.setPresenter(this);

        // Injection runs after setPresenter. If the view calls back into the presenter from inside
        // setPresenter, mFeedApiService is still null at that point.
        RedApplication.getRedComponent().inject(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void getQuestionFromCache() {
        // Reads the cached list on the Schedulers.io() scheduler and hands it to the view on the
        // main thread.
        Observable.<List<RedPost>>create(
                e -> {
                    // A single emission of the list is followed by completion, so the subscriber's
                    // onNext fires exactly once per call.
                    e.onNext(DbService.getHomeRecommendData());
                    e.onComplete();
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<List<RedPost>>() {
                    @Override
                    public void onNext(List<RedPost> questions) {
                        mQuestionView.getQuestionSuccess(questions);
                    }
                });
    }

    @Override
    public void getQuestionList(int pageIndex) {
        // No subscribeOn is applied here, so the thread that runs the request depends on the
        // Observable that FeedApiService returns.
        mFeedApiService.getQuestionList(pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs first, and the view is told
                        // afterwards.
                        super.onError(e);
                        mQuestionView.getQuestionFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedPost> response) {
                        // A result code of 0 means success. Any other code, for example 1, passes
                        // the response's msg to getQuestionFailure instead of the data.
                        if (response.getResult() == 0) {
                            mQuestionView.getQuestionSuccess(response.getDataList());
                        } else {
                            mQuestionView.getQuestionFailure(response.getMsg());
                        }
                    }
                });
    }
}
