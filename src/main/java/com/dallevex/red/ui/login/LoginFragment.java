/*
 * Runs the login screen: a looping welcome video plays on a SurfaceView behind an agreement
 * checkbox, guest, phone and third-party login buttons. Taps go through an agreement check, then
 * to mLoginPresenter, which answers through the LoginContract.View callbacks here; those post
 * LoginStatusEvent and open the next screen. onViewCreated injects, requests runtime permissions,
 * builds the views and starts the login SDK, in that order. onResume and onPause resume and pause
 * the shared MediaPlayer. onDestroyView releases it and nulls it, which is why later player uses
 * are null-checked.
 */
package com.dallevex.red.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.login.LoginInterceptor;
import com.dallevex.red.event.LoginStatusEvent;
import com.dallevex.red.model.ErrorModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.sdk.SdkManager;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.login.bind.BindMobileActivity;
import com.dallevex.red.ui.login.mobile.MobileLoginActivity;
import com.dallevex.red.ui.login.profile.CompleteProfileActivity;
import com.dallevex.red.ui.webview.WebViewActivity;
import com.dallevex.red.ui.widget.CenterDrawableTextView;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.LoginUtils;
import com.dallevex.red.utils.PermissionUtils;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.SurfaceViewUtils;
import com.dallevex.red.utils.ToastUtils;
import com.jaychang.st.SimpleText;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher library generates LoginFragmentPermissionsDispatcher from this
 * annotation. onViewCreated and onRequestPermissionsResult both call that class.
 */
@RuntimePermissions
public class LoginFragment extends BaseFragment implements LoginContract.View, SurfaceHolder.Callback, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.sv_welcome)
    public SurfaceView mWelcomeView;
    @BindView(R.id.btn_login_close)
    public AppCompatImageButton mCloseBtn;
    @BindView(R.id.tv_guest_user)
    public CenterDrawableTextView mGuestTv;
    @BindView(R.id.cb_user_agreement)
    public AppCompatCheckBox mUserAgreementCb;

    /**
     * Assigned in setPresenter and used with no null check by lifecycle methods and click
     * handlers, so it must be set before the fragment resumes.
     */
    public LoginContract.Presenter mLoginPresenter;

    public MediaPlayer mPlayer;
    /**
     * Mirrors the checkbox state. Every login button except guest returns early with a toast while
     * this is false.
     */
    public boolean mIsCheckAgreement;
    /**
     * Set before guestLogin is sent and cleared by both guest callbacks. Taps made while a request
     * is in flight are ignored, so only one guest login runs at a time.
     */
    public boolean mGuestLogining;
    /**
     * Recomputed on each onResume from whether the activity is task root. onBack uses it to decide
     * whether to clear LoginInterceptor.
     */
    public boolean mIsGuestMode;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        RedLog.d("LoginFragment/onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Injection runs before the permission request and initView, so anything they use from the
        // component is already in place.
        RedApplication.getRedComponent().inject(this);
        LoginFragmentPermissionsDispatcher.requestPermissionWithPermissionCheck(this);

        initView();
        SdkManager.getInstance().initLoginSdk();
    }

    @Override
    public BasePresenter getPresenter() {
        return mLoginPresenter;
    }

    private void initView() {
        setupUserAgreement();
        setupWelcomeVideo();
        showPrivacyDialog();

        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other views that share the same background resource. 140 out of 255 is about 55%
        // opacity.
        Drawable drawableLeft = mGuestTv.getBackground().mutate();
        drawableLeft.setAlpha(140);
    }

    private void setupUserAgreement() {
        // Two clickable spans are built on the checkbox label. selectFirst styles only the first
        // match of each string, and each click opens WebViewActivity with that policy title and
        // its page.
        SimpleText licences = SimpleText.of(mUserAgreementCb.getText().toString())
                .selectFirst(getString(R.string.login_user_agreement_simple)).setUnderline().setForegroundColor(R.color.color_baby_blue)
                .applyClickListener(mUserAgreementCb, (text, range, matchos) -> {
                    WebViewActivity.startActivity(getActivity(), getString(R.string.licences_service_policy), "https://www.policy.example/servicePolicy.html");
                })
                .selectFirst(getString(R.string.login_user_privacy_policy)).setUnderline().setForegroundColor(R.color.color_baby_blue)
                .applyClickListener(mUserAgreementCb, (text, range, matchos) -> {
                    WebViewActivity.startActivity(getActivity(), getString(R.string.login_user_privacy_policy), "https://www.policy.example/privacyPolicy.html");
                });
        mUserAgreementCb.setText(licences);
    }

    private void setupWelcomeVideo() {
        // The callback is registered before the player exists, so surfaceCreated can later hand
        // the holder to mPlayer through setDisplay.
        mWelcomeView.getHolder().addCallback(this);
        mPlayer = new MediaPlayer();
        // On prepare, the SurfaceView is resized to the video, and playback starts only if
        // onResume has not already started it.
        mPlayer.setOnPreparedListener(
                mp -> {
                    SurfaceViewUtils.resizeSurfaceView(mWelcomeView, mp);
                    if (!mPlayer.isPlaying()) {
                        mPlayer.start();
                    }
                }
        );
        try {
            AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.welcome);
            try {
                mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // The descriptor is closed in finally whether or not setDataSource throws.
                afd.close();
            }
            mPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mPlayer.setLooping(true);
            mPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showPrivacyDialog() {
        DialogUtils.showPrivacyDialog(getActivity());
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mLoginPresenter = presenter;
    }

    @Override
    public void guestLoginFailure(ErrorModel error) {
        ToastUtils.showToast(error.getMessage());
        // Clearing the flag lets the guest button be tapped again after an error.
        mGuestLogining = false;
    }

    @Override
    public void guestLoginSuccess() {
        HomeActivity.startAndClear(getActivity());
        mGuestLogining = false;
    }

    @Override
    public void loginCheckFailure(String code) {
        EventBus.getDefault().post(new LoginStatusEvent(false));
        ToastUtils.showToast(code);
    }

    @Override
    public void loginFailure(ErrorModel error) {
        EventBus.getDefault().post(new LoginStatusEvent(false));

        // Error code 2029 shows the close-account dialog, whose action opens the cancel page for
        // the error's uid. Any other code shows the error message as a toast.
        if (error.getCode() == 2029) {
            DialogUtils.showCloseAccountDialog(getActivity(), (dialog, which) -> {
                LoginUtils.openCancelCloseAccountPage(error.getUid());
            });
        } else {
            ToastUtils.showToast(error.getMessage());
        }
    }

    @Override
    public void loginSuccess() {
        EventBus.getDefault().post(new LoginStatusEvent(true));

        RedUtils.loginSuccess(getActivity());
    }

    @Override
    public void showLoginProgress() {
        ToastUtils.showToast(R.string.tips_logging_in);
    }

    @Override
    public void toBindPhonePage() {
        // The event posts true here even though the user still has to bind a phone. The same
        // happens before the profile page below.
        EventBus.getDefault().post(new LoginStatusEvent(true));
        BindMobileActivity.start(getActivity());
    }

    @Override
    public void toPerfectProfilePage() {
        EventBus.getDefault().post(new LoginStatusEvent(true));
        CompleteProfileActivity.start(getActivity());
    }

    @Override
    public void onBack() {
        super.onBack();
        // Clears the interceptor only when the screen was opened over other screens (guest mode),
        // then resets the flag.
        if (mIsGuestMode) {
            LoginInterceptor.getInstance().clear();
            mIsGuestMode = false;
        }
    }

    @OnClick(R.id.btn_login_profile)
    public void loginClick() {
        if (!mIsCheckAgreement) {
            ToastUtils.showToast(R.string.tips_unread_user_agreement);
            return;
        }
        MobileLoginActivity.start(getActivity());
    }

    @OnClick(R.id.btn_login_close)
    public void onCloseClick() {
        // Closing the screen also clears the interceptor, as onBack does in guest mode.
        finish();
        LoginInterceptor.getInstance().clear();
    }

    @OnClick(R.id.tv_guest_user)
    public void onGuestUserClick() {
        // The network is checked first. The mGuestLogining guard then drops repeat taps while a
        // request is pending.
        if (NetUtil.isNetworkAvailable(getContext())) {
            if (!mGuestLogining) {
                mGuestLogining = true;
                mLoginPresenter.guestLogin();
            }
        } else {
            ToastUtils.showToast(R.string.tips_net_not_available);
        }
    }

    @Override
    @OnCheckedChanged(R.id.cb_user_agreement)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mIsCheckAgreement = isChecked;
    }

    @OnClick(R.id.cb_weibo)
    public void qqLoginClick() {
        if (!mIsCheckAgreement) {
            ToastUtils.showToast(R.string.tips_unread_user_agreement);
            return;
        }

        //自动申请，这里不需要额外处理
        if (PermissionUtils.getPhoneStatePermission()) {
            // Sends code 3 only when PermissionUtils reports phone-state permission. Otherwise a
            // denied toast is shown, as the note above says no extra request is made here.
            mLoginPresenter.thirdLogin(3);
        } else {
            PermissionUtils.showPhoneStateDeniedToast();
        }
    }

    @OnClick(R.id.cb_wechat)
    public void weChatLoginClick() {
        if (!mIsCheckAgreement) {
            ToastUtils.showToast(R.string.tips_unread_user_agreement);
            return;
        }
        // Unlike the other two third-party handlers, this one checks no phone-state permission
        // before sending code 2.
        mLoginPresenter.thirdLogin(2);
    }

    @OnClick(R.id.cb_qq)
    public void weiboLoginClick() {
        if (!mIsCheckAgreement) {
            ToastUtils.showToast(R.string.tips_unread_user_agreement);
            return;
        }

        //自动申请，这里不需要额外处理
        if (PermissionUtils.getPhoneStatePermission()) {
            // Same gate as qqLoginClick, but sends code 4.
            mLoginPresenter.thirdLogin(4);
        } else {
            PermissionUtils.showPhoneStateDeniedToast();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The video gets its display only when the surface exists. Until then the prepared player
        // has nowhere to draw.
        mPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onResume() {
        super.onResume();
        mLoginPresenter.onResume();
        // mPlayer is null after onDestroyView, hence the check before restarting playback.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
        // When the activity is not the task root, the screen was pushed over others. Guest login
        // is hidden, a close button is shown and guest mode is set. At the root the reverse
        // applies.
        if (getActivity() != null && !getActivity().isTaskRoot()) {
            mGuestTv.setVisibility(View.GONE);
            mCloseBtn.setVisibility(View.VISIBLE);
            mIsGuestMode = true;
        } else {
            mGuestTv.setVisibility(View.VISIBLE);
            mCloseBtn.setVisibility(View.GONE);
            mIsGuestMode = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mLoginPresenter.onPause();
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLoginPresenter.onDestroy();

        // stop() is called only while playing. release() frees the player in either case, and
        // nulling it makes later lifecycle calls skip playback.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;

        // Drops whatever dialog state DialogUtils keeps, such as the privacy or close-account
        // dialog shown from this screen.
        DialogUtils.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result so the presenter can finish third-party login flows it started.
        mLoginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    //系统权限申请
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first entry is examined. For example, permissions starting with
        // READ_PHONE_STATE and grantResults[0] equal to PERMISSION_GRANTED store true; a later
        // position for that permission is not read.
        if (permissions.length > 0 && grantResults.length > 0) {
            if (Manifest.permission.READ_PHONE_STATE.equals(permissions[0])) {
                PermissionUtils.setHasPhoneStatePermission(grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
        }

        // Lets the generated dispatcher call requestPermission once all requested permissions are
        // granted.
        LoginFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestPermission() {
        RedLog.d("LoginFragment/requestPermission");
    }

}
