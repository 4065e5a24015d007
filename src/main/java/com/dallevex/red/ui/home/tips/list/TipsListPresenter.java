/*
 * Loads the tips list from the injected FeedApiService and passes the data or the error message to
 * the view. The constructor injects the service first and then registers itself with the view, so
 * the view can call getTipsList only once construction has finished.
 */
package com.dallevex.red.ui.home.tips.list;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.model.RedTipsDataItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class TipsListPresenter extends TipsListContract.Presenter {

    @Inject
    public FeedApiService mFeedApiService;
    public TipsListContract.View mView;

    public TipsListPresenter(TipsListContract.View view) {
        RedApplication.getRedComponent().inject(this);
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void getTipsList() {
        // Each call subscribes afresh; results are moved to the main thread because the view
        // callbacks update widgets.
        Observable<RedResponse<RedTipsDataItem>> tipsList = mFeedApiService.getTipsList();
        tipsList
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedTipsDataItem>>() {
                    @Override
                    public void onNext(RedResponse<RedTipsDataItem> response) {
                        mView.getTipsListSuccess(response.getDataList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets the wrapper do its own error handling before the view clears its
                        // loading indicators.
                        super.onError(e);
                        mView.getTipsListFailure(e.getMessage());
                    }

                });
    }

}
