/*
 * Sends profile updates for the completion screen. The constructor injects through the application
 * component, then registers itself with the view through setPresenter. updateProfile handles the
 * response on the main thread. A result of 0 refreshes the user's own profile and reports success,
 * and any other result or a stream error reports failure with a message.
 */
package com.dallevex.red.ui.login.profile;

import com.dallevex.red.RedApplication;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.sdk.RedLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class CompleteProfilePresenter extends CompleteProfileContract.Presenter {

    @Inject
    public UserApiService mUserApiService;

    public CompleteProfileContract.View mProfileView;

    public CompleteProfilePresenter(CompleteProfileContract.View view) {
        RedApplication.getRedComponent().inject(this);
        mProfileView = view;
        mProfileView.setPresenter(this);

        // Must come after inject, because the service field stays null until injection fills it.
        mUserApiService.refreshUploadResource(1);
    }

    @Override
    public void updateProfile(String avatar, String nickName) {
        // Only avatar and nickname are sent; the other three arguments are null, 0 and null.
        mUserApiService.updateProfile(avatar, nickName, null, 0, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {

                    @Override
                    public void onNext(CommonResponse response) {
                        if (response.getResult() == 0) {
                            RedLog.i("更新用户资料成功");
                            // 更新我的信息
                            mUserApiService.refreshMyProfile();
                            if (mProfileView != null) {
                                mProfileView.updateProfileSuccess();
                            }
                        } else {
                            if (mProfileView != null) {
                                mProfileView.updateProfileFailure(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls the wrapper's own error handling first, then tells the view.
                        super.onError(e);
                        if (mProfileView != null) {
                            mProfileView.updateProfileFailure(e.getMessage());
                        }
                    }
                });
    }
}
