/*
 * Runs the profile-completion screen: the user picks and crops an avatar, which is shown at once
 * and uploaded in the background, then enters a nickname and saves. Saving checks the input, then
 * passes the uploaded avatar URL and nickname to the presenter, which answers through
 * updateProfileSuccess or updateProfileFailure; success finishes login through RedUtils. Four
 * fields carry state between taps and the upload callback. A save tapped during an upload is put
 * off, and the upload's success callback runs it.
 */
package com.dallevex.red.ui.login.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.oss.OnUploadCallback;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.model.ImageModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.picker.ImagePickerHelper;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.ToastUtils;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompleteProfileFragment extends BaseFragment implements CompleteProfileContract.View {

    @BindView(R.id.iv_complete_profile_avatar)
    public AppCompatImageView mAvatarIv;

    @BindView(R.id.et_complete_nickname)
    public AppCompatEditText mNickNameEt;

    @BindView(R.id.cp_progress)
    public ProgressBar mProgressBar;

    /**
     * Assigned by setPresenter, which the presenter's constructor calls; realSave uses it without
     * a null check, so it must be set before any save.
     */
    public CompleteProfileContract.Presenter mCompleteProfilePresenter;

    /**
     * Local path of the last picked avatar; the avatar-missing check in saveClick tests this, not
     * whether an upload succeeded.
     */
    public String mAvatarPath;
    /**
     * Web URL from the last successful upload; it stays empty until then and is what realSave
     * sends.
     */
    public String mAvatarUrl;
    /**
     * True from the start of uploadAvatar until either upload callback runs.
     */
    public boolean isAvatarUploading;
    /**
     * Set when save is tapped during an upload, so the success callback saves by itself; only the
     * failure callback clears it.
     */
    public boolean isAutoSave;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_complete_profile;
    }

    @Override
    public BasePresenter getPresenter() {
        return mCompleteProfilePresenter;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNickNameEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                event.getAction();
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.iv_complete_profile_avatar)
    public void avatarClick() {
        // Once an avatar is picked, the picker reopens only when no upload is running, so a second
        // pick can't start an overlapping upload.
        if (TextUtils.isEmpty(mAvatarPath) || !isAvatarUploading) {
            ImagePickerHelper.getInstance().cropImage(getActivity(), this::onAvatarPicked);
        }
    }

    @OnClick(R.id.btn_save)
    public void saveClick() {
        String nickName = getInputNickName();

        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast(getString(R.string.tips_miss_nickname));
            return;
        }
        // Counts UTF-16 chars: a 10-char nickname passes and an 11-char one is rejected.
        if (nickName.length() > 10) {
            ToastUtils.showToast(R.string.tips_nickname_too_length);
            return;
        }
        if (!StringUtils.checkNickName(nickName)) {
            ToastUtils.showToast(R.string.tips_nickname_has_special_word);
            return;
        }
        if (TextUtils.isEmpty(mAvatarPath)) {
            ToastUtils.showToast(getString(R.string.tips_miss_avatar));
            return;
        }

        // Puts the save off instead of sending an empty URL; the progress bar is not shown on this
        // path.
        if (isAvatarUploading) {
            isAutoSave = true;
            ToastUtils.showToast(getString(R.string.tips_avatar_uploading));
            return;
        }

        // Reached when no upload produced a URL, for example after a failure or an empty result
        // list: the profile update is skipped and login completes directly.
        if (TextUtils.isEmpty(mAvatarUrl) && !TextUtils.isEmpty(mAvatarPath)) {
            skipClick();
            return;
        }

        showProgressBar();
        realSave();
    }

    public void skipClick() {
        RedUtils.loginSuccess(getActivity());
    }

    @Override
    public void updateProfileFailure(String errMsg) {
        hiddenProgressBar();
        ToastUtils.showToast(errMsg);
        RedLog.e("更新用户资料失败 : " + errMsg);
    }

    @Override
    public void updateProfileSuccess() {
        RedLog.d("更新用户资料成功");
        hiddenProgressBar();
        skipClick();
    }

    @Override
    public void setPresenter(CompleteProfileContract.Presenter presenter) {
        mCompleteProfilePresenter = presenter;
    }

    /**
     * Picker callback; only the first item is used, so the list must hold at least one. Each pick
     * replaces the path and starts a new upload.
     */
    private void onAvatarPicked(ArrayList<ImageItem> list) {
        mAvatarPath = list.get(0).getPath();
        displayCircleImage(mAvatarIv, new File(mAvatarPath));
        uploadAvatar(mAvatarPath);
    }

    private void uploadAvatar(String path) {
        isAvatarUploading = true;
        OssManager.getInstance().uploadImage(path, new OnUploadCallback() {
            @Override
            public void onSuccess(List<ImageModel> modelList) {
                isAvatarUploading = false;
                if (modelList != null && !modelList.isEmpty()) {
                    mAvatarUrl = modelList.get(0).getWebUrl();
                }
                // Auto-save checks the nickname again because the field can change between the tap
                // and this callback; the other checks in saveClick are not repeated.
                if (isAutoSave && !TextUtils.isEmpty(getInputNickName())) {
                    realSave();
                } else {
                    ToastUtils.showToast(getString(R.string.tips_avatar_upload_success));
                }
            }

            @Override
            public void onFailure(String filename, String errorMsg) {
                // Clearing both flags lets the user pick again; a later save with no URL then
                // takes the skip branch in saveClick.
                isAvatarUploading = false;
                isAutoSave = false;
                ToastUtils.showToast(RedApplication.getRedApplication().getString(R.string.publish_images_upload_failure, filename, errorMsg));
            }
        });
    }

    private void realSave() {
        String nickName = getInputNickName();
        RedLog.i("完善用户资料->昵称:" + nickName + "头像:" + mAvatarUrl);
        mCompleteProfilePresenter.updateProfile(mAvatarUrl, nickName);
    }

    private String getInputNickName() {
        return mNickNameEt.getText().toString();
    }

    private void showProgressBar() {
        // Null-checked because unbind sets the bound views to null, and a presenter callback can
        // arrive after the view is gone.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hiddenProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }
}
