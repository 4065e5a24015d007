/*
 * Connects the profile-editing view to the user API service. The presenter gets the service from
 * the application's component and registers itself with the view. It then sends profile updates
 * and reports each outcome back to the view on the Android main thread.
 */
package com.dallevex.red.ui.profile.edit;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.UserApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class EditProfilePresenter extends EditContract.Presenter {
    @Inject
    public UserApiService mUserApiService;
    public EditContract.View mEditView;

    public EditProfilePresenter(EditContract.View editView) {
        // Injection has to come first, because mUserApiService is null until the component fills
        // it and is used just below.
        RedApplication.getRedComponent().inject(this);
        mEditView = editView;
        mEditView.setPresenter(this);

        mUserApiService.refreshUploadResource(1);
    }

    @Override
    public void updateProfile(String nickName, String gender, String birthday, int sign, String profile) {
        // observeOn moves the callbacks below onto the main thread, so the view methods run on the
        // UI thread.
        mUserApiService.updateProfile(nickName, gender, birthday, sign, profile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onNext(CommonResponse commonResponse) {
                        // A result of 0 counts as success and also triggers a refresh of the
                        // user's own profile. Any other value passes the server's message to the
                        // view.
                        if (commonResponse.getResult() == 0) {
                            mEditView.updateProfileSuccess();
                            // 通知个人信息料更新
                            mUserApiService.refreshMyProfile();
                        } else {
                            mEditView.updateProfileFailure(commonResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs first. The view then gets the
                        // throwable's message, which can be null.
                        super.onError(e);
                        mEditView.updateProfileFailure(e.getMessage());
                    }
                });
    }
}
