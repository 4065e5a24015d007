/*
 * Presenter for the library screen that requests filter options and filtered goods from
 * LibraryApiService and passes each outcome to the bound view on the Android main thread. The
 * constructor registers itself with the view and then has the app component inject the API
 * service, so a request needs a fully constructed presenter. Each request subscribes a
 * DisposableObserverWrapper. A response with result code 0 counts as success; any other code, or a
 * stream error, goes to the view's failure callback with a message.
 */
package com.dallevex.red.ui.library;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.LibraryApiService;
import com.dallevex.red.model.GoodsFilterConfiguration;
import com.dallevex.red.model.GoodsFilterResponse;
import com.dallevex.red.model.LibraryResponse;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.RedUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

public class LibraryPresenter extends LibraryContract.Presenter {
    @Inject
    public LibraryApiService mLibraryApiService;
    /**
     * The view, fixed in the constructor and called from every observer callback.
     */
    public LibraryContract.View mLibraryView;

    public LibraryPresenter(LibraryContract.View view) {
        mLibraryView = view;
        // The view gets this presenter before injection, so a call back into it during
        // setPresenter would find mLibraryApiService still null.
        mLibraryView.setPresenter(this);

        RedApplication.getRedComponent().inject(this);
    }

    @Override
    public void getGoodsFilter() {
        // observeOn moves delivery to the main thread so the callbacks may touch views; no
        // subscribeOn is applied here.
        mLibraryApiService.getGoodsFilter()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<GoodsFilterResponse<MultiItemEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own onError runs first; then the error is logged and its
                        // message, which may be null, goes to the view.
                        super.onError(e);
                        RedLog.e(e);
                        mLibraryView.getGoodsFilterFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(GoodsFilterResponse<MultiItemEntity> response) {
                        // Only a result of 0 is success; for example, a result of 3 sends the
                        // response's msg to getGoodsFilterFailure, and the item list is never
                        // read.
                        if (response.getResult() == 0) {
                            List<MultiItemEntity> list = response.getItemList();
                            mLibraryView.getGoodsFilterSuccess(list);
                        } else {
                            mLibraryView.getGoodsFilterFailure(response.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getGoodsFilterSearch(GoodsFilterConfiguration goodsFilterConfiguration, int startPage, boolean onlyGoods) {
        mLibraryApiService.goodsFilterSearch(goodsFilterConfiguration, startPage, onlyGoods)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<LibraryResponse<RedGoods>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RedLog.e(e);
                        mLibraryView.getGoodsSearchFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(LibraryResponse<RedGoods> response) {
                        if (response.getResult() == 0) {
                            // onlyGoods is the parameter captured by this observer, so each
                            // response is paired with the flag of its own request.
                            mLibraryView.getGoodsSearchSuccess(response, onlyGoods);
                        } else {
                            mLibraryView.getGoodsSearchFailure(response.getMsg());
                        }

                        // Debug logs of the thread check and the full response, written after the
                        // view callback has already run.
                        RedLog.d("onNext()当前是否主线程：" + RedUtils.isMainThread());
                        RedLog.d(response.toString());
                    }
                });
    }
}
