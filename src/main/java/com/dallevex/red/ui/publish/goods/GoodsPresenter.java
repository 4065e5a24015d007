/*
 * Loads goods for the goods view and reports the outcome back to it. The constructor registers
 * itself with the view and then injects the API service. getGoods must not run before that
 * injection finishes. Responses are delivered on the Android main thread and turned into a success
 * or failure call on the view.
 */
package com.dallevex.red.ui.publish.goods;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.PublishApiService;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class GoodsPresenter extends GoodsContract.Presenter
{
    @Inject
    public PublishApiService mPublishApi;

    public GoodsContract.View mGoodsView;

    public GoodsPresenter(GoodsContract.View goodsView)
    {
        mGoodsView = goodsView;
        mGoodsView.setPresenter(this);

        RedApplication.getRedComponent().inject(this);
    }

    @Override
    public void searchGoods(String key)
    {
    }

    @Override
    public void getGoods(String category, int limit)
    {
        // The request uses the service's searchGoods call with the given category and limit.
        mPublishApi.searchGoods(category, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<RedResponse<RedGoods>>() {
                    @Override
                    public void onError(Throwable e)
                    {
                        // The base wrapper's onError runs first; the view then receives the
                        // throwable's message, which can be null.
                        super.onError(e);
                        mGoodsView.getGoodsFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(RedResponse<RedGoods> redGoodsRedResponse)
                    {
                        // A result of 0 passes the data list on as success; any other result
                        // forwards the response message, so a result of 1 with msg "x" calls
                        // getGoodsFailure("x").
                        if (redGoodsRedResponse.getResult() == 0) {
                            mGoodsView.getGoodsSuccess(redGoodsRedResponse.getDataList());
                        } else {
                            mGoodsView.getGoodsFailure(redGoodsRedResponse.getMsg());
                        }
                    }
                });
    }
}
