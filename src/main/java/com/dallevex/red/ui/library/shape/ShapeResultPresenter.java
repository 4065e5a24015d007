/*
 * Presenter for the shape result screen: it sends goods filter searches and notice subscriptions
 * through the injected API service. Each outcome is reported to the view on the Android main
 * thread. A response counts as success only when its result code is 0. Otherwise the server
 * message, or the exception message on error, goes to the view's failure callback.
 */
package com.dallevex.red.ui.library.shape;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.LibraryApiService;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.LibraryResponse;
import com.dallevex.red.model.RedGoods;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ShapeResultPresenter extends ShapeResultContract.Presenter {
  @Inject public LibraryApiService mApiService;

  public ShapeResultContract.View mView;


  public ShapeResultPresenter(ShapeResultContract.View view) {
    mView = view;
    mView.setPresenter(this);
    // mApiService is filled in by this call, so the request methods need the constructor to have
    // returned.
    RedApplication.getRedComponent().inject(this);
  }

  @Override
  public void getGoodsFilterSearch(GoodsFilterConfiguration configuration, int pageSize) {
    mApiService.goodsFilterSearch(configuration, pageSize, true)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableObserverWrapper<LibraryResponse<RedGoods>>() {
          @Override
          public void onError(Throwable e) {
            // The wrapper's own error handling runs first; e.getMessage() may be null and is
            // passed on as is.
            super.onError(e);
            mView.getGoodsSearchFailure(e.getMessage());
          }

          @Override
          public void onNext(LibraryResponse<RedGoods> response) {
            if (response.getResult() == 0) {
              mView.getGoodsSearchSuccess(response.getDataList());
            } else {
              mView.getGoodsSearchFailure(response.getMsg());
            }
          }
        });
  }

  @Override
  public void subscribeGoodsNotice(long amgGoodsId, boolean isSubscribe, int position) {
    mApiService.subscribeGoodsNotice(amgGoodsId, isSubscribe)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableObserverWrapper<CommonResponse>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            mView.subscribeGoodsNoticeFailure(e.getMessage());
          }

          @Override
          public void onNext(CommonResponse response) {
            if (response.getResult() == 0) {
              // The caller's position comes back unchanged so the view knows which item to update.
              mView.subscribeGoodsNoticeSuccess(position);
            } else {
              mView.subscribeGoodsNoticeFailure(response.getMsg());
            }
          }
        });
  }
}
