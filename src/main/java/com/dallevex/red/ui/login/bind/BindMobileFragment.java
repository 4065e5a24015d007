/*
 * Form for linking a phone number by SMS code. The two click handlers check the number, and for
 * verification also the code, locally. They stop at the first problem with a toast, then pass the
 * input to the presenter, which answers through the four view callbacks. A successful send
 * disables the code button and starts a 60-second countdown on it; a successful verify opens
 * CompleteProfileActivity. setPresenter must run before onResume, because the lifecycle methods
 * forward to the presenter without a null check.
 */
package com.dallevex.red.ui.login.bind;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.listener.AspectTouchListener;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.login.profile.CompleteProfileActivity;
import com.dallevex.red.ui.widget.SmsTextWatcher;
import com.dallevex.red.utils.InputMethodUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.ToastUtils;

public class BindMobileFragment extends BaseFragment implements BindMobileContract.View {
    @BindView(R.id.et_bind_mobile_number)
    public AppCompatEditText mMobilePhoneEt;
    @BindView(R.id.et_bind_sms_code)
    public AppCompatEditText mSmsCodeEt;

    /**
     * Countdown started after a code is sent; it is null when none is running, which stopTimer
     * relies on.
     */
    public CountDownTimer timer;
    @BindView(R.id.btn_bind_get_sms_code)
    public AppCompatTextView mGetSmsCodeBtn;
    @BindView(R.id.tv_user_agreement)
    public AppCompatTextView mBindDesc;

    public BindMobileContract.Presenter mBindMobilePresenter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_mobile_bind;
    }

    @OnClick(R.id.btn_bind_get_sms_code)
    public void smsCodeClick() {
        // Checks run in order: empty number first, then format through StringUtils.isPhoneCorrect.
        // Only a number that passes both reaches the presenter.
        String mobileNumber = mMobilePhoneEt.getText().toString();
        if (TextUtils.isEmpty(mobileNumber)) {
            ToastUtils.showToast(R.string.login_mobile_number_empty);

            return;
        }

        if (!StringUtils.isPhoneCorrect(mobileNumber)) {
            ToastUtils.showToast(R.string.login_mobile_number_not_correct);

            return;
        }

        mBindMobilePresenter.getBindMobileSmsCode(mobileNumber);
        RedLog.d("mobile login send sms code");
    }

    @OnClick(R.id.btn_bind_verify)
    public void loginClick() {
        // Hides the keyboard first, so it closes even when a check below fails.
        InputMethodUtils.hideInput(getActivity());
        String mobileNumber = mMobilePhoneEt.getText().toString();
        if (TextUtils.isEmpty(mobileNumber)) {
            ToastUtils.showToast(R.string.login_mobile_number_empty);

            return;
        }

        if (!StringUtils.isPhoneCorrect(mobileNumber)) {
            ToastUtils.showToast(R.string.login_mobile_number_not_correct);

            return;
        }

        // The code is only checked for being non-empty here.
        String checkSmsCode = mSmsCodeEt.getText().toString();
        if (TextUtils.isEmpty(checkSmsCode)) {
            ToastUtils.showToast(R.string.login_tips_sms_code);

            return;
        }

        mBindMobilePresenter.verifyBindMobileSmsCode(mobileNumber, checkSmsCode);
    }

    /**
     * Sets both the enabled state and the background drawable, so the button looks disabled
     * whenever it cannot be pressed. The send-failure path uses it so the user can try again.
     */
    private void enableSmsBtn(boolean enable) {
        if (null != mGetSmsCodeBtn) {
            mGetSmsCodeBtn.setEnabled(enable);
            mGetSmsCodeBtn.setBackgroundResource(enable ? R.drawable.shape_login_sms_code_bg :
                    R.drawable.shape_login_sms_code_disable_bg);
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        mMobilePhoneEt.addTextChangedListener(new SmsTextWatcher(mGetSmsCodeBtn));
        mMobilePhoneEt.setOnTouchListener(new AspectTouchListener());
        mSmsCodeEt.setOnTouchListener(new AspectTouchListener());
    }

    @Override
    public void setPresenter(BindMobileContract.Presenter presenter) {
        mBindMobilePresenter = presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBindDesc.setText(R.string.login_bind_mobile_desc);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBindMobilePresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBindMobilePresenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer here means no later tick writes to the button after the view is
        // gone.
        mBindMobilePresenter.onDestroy();
        stopTimer();
    }

    @Override
    public void bindMobileSmsSuccess() {
        ToastUtils.showToast(R.string.login_sms_send_success);
        // disable button
        if (null != mGetSmsCodeBtn) {
            // Only the enabled state changes here and the background stays as it was. The
            // countdown's onFinish enables the button again.
            mGetSmsCodeBtn.setEnabled(false);
        }
        // request focus
        mSmsCodeEt.requestFocus();
        // show countdown time
        showCountdownTimer();
    }

    @Override
    public void bindMobileSmsFailure(String reason) {
        ToastUtils.showToast(reason);
        enableSmsBtn(true);
    }

    @Override
    public void verifyMobileSmsSuccess() {
        // Opens the profile step before showing the success toast; this screen is not finished
        // here.
        CompleteProfileActivity.start(getActivity());
        ToastUtils.showToast(R.string.login_bind_mobile_success);
    }

    @Override
    public void verifyMobileSmsFailure(String reason) {
        ToastUtils.showToast(reason);
    }

    private void showCountdownTimer() {
        // Runs for 60000 ms with a tick every 1000 ms. onTick shows the whole seconds left,
        // truncated, so l = 45300 gives "45S".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                String hint = String.format("%sS", Long.toString(l / 1000));
                if (null != mGetSmsCodeBtn) {
                    mGetSmsCodeBtn.setText(hint);
                }
            }

            @Override
            public void onFinish() {
                // Re-enables the button and puts back its label once the 60 seconds have passed.
                if (null != mGetSmsCodeBtn) {
                    mGetSmsCodeBtn.setEnabled(true);
                    mGetSmsCodeBtn.setText(R.string.login_get_sms_code);
                }
            }
        }.start();
    }

    private void stopTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return mBindMobilePresenter;
    }
}
