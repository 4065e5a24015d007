/*
 * Runs the form for binding a new phone number. Button taps check the mobile and code fields
 * locally, showing a toast and stopping on bad input; otherwise they hand the values to the
 * presenter received through setPresenter. The presenter answers through the view callbacks. A
 * sent code disables the get-code button and starts a 60-second countdown on it. A verified number
 * calls the application's removeAllActivity and then finish(). Resume, pause and view teardown are
 * forwarded to the presenter, and teardown also cancels the countdown.
 */
package com.dallevex.red.ui.settings.newphone;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.widget.SmsTextWatcher;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.ToastUtils;

import java.util.Objects;

public class VerifyNewPhoneFragment  extends BaseFragment implements VerifyNewPhoneContract.View {
    @BindView(R.id.btn_next_step)
    public AppCompatButton mConfirmBtn;
    @BindView(R.id.btn_get_sms_code)
    public AppCompatTextView mGetSmsCodeBtn;
    @BindView(R.id.et_sms_code)
    public AppCompatEditText mSmsCodeEt;
    @BindView(R.id.et_mobile_number)
    public AppCompatEditText mPhoneEt;
    public VerifyNewPhoneContract.Presenter mPresenter;
    public CountDownTimer mTimer;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_verify_phone;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mConfirmBtn.setText(R.string.bind_confirm);
        mPhoneEt.addTextChangedListener(new SmsTextWatcher(mGetSmsCodeBtn));
    }



    @OnClick(R.id.btn_get_sms_code)
    public void getNewMobileSmsClick() {
        String mobile = Objects.requireNonNull(mPhoneEt.getText()).toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(R.string.login_mobile_number_empty);
            return;
        }
        if (!StringUtils.isPhoneCorrect(mobile)) {
            ToastUtils.showToast(R.string.login_mobile_number_not_correct);
            return;
        }
        mPresenter.getVerifyNewPhoneSms(mobile);
    }

    @OnClick(R.id.btn_next_step)
    public void confirmClick() {
        String mobile = Objects.requireNonNull(mPhoneEt.getText()).toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(R.string.login_mobile_number_empty);
            return;
        }
        String smsCode = mSmsCodeEt.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast(R.string.login_tips_sms_code);
            return;
        }
        mPresenter.verifyNewPhoneSms(mobile, smsCode);
    }

    /**
     * 显示倒计时
     */
    private void showCountdownTimer() {
        // Counts down 60 s in 1 s ticks and shows the whole seconds left with an S suffix. Because
        // the division truncates, 42500 ms left shows 42S. onFinish re-enables the button and
        // restores its label.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = String.format("%sS", Long.toString(millisUntilFinished / 1000));
                mGetSmsCodeBtn.setText(text);
            }

            @Override
            public void onFinish() {
                mGetSmsCodeBtn.setEnabled(true);
                mGetSmsCodeBtn.setText(R.string.login_get_sms_code);
            }
        }.start();
    }

    /**
     * 停止倒计时
     */
    private void stopTimer() {
        // Setting the field to null after cancel makes repeated calls do nothing.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void getVerifySmsSuccess() {
        ToastUtils.showToast(R.string.login_sms_send_success);
        // The button stays disabled until the countdown's onFinish enables it again, so a new code
        // cannot be requested from here for 60 s.
        mGetSmsCodeBtn.setEnabled(false);
        mSmsCodeEt.requestFocus();
        showCountdownTimer();
    }

    @Override
    public void getVerifySmsFailure(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void verifyMobileSuccess() {
        RedLog.d("验证成功，跳转到下一个页面");
        RedApplication.getRedApplication().removeAllActivity();
        finish();
    }

    @Override
    public void verifyMobileFailure(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void setPresenter(VerifyNewPhoneContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter;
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
        super.onDestroyView();
        // The timer is stopped first because its ticks write to mGetSmsCodeBtn, which goes away
        // with the fragment's view.
        stopTimer();
        mPresenter.onDestroy();
    }
}
