/*
 * Loads recommend-tab posts for its view from either the remote feed API or the local database.
 * initRecommendPosts is the entry point: with a network it calls getRecommendPosts for list and
 * banner, otherwise getRecommendPostsFromCache. Both paths hand results to the view on the Android
 * main thread. The API service is set only by the injection step at the end of the constructor.
 */
package com.dallevex.red.ui.home.recommend;

import android.annotation.SuppressLint;

import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.sdk.RedLog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class RecommendTabPresenter extends RecommendTabContract.Presenter {

    @Inject
    public FeedApiService mFeedApiService;

    public RecommendTabContract.View mRecommendView;

    /**
     * setPresenter runs before injection, so a presenter method called from inside setPresenter
     * would find mFeedApiService still null.
     */
    public RecommendTabPresenter(final RecommendTabContract.View recommendView) {
        mRecommendView = recommendView;
        mRecommendView.setPresenter(this);
        RedApplication.getRedComponent().inject(this);
    }

    @Override
    public void getRecommendPosts(boolean isList, boolean isBanner) {
        // Results are moved to the main thread because both callbacks touch the view; the thread
        // the request itself runs on comes from the service's Observable, since no subscribeOn is
        // set here.
        mFeedApiService.getRecommendPostsEx(isList, isBanner)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedPost>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRecommendView.getRecommendFailure(e.getMessage());
                        RedLog.e(e);
                    }

                    @Override
                    public void onNext(RedResponse<RedPost> response) {
                        // A result code of 0 counts as success and passes the data list on; any
                        // other code, for example 1, passes the server's msg text to
                        // getRecommendFailure instead.
                        if (response.getResult() == 0) {
                            RedLog.d("recommend postList:" + response.getDataList());
                            mRecommendView.getRecommendSuccess(response.getDataList());
                        } else {
                            mRecommendView.getRecommendFailure(response.getMsg());
                        }
                        RedLog.d("response:" + response.toString());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getRecommendPostsFromCache() {
        // The database read runs on an io thread and its single list is delivered on the main
        // thread; in RxJava 2 a null list becomes an error instead of reaching
        // getRecommendSuccess.
        Observable.create((ObservableOnSubscribe<List<RedPost>>) emitter -> {
                    emitter.onNext(DbService.getHomeRecommendData());
                    emitter.onComplete();
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<List<RedPost>>() {
                    @Override
                    public void onNext(List<RedPost> o) {
                        mRecommendView.getRecommendSuccess(o);
                    }
                });
    }

    @Override
    public void initRecommendPosts() {
        // Without a network only the cached list is shown and no remote request follows; with one,
        // both list and banner data are requested.
        if (NetUtil.isNetworkAvailable(RedApplication.getContext())) {
            getRecommendPosts(true, true);
        } else {
            getRecommendPostsFromCache();
        }
    }

}
