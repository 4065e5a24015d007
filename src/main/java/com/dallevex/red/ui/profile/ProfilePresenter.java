/*
 * Presents the profile screen's data by fetching the user's profile, related resource lists,
 * attendance status and like changes, and passing each outcome to the bound view. The constructor
 * binds the view to this presenter and then fills the two API service fields through dependency
 * injection. Each remote call switches to the Android main thread before its observer runs, so
 * every view callback happens on the UI thread. A zero result code counts as success; any other
 * code, or a stream error, goes to the view's matching failure callback.
 */
package com.dallevex.red.ui.profile;

import com.dallevex.red.Constants;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.CommonResponse;
import com.dallevex.red.data.model.MyProfileResponse;
import com.dallevex.red.data.model.UserSignStatusResponse;
import com.dallevex.red.data.observer.DisposableObserverWrapper;
import com.dallevex.red.data.remote.FeedApiService;
import com.dallevex.red.data.remote.UserApiService;
import com.dallevex.red.model.RedResponse;
import com.dallevex.red.sdk.RedLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ProfilePresenter extends ProfileContract.Presenter {
    @Inject
    public UserApiService mUserApiService;

    @Inject
    public FeedApiService mFeedApiService;

    public ProfileContract.View mProfileView;

    /**
     * The API service fields stay null until the inject call at the end, so no request method may
     * run before this constructor returns.
     */
    public ProfilePresenter(ProfileContract.View view) {
        mProfileView = view;
        mProfileView.setPresenter(this);
        RedApplication.getRedComponent().inject(this);
    }

    @Override
    public void getLocalUserProfile() {
        // Reads the cached profile synchronously on the caller's thread with no network request,
        // and passes the result to the view unchecked.
        final MyProfileResponse response = DbService.getMyProfile();
        mProfileView.updateProfileSuccess(response);
    }

    @Override
    public void getProfile(long uid) {
        mUserApiService.getUserProfile(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<MyProfileResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mProfileView.updateProfileFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(MyProfileResponse response) {
                        // Success is judged by the status object nested in the response, not by a
                        // top-level code as in the related-resource response.
                        CommonResponse result = response.getResult();
                        if (result.getResult() == 0) {
                            mProfileView.updateProfileSuccess(response);
                        } else {
                            // The server's message is passed as the failure reason, while stream
                            // errors pass the exception message instead.
                            mProfileView.updateProfileFailure(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getProfileRelatedResource(final int type, long uid, int page) {
        // One observer serves both endpoints below, and the captured type is echoed back in every
        // callback so the view can tell which list a result belongs to.
        DisposableObserverWrapper<RedResponse> observer = new DisposableObserverWrapper<RedResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                RedLog.e(e);
                mProfileView.getMyRelatedFailure(e.getMessage(), type);
            }

            @Override
            public void onNext(RedResponse response) {
                // A zero code delivers the page's data list; any other code delivers the server
                // message as a failure for the same type.
                if (response.getResult() == 0) {
                    mProfileView.getMyRelatedSuccess(response.getDataList(), type);
                } else {
                    mProfileView.getMyRelatedFailure(response.getMsg(), type);
                }
            }
        };

        // type 6 is served by a separate question-list endpoint
        if (type == Constants.RelateType.QUESTION) {
            mUserApiService.getProfileQuestionList(uid, page).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            mUserApiService.getProfileRelatedResource(type, uid, page).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
    }

    @Override
    public void getUserAttendanceStatus() {
        mUserApiService.getUserSignStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<UserSignStatusResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors and nonzero result codes both report false, so the view cannot
                        // tell a failed request from an unsigned user.
                        mProfileView.onUpdateAttendanceStatus(false);
                    }

                    @Override
                    public void onNext(UserSignStatusResponse response) {
                        // Only a zero result code lets the status field count; status 1 means
                        // signed in, and any other status reports false.
                        int result = response.getResult().getResult();
                        if (result == 0) {
                            mProfileView.onUpdateAttendanceStatus(response.getStatus() == 1);
                        } else {
                            mProfileView.onUpdateAttendanceStatus(false);
                        }
                    }
                });
    }

    @Override
    public void cancelLikePost(final long id, boolean isLike) {
        // The isLike flag goes to the server unchanged, so this method can also set a like,
        // despite its cancel-focused callbacks.
        mFeedApiService.likePost(id, isLike)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserverWrapper<CommonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mProfileView.cancelLikePostFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (response.getResult() == 0) {
                            // Only the post id is reported back, so the view must already know
                            // which like state it requested.
                            mProfileView.cancelLikePostSuccess(id);
                        } else {
                            mProfileView.cancelLikePostFailure(response.getMsg());
                        }
                    }
                });
    }
}
