/*
 * Loads one page of a user's relation list from the user API and reports it to the view. The
 * constructor injects the API service and then hands itself to the view through setPresenter, so
 * creating a presenter is enough to wire the pair. Callbacks arrive on the Android main thread; a
 * result code of 0 counts as success, and any other code or a stream error counts as failure.
 */
package com.dallevex.red.ui.profile.relation;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.MyRelationResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.UserApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * 关注我的人 我的关注
 */
public class RelationPresenter extends RelationContract.Presenter {


    public RelationContract.View mFansView;

    @Inject
    public UserApiService mUserApiService;

    public RelationPresenter(RelationContract.View followMeView) {
        RedApplication.getRedComponent().inject(this);
        mFansView = followMeView;
        mFansView.setPresenter(this);
    }

    @Override
    public void getRelationList(long udbId, int relationType, int pageIndex) {
        // observeOn only moves the callbacks to the main thread so the view can touch its widgets;
        // the thread the request itself runs on is not chosen here.
        mUserApiService.getUserRelation(udbId, relationType, pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<MyRelationResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Throwable.getMessage can return null, and that value is passed to the
                        // view unchanged.
                        mFansView.updateRelationListFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(MyRelationResponse myRelationResponse) {
                        CommonResponse commonResponse = myRelationResponse.getCommonResult();
                        if (commonResponse.getResult() == 0) {
                            mFansView.updateRelationListSuccess(myRelationResponse.getMyRelation());
                        } else {
                            mFansView.updateRelationListFailure(commonResponse.getMsg());
                        }
                    }
                });

    }
}
