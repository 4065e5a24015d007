/*
 * Screen step that checks the user's current phone before a rebind: the user types the number,
 * requests an SMS code, types the code and taps next, and a successful check opens
 * VerifyNewPhoneActivity. The click handlers check input locally and hand the network work to the
 * presenter, which answers through getVerifySmsSuccess/Failure and verifyMobileSuccess/Failure. A
 * successful send disables the SMS button and starts a 60-second countdown that re-enables it.
 * Each of the four lifecycle overrides builds an AspectJ join point and runs its real body through
 * a static advice method, and the pause, resume and destroy bodies pass the event on to the
 * presenter.
 */
package com.dallevex.red.ui.settings.change;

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
import com.dallevex.red.aop.Aspect;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.settings.newphone.VerifyNewPhoneActivity;
import com.dallevex.red.ui.widget.SmsTextWatcher;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.ToastUtils;

import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 换绑手机页面
 */
public class VerifyOriginalPhoneFragment extends BaseFragment implements VerifyOriginalPhoneContract.View {
    /**
     * Join point static parts for the four advised lifecycle methods, filled once by ajc$preClinit
     * from the static initializer; each override reads one in makeJP, so they are set before any
     * lifecycle call can happen.
     */
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public static JoinPoint.StaticPart ajc$tjp_1 = null;
    public static JoinPoint.StaticPart ajc$tjp_2 = null;
    public static JoinPoint.StaticPart ajc$tjp_3 = null;

    /**
     * Filled by VerifyOriginalPhoneFragment_ViewBinding from the inflated layout and set back to
     * null by its unbind.
     */
    @BindView(R.id.et_mobile_number)    public AppCompatEditText     mPhoneEt;
    @BindView(R.id.btn_get_sms_code)    public AppCompatTextView     mGetSmsCodeBtn;
    @BindView(R.id.et_sms_code)         public AppCompatEditText     mSmsCodeEt;
    /**
     * Countdown started after a successful SMS send; null when none is running, which stopTimer
     * relies on.
     */
    public                                     CountDownTimer        mTimer;
    /**
     * Set through setPresenter, which the presenter calls from its own constructor; onResume,
     * onPause, onDestroyView and both click handlers dereference it without a null check.
     */
    public                                     VerifyOriginalPhoneContract.Presenter mPresenter;

    static {
        ajc$preClinit();
    }

    /**
     * Builds one static part per advised method from a signature holding its modifier flag, name,
     * declaring class, parameter types and names, and return type.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("VerifyOriginalPhoneFragment.java", VerifyOriginalPhoneFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewCreated", "com.dallevex.red.ui.settings.change.VerifyOriginalPhoneFragment",
                        "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 45);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "com.dallevex.red.ui.settings.change.VerifyOriginalPhoneFragment", "", "", "", "void"),
                140);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.dallevex.red.ui.settings.change.VerifyOriginalPhoneFragment", "", "", "", "void"),
                146);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroyView", "com.dallevex.red.ui.settings.change.VerifyOriginalPhoneFragment", "", "", "",
                        "void"), 152);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Packs this fragment and both arguments into a join point and runs the body through the
        // around-advice instead of directly; onPause, onResume and onDestroyView follow the same
        // pattern with their own static part.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, savedInstanceState);
        onViewCreated_aroundBody1$advice(this, view, savedInstanceState, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onViewCreated_aroundBody0(VerifyOriginalPhoneFragment fragment, View view, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        // Base-class setup runs first through the super$ bridge, then the phone field gets a
        // SmsTextWatcher that is handed the SMS button.
        fragment.super$onViewCreated(view, savedInstanceState);
        fragment.mPhoneEt.addTextChangedListener(new SmsTextWatcher(fragment.mGetSmsCodeBtn));
    }

    // Page statistics around-advice: only the onResume execution reports a page event
    public static final Object onViewCreated_aroundBody1$advice(VerifyOriginalPhoneFragment fragment, View view,
            Bundle savedInstanceState, JoinPoint joinPoint, Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The method name comes from the join point signature; here it is onViewCreated, so after
        // the body runs the branch below is skipped and nothing is reported.
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        onViewCreated_aroundBody0(fragment, view, savedInstanceState, proceedingJoinPoint);
        // The class name is read from the runtime target, so a subclass would be reported under
        // its own simple name.
        String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        // Every advised method is void, so the advice has no result to pass back.
        return null;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_verify_phone;
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null until setPresenter has run.
        return mPresenter;
    }

    @Override
    public void setPresenter(VerifyOriginalPhoneContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 获取旧手机短信
     */
    @OnClick(R.id.btn_get_sms_code)
    public void getVerifyOriginalClick() {
        // requireNonNull throws if the field has no Editable; empty text and a number that fails
        // StringUtils.isPhoneCorrect each show their own toast, and only a non-empty number that
        // passes asks the presenter for a code.
        String phone = Objects.requireNonNull(mPhoneEt.getText()).toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(R.string.login_mobile_number_empty);
        } else if (!StringUtils.isPhoneCorrect(phone)) {
            ToastUtils.showToast(R.string.login_mobile_number_not_correct);
        } else {
            mPresenter.getVerifyOriginalPhoneSms();
        }
    }

    /**
     * 验证旧手机验证码
     */
    @OnClick(R.id.btn_next_step)
    public void nextStepClick() {
        // An empty code stops with a toast; any other text is passed to the presenter as typed.
        String smsCode = mSmsCodeEt.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast(R.string.login_tips_sms_code);
            return;
        }
        mPresenter.verifyOriginalPhoneSms(smsCode);
    }

    private void showCountdownTimer() {
        // Counts 60000 ms down in 1000 ms steps and shows whole seconds left with an S suffix;
        // integer division truncates, so 59500 ms left shows 59S. onFinish re-enables the button
        // that getVerifySmsSuccess disabled and restores its label.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = String.format("%sS", Long.toString(millisUntilFinished / 1000));
                mGetSmsCodeBtn.setText(time);
            }

            @Override
            public void onFinish() {
                mGetSmsCodeBtn.setEnabled(true);
                mGetSmsCodeBtn.setText(R.string.login_get_sms_code);
            }
        }.start();
    }

    /**
     * Cancels and drops the countdown so its callbacks stop writing to the button; does nothing
     * when no timer is running.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void getVerifySmsSuccess() {
        // Disables the SMS button, which the countdown's onFinish re-enables, moves focus to the
        // code field and starts the countdown.
        ToastUtils.showToast(R.string.login_sms_send_success);
        mGetSmsCodeBtn.setEnabled(false);
        mSmsCodeEt.requestFocus();
        showCountdownTimer();
    }

    @Override
    public void getVerifySmsFailure(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * <p>注释：验证旧手机验证码后，则进入设置新手机页面</p>
     */
    @Override
    public void verifyMobileSuccess() {
        // Opens the new-phone step from the host activity; this fragment is neither finished nor
        // removed here.
        VerifyNewPhoneActivity.start(getActivity());
        RedLog.d("验证旧手机成功，跳转到下一个页面");
    }

    @Override
    public void verifyMobileFailure(String message) {
        // No navigation happens on failure, so the user stays on this screen and can try again.
        ToastUtils.showToast(message);
    }

    @Override
    public void onPause() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        onPause_aroundBody3$advice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onPause_aroundBody2(VerifyOriginalPhoneFragment fragment, JoinPoint joinPoint) {
        // Base pause first, then the presenter pauses the login API service.
        fragment.super$onPause();
        fragment.mPresenter.onPause();
    }

    public static final Object onPause_aroundBody3$advice(VerifyOriginalPhoneFragment fragment, JoinPoint joinPoint, Aspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        onPause_aroundBody2(fragment, proceedingJoinPoint);
        String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        // The name here is onPause, so no page event is sent.
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        onResume_aroundBody5$advice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onResume_aroundBody4(VerifyOriginalPhoneFragment fragment, JoinPoint joinPoint) {
        fragment.super$onResume();
        // The presenter resumes only after the base class has.
        fragment.mPresenter.onResume();
    }

    public static final Object onResume_aroundBody5$advice(VerifyOriginalPhoneFragment fragment, JoinPoint joinPoint, Aspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        onResume_aroundBody4(fragment, proceedingJoinPoint);
        String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        // This is the only advice whose signature name is onResume, so each resume of this
        // fragment logs and sends a page event for its class name.
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        onDestroyView_aroundBody7$advice(this, joinPoint, Aspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onDestroyView_aroundBody6(VerifyOriginalPhoneFragment fragment, JoinPoint joinPoint) {
        fragment.super$onDestroyView();
        // Stops the countdown before the presenter destroys the login API service, so a pending
        // tick or finish no longer reaches mGetSmsCodeBtn.
        fragment.stopTimer();
        fragment.mPresenter.onDestroy();
    }

    public static final Object onDestroyView_aroundBody7$advice(VerifyOriginalPhoneFragment fragment, JoinPoint joinPoint,
            Aspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        signature.getDeclaringType().getSimpleName();
        String name = signature.getName();
        onDestroyView_aroundBody6(fragment, proceedingJoinPoint);
        String className = ((BaseFragment) proceedingJoinPoint.getTarget()).getClass().getSimpleName();
        // The name here is onDestroyView, so no page event is sent.
        if (name.equals("onResume")) {
            RedLog.d("fragment onResume: className:" + className);
            StatisticsManager.getInstance().onPageEvent(className);
        }
        return null;
    }

    @Override
    public boolean skipUnRegisterEventBus() {
        // Answers true to BaseFragment's skipUnRegisterEventBus query; what that skips is decided
        // in the base class.
        return true;
    }

    /**
     * Bridges that let the static advice bodies reach the superclass lifecycle methods, since a
     * static method cannot call super.
     */
    private void super$onDestroyView() {
        super.onDestroyView();
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
