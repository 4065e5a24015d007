/*
 * Phone-number and SMS-code login screen that checks input locally and hands all network work to a
 * presenter injected through setPresenter. Tapping the get-code button checks connectivity and the
 * number, then calls getMobileLoginSmsCode; on success the presenter calls
 * showMobileLoginSmsSuccess, which disables that button behind a 60-second countdown. Tapping
 * login checks the number and code, then calls mobileLogin; the presenter answers through
 * loginSuccess, mobileLoginFailure, toPerfectProfilePage or toBindPhonePage. The presenter must be
 * set before any click or lifecycle callback, since resume, pause and destroy are forwarded to it.
 * In SNAPSHOT builds, repeated taps on the logo open an environment-switch dialog.
 */
package com.dallevex.red.ui.login.mobile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.listener.AspectTouchListener;
import com.dallevex.red.event.LoginStatusEvent;
import com.dallevex.red.model.ErrorModel;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.login.bind.BindMobileActivity;
import com.dallevex.red.ui.login.profile.CompleteProfileActivity;
import com.dallevex.red.ui.widget.SmsTextWatcher;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.InputMethodUtils;
import com.dallevex.red.utils.LoginUtils;
import com.dallevex.red.utils.PackageUtils;
import com.dallevex.red.utils.RedUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 手机号登录页面
 */
public class MobileLoginFragment extends BaseFragment implements MobileLoginContract.View {

    @BindView(R.id.et_mobile_login_number)
    public AppCompatEditText mMobilePhoneEt;
    @BindView(R.id.et_mobile_login_sms_code)
    public AppCompatEditText mSmsCodeEt;
    @BindView(R.id.btn_login_get_sms_code)
    public AppCompatTextView mGetSmsCodeBtn;
    @BindView(R.id.iv_app_logo_text)
    public AppCompatImageView logoImageView;
    public MobileLoginContract.Presenter mPresenter;
    /**
     * Holds the running SMS-code countdown so stopTimer can cancel it when the view is torn down.
     */
    public CountDownTimer timer;
    /**
     * Taps left before the environment dialog opens; only ever decremented and never reset.
     */
    public int changeEnvCounter = 8;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_mobile_login;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RedLog.d("mobileLogin/fragment/initPresenter");
        initView();
        setupEnvChangedListener();
    }

    private void initView() {
        mMobilePhoneEt.addTextChangedListener(new SmsTextWatcher(mGetSmsCodeBtn));
        registerEvent();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void registerEvent() {
        // Both input fields get the same touch listener type, each with its own instance.
        mMobilePhoneEt.setOnTouchListener(new AspectTouchListener());
        mSmsCodeEt.setOnTouchListener(new AspectTouchListener());
    }

    /**
     * 连续点击 logo 多次，唤起环境切换弹框。仅用于 SNAPSHOT 环境。
     */
    private void setupEnvChangedListener() {
        if (PackageUtils.isSNAPSHOT()) {
            logoImageView.setOnClickListener(view -> {
                // Starting from 8, taps one through seven count down to 1 and the eighth tap opens
                // the dialog; every later tap opens it again because the counter stays at 1.
                if (changeEnvCounter <= 1) {
                    DialogUtils.showEnvDialog(getActivity());
                } else {
                    changeEnvCounter -= 1;
                }
            });
        }
    }

    @OnClick(R.id.btn_login_to_do)
    public void loginClick() {
        // The keyboard is hidden first so it closes even when validation stops the login with a
        // toast.
        InputMethodUtils.hideInput(getActivity());
        String mobileNumber = mMobilePhoneEt.getText().toString();
        // Checks run in order (empty number, malformed number, empty code) and the first failure
        // shows its toast and returns, so the presenter only ever receives a number that passed
        // isPhoneCorrect and a non-empty code.
        if (TextUtils.isEmpty(mobileNumber)) {
            ToastUtils.showToast(R.string.login_mobile_number_empty);
            return;
        }
        if (!StringUtils.isPhoneCorrect(mobileNumber)) {
            ToastUtils.showToast(R.string.login_mobile_number_not_correct);
            return;
        }
        String smsCode = mSmsCodeEt.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast(R.string.login_tips_sms_code);
            return;
        }
        mPresenter.mobileLogin(mobileNumber, smsCode);
    }

    @OnClick(R.id.btn_login_get_sms_code)
    public void smsCodeClick() {
        // Connectivity is checked before the number, so with no network the user sees the network
        // toast even if the number is also empty.
        if (!NetUtil.isNetworkAvailable(getContext())) {
            ToastUtils.showToast(R.string.tips_net_not_available);
            return;
        }
        String mobileNumber = mMobilePhoneEt.getText().toString();
        if (TextUtils.isEmpty(mobileNumber)) {
            ToastUtils.showToast(R.string.login_mobile_number_empty);
            return;
        }
        if (!StringUtils.isPhoneCorrect(mobileNumber)) {
            ToastUtils.showToast(R.string.login_mobile_number_not_correct);
            return;
        }
        mPresenter.getMobileLoginSmsCode(mobileNumber);
        RedLog.d("mobile login send sms code");
    }

    @Override
    public void setPresenter(MobileLoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMobileLoginSmsSuccess() {
        ToastUtils.showToast(R.string.login_sms_send_success);
        // Disabling the button here stops another send request until the countdown's onFinish
        // enables it again.
        mGetSmsCodeBtn.setEnabled(false);
        // Focus moves to the code field so the user can type the code they were just sent.
        mSmsCodeEt.requestFocus();
        showCountdownTimer();
    }

    private void showCountdownTimer() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds are shown by integer division, e.g. 59400 ms left becomes 59 and
                // the button reads "59S".
                String time = String.format("%sS", Long.toString(millisUntilFinished / 1000));
                mGetSmsCodeBtn.setText(time);
            }

            @Override
            public void onFinish() {
                // After the full 60 seconds the button is enabled again and its text goes back to
                // the get-code label.
                mGetSmsCodeBtn.setEnabled(true);
                mGetSmsCodeBtn.setText(R.string.login_get_sms_code);
            }
        }.start();
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void loginSuccess() {
        RedUtils.loginSuccess(getActivity());
    }

    @Override
    public void loginCheckFailure(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showMobileLoginSmsFailure(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void mobileLoginFailure(ErrorModel errorModel) {
        RedLog.d("mobileLogin/mobile/failure/" + errorModel.getMessage());
        // A sticky event is posted with a false status, so subscribers that register later still
        // receive this login failure.
        EventBus.getDefault().postSticky(new LoginStatusEvent(false));
        // Error code 2029 opens the close-account dialog, whose button opens the
        // cancel-close-account page for the uid in the error; any other code just shows the server
        // message as a toast.
        if (errorModel.getCode() == 2029) {
            DialogUtils.showCloseAccountDialog(getActivity(), (dialog, which) -> {
                LoginUtils.openCancelCloseAccountPage(errorModel.getUid());
            });
        } else {
            ToastUtils.showToast(errorModel.getMessage());
        }
    }

    @Override
    public void showLoginProgress() {
        ToastUtils.showToast(R.string.tips_login);
    }

    @Override
    public void toPerfectProfilePage() {
        CompleteProfileActivity.start(getActivity());

    }

    @Override
    public void toBindPhonePage() {
        BindMobileActivity.start(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both fields are saved under fixed keys that onViewStateRestored reads back.
        outState.putString("login_mobile", mMobilePhoneEt.getText().toString());
        outState.putString("login_sms_code", mSmsCodeEt.getText().toString());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // This runs after super, so these saved strings replace whatever text the fields held
            // once the framework restored them.
            mMobilePhoneEt.setText(savedInstanceState.getString("login_mobile"));
            mSmsCodeEt.setText(savedInstanceState.getString("login_sms_code"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onDestroyView() {
        RedLog.d("Mobile login onDestroy");
        super.onDestroyView();
        // The presenter is destroyed before the timer is stopped; stopping the timer keeps its
        // ticks from writing to the button of a view that no longer exists.
        mPresenter.onDestroy();
        stopTimer();
    }

    private void stopTimer() {
        // The null check lets this run when no code was ever requested, and clearing the field
        // makes a second call do nothing.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }
}
