/*
 * Lets the user edit their profile: the locally stored profile fills the form when the view is
 * created, avatar, gender and birthday are chosen through pickers and dialogs, and saveClick
 * validates the form and hands it to the presenter given through setPresenter. A new avatar is
 * previewed from its local file at once and uploaded in the background; the upload callbacks and
 * saveClick share mUploading, mAvatarUploadFailed and mAvatarUrl, so saving waits for a running
 * upload, retries a failed one and otherwise sends the uploaded URL. The host activity calls
 * saveClick and dispatchTouchEvent, and the two view callbacks report the result.
 */
package com.dallevex.red.ui.profile.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserProfile;
import com.dallevex.red.data.oss.OnUploadCallback;
import com.dallevex.red.data.oss.OssManager;
import com.dallevex.red.event.RefreshProfileEvent;
import com.dallevex.red.model.ImageModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.picker.ImagePickerHelper;
import com.dallevex.red.utils.DatePickerUtils;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.InputMethodUtils;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EditProfileFragment extends BaseFragment implements EditContract.View {

    @BindView(R.id.iv_edit_avatar)
    public AppCompatImageView mAvatarIv;

    @BindView(R.id.et_nickname)
    public AppCompatEditText mNickNameEt;

    @BindView(R.id.et_personal_sign)
    public AppCompatEditText mSignEt;

    @BindView(R.id.tv_choose_gender)
    public AppCompatTextView mGenderTv;

    @BindView(R.id.tv_huaxia_number)
    public AppCompatTextView mHuaXiaNumber;

    @BindView(R.id.tv_choose_birthday)
    public AppCompatTextView mBirthdayTv;

    /**
     * Stored user base; its avatar is the fallback when no uploaded URL is available and decides
     * whether an avatar exists at all.
     */
    public UserBase mUserBase;

    /**
     * URL sent on save; it starts as the stored avatar and is replaced only when an upload returns
     * a non-empty list.
     */
    public String mAvatarUrl;

    /**
     * Local path of the last picked avatar, kept so a failed upload can be retried and to tell
     * whether a new avatar was chosen.
     */
    public String mAvatarPath;

    public int mGender;

    /**
     * Stays null until a date is picked, so an untouched birthday is sent to the presenter as
     * null.
     */
    public String mBirthday;

    public EditContract.Presenter mEditPresenter;

    public AlertDialog mGenderDialog;

    public TimePickerView mTimePickerView;

    /**
     * True while an upload is running; saveClick refuses to save until a callback clears it.
     */
    public boolean mUploading;

    private boolean mAvatarUploadFailed;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        UserProfile userProfile = DbService.getMyProfile().getProfile();
        mUserBase = userProfile.getUserBase();
        mAvatarUrl = mUserBase.getAvatar();
        ImageUtils.displayCircle(this, mAvatarIv, mUserBase.getAvatar());
        mNickNameEt.setText(mUserBase.getNickName());
        mSignEt.setText(userProfile.getSignature());
        mHuaXiaNumber.setText(String.valueOf(userProfile.getSystemId()));
        // Only 0 shows the girl label; any other stored value is shown as boy.
        mGenderTv.setText(mUserBase.getGender() == 0 ? R.string.common_girl : R.string.common_boy);
        mGender = mUserBase.getGender();
        if (!TextUtils.isEmpty(userProfile.getBirthday())) {
            mBirthdayTv.setText(userProfile.getBirthday());
        } else {
            mBirthdayTv.setText(R.string.profile_choose_birthday);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mGenderDialog != null) {
            mGenderDialog.dismiss();
        }
        if (mTimePickerView != null) {
            mTimePickerView.dismiss();
        }
    }

    @OnClick(R.id.iv_edit_avatar)
    public void avatarClick() {
        pickerAvatar();
    }

    private void pickerAvatar() {
        // Only the first item of the crop result is used, and the preview comes from the local
        // file so it appears before the upload ends.
        ImagePickerHelper.getInstance().cropImage(getActivity(), (ArrayList<ImageItem> list) -> {
            mAvatarPath = list.get(0).getPath();
            displayCircleImage(mAvatarIv, new File(mAvatarPath));
            uploadAvatar(mAvatarPath);
        });
    }

    private void resetFocus() {
        // getActivity is null once the fragment is detached, and then nothing is cleared.
        if (getActivity() != null) {
            mNickNameEt.clearFocus();
            mSignEt.clearFocus();
            InputMethodUtils.hideInput(getActivity());
        }
    }

    private void uploadAvatar(String path) {
        // Both flags are reset here, so a retry starts clean and a success after an earlier
        // failure leaves no failed state behind.
        mUploading = true;
        mAvatarUploadFailed = false;
        OssManager.getInstance().uploadImage(path, new OnUploadCallback() {
            @Override
            public void onFailure(String code, String message) {
                mUploading = false;
                mAvatarUploadFailed = true;
                ToastUtils.showToast(RedApplication.getRedApplication().getString(R.string.publish_images_upload_failure, code, message));
            }

            @Override
            public void onSuccess(List<ImageModel> list) {
                mUploading = false;
                RedLog.d("图片上传成功：" + list);
                // A null or empty result keeps the previous mAvatarUrl, which is still the stored
                // avatar if nothing was uploaded before.
                if (list != null && !list.isEmpty()) {
                    mAvatarUrl = list.get(0).getWebUrl();
                }
            }
        });

    }

    @OnClick(2131296413)
    public void chooseBirthday() {
        mTimePickerView = DatePickerUtils.showDatePicker(getActivity(), (date, v) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1; parts are not zero-padded, so 5 March
            // 2001 becomes 2001-3-5.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            mBirthday = year + "-" + month + "-" + day;
            mBirthdayTv.setText(mBirthday);
            RedLog.d("选中的生日为：" + year + "," + month + "," + day);
        }, v -> resetFocus());

    }

    @OnClick(2131296414)
    public void chooseGender() {
        // One-element array so the anonymous listeners can write the choice; -1 means nothing was
        // picked, and confirming then leaves mGender unchanged.
        final int[] gender = new int[]{-1};
        mGenderDialog = DialogUtils.showSingleChoiceDialog(getActivity(), new DialogUtils.OnSingleChoiceListener() {
            @Override
            public void onChoice(int choice) {
                gender[0] = choice;
            }
        }, new DialogUtils.OnConfirmListener() {
            @Override
            public void onConfirm() {
                if (gender[0] != -1) {
                    mGender = gender[0];
                    mGenderTv.setText(mGender == 0 ? R.string.common_girl : R.string.common_boy);
                }
            }
        });
    }

    @OnClick(2131297125)
    public void copyClick() {
        RedUtils.copy(mHuaXiaNumber.getText().toString());
        ToastUtils.showToast(R.string.profile_copied);
    }

    /**
     * 点空白处软键盘收起
     */
    public void dispatchTouchEvent(MotionEvent event) {
        // A touch outside both text fields clears their focus and hides the keyboard; a touch
        // inside either keeps it.
        boolean nicknameFocus = UiUtil.inRangeOfView(mNickNameEt, event);
        boolean signFocus = UiUtil.inRangeOfView(mSignEt, event);
        if (!nicknameFocus && !signFocus) {
            resetFocus();
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast: upload running, empty
     * nickname, nickname too long, nickname rejected by checkNickName, failed avatar upload
     * (retried), no avatar at all.
     */
    public void saveClick() {
        if (mUploading) {
            ToastUtils.showToast(R.string.tips_avatar_uploading);
            return;
        }
        String nickName = mNickNameEt.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast(getString(R.string.tips_miss_nickname));
            return;
        }
        // length counts UTF-16 units, so ten Chinese characters pass and eleven are rejected.
        if (nickName.length() > 10) {
            ToastUtils.showToast(R.string.tips_nickname_too_length);
            return;
        }
        if (!StringUtils.checkNickName(nickName)) {
            ToastUtils.showToast(R.string.tips_nickname_has_special_word);
            return;
        }
        // A picked avatar whose upload failed is uploaded again before saving.
        if (mAvatarUploadFailed && !TextUtils.isEmpty(mAvatarPath)) {
            uploadAvatar(mAvatarPath);
            ToastUtils.showToast(R.string.tips_avatar_uploading);
            return;
        }
        // An avatar is required: either a newly picked file or one already stored on the user.
        if (TextUtils.isEmpty(mAvatarPath) && TextUtils.isEmpty(mUserBase.getAvatar())) {
            ToastUtils.showToast(getString(R.string.tips_miss_avatar));
            return;
        }
        String signature = mSignEt.getText().toString();
        // Falls back to the stored avatar when no uploaded URL is set.
        if (TextUtils.isEmpty(mAvatarUrl)) {
            mAvatarUrl = mUserBase.getAvatar();
        }
        mEditPresenter.updateProfile(mAvatarUrl, nickName, signature, mGender, mBirthday);
    }

    @Override
    public void updateProfileFailure(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void updateProfileSuccess() {
        ToastUtils.showToast(R.string.tips_update_success);
        // Posted sticky so a subscriber that registers after this screen closes still receives the
        // refresh.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new RefreshProfileEvent());
        finish();
    }

    @Override
    public void setPresenter(EditContract.Presenter presenter) {
        mEditPresenter = presenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return mEditPresenter;
    }
}
