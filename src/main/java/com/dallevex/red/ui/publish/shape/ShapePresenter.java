/*
 * Loads the shape list for a ShapeContract.View. The constructor registers itself with the view
 * and then has the app component inject mPublishApi, so getShape only works on a constructed
 * presenter. getShape requests shapes for the current user with a new Page and moves results to
 * the main thread. A zero result code sends the letter index and then the shapes to the view;
 * anything else sends a failure message.
 */
package com.dallevex.red.ui.publish.shape;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonSearchRequest;
import com.dallevex.red.data.model.Page;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.PublishApiService;
import com.dallevex.red.model.RedShape;
import com.dallevex.red.model.ShapeResponse;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.RequestUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ShapePresenter extends ShapeContract.Presenter {

    @Inject
    public PublishApiService mPublishApi;

    public ShapeContract.View mShapeView;

    public ShapePresenter(ShapeContract.View shapeView) {
        mShapeView = shapeView;
        mShapeView.setPresenter(this);
        // Until this injection runs, mPublishApi is null.
        RedApplication.getRedComponent().inject(this);
    }

    @Override
    public void getShape() {
        CommonSearchRequest request = new CommonSearchRequest();
        request.userId = RequestUtils.getUserId();
        request.page = new Page();
        mPublishApi.getGoodsShape(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<ShapeResponse<RedShape>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RedLog.e(e);
                        // Network and parsing errors arrive here; the view gets the throwable's
                        // message, which may be null.
                        mShapeView.updateShapeFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(ShapeResponse<RedShape> response) {
                        // Only result 0 counts as success; the letter list is delivered before the
                        // data list.
                        if (response.getResult() == 0) {
                            mShapeView.updateLetterList(response.getLetterList());
                            mShapeView.updateShapeSuccess(response.getDataList());
                        } else {
                            mShapeView.updateShapeFailure(response.getMsg());
                        }
                    }
                });
    }
}
