/*
 * SMS code screen used for phone binding. It holds the phone number, captcha ticket, code input
 * and views that the helper classes read and change. A 60-second CountDownTimer ticks once a
 * second: each tick writes secondsLeft and shows the seconds remaining, and its finish swaps the
 * countdown text back for the resend button. SendCodeClickListener starts the timer after a code
 * is sent, and CodeCompleteListener checks secondsLeft before passing a typed code to
 * onCodeEntered.
 */
package com.dallevex.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class VerSmsCodeActivity extends OXBaseActivity {

    private static final String TAG = "VerSmsCodeActivity";

    /**
     * 倒数计时总时长（毫秒）
     */
    private static final long COUNTDOWN_MILLIS = 60000L;

    /**
     * 倒数计时间隔（毫秒）
     */
    private static final long COUNTDOWN_INTERVAL = 1000L;

    /**
     * resendButton and countdownText take turns being visible: SendCodeClickListener shows the
     * countdown, and the timer's onFinish shows the resend button again.
     */
    TextView resendButton;
    /**
     * BindPhoneObserver resets this input after a failed bind.
     */
    VerificationCodeInput codeInput;
    TextView countdownText;

    /**
     * After a successful bind, both BindPhoneObserver and BindResultCallback save this number into
     * UserSession, and captchaTicket goes out with each resend request.
     */
    String phoneNumber;
    String captchaTicket;
    String smsCode;

    static {
        // Runs once, when the class is loaded, before any instance is built.
        StartShell.restore(37);
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getMenuId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    protected int getTitleId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private static final int MAX_RETRY = 3;

    /**
     * 倒数计时剩余秒数，至0时才可以重新发送
     */
    long secondsLeft = 60;

    /**
     * 倒数计时重置
     */
    private void resetCountdown() throws StartException {
        throw new StartException("function not found");
    }

    /**
     * 倒数计时
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds the remaining time down; for example, 59400 ms shows
            // "(59s)".
            String current = String.valueOf(millisUntilFinished / 1000L);
            // This is the value CodeCompleteListener checks, and it starts at 60 before the first
            // tick.
            secondsLeft = millisUntilFinished / 1000L;
            countdownText.setText("(" + current + "s)");
        }

        @Override
        public void onFinish() {
            // onFinish leaves secondsLeft alone, so it keeps the value written by the last tick.
            countdownText.setVisibility(View.GONE);
            resendButton.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void initData(Bundle arg0) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void initView(View salient) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * CodeCompleteListener calls this with the typed code, and only while secondsLeft is above 0.
     */
    public void onCodeEntered(final String code) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * BindPhoneObserver calls this after the session mobile has been saved.
     */
    public void onBindSuccess() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Throws a checked exception from a method that does not declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op at run time, so the Throwable passed in is thrown as
        // it is, checked or not.
        throw (T) thrown;
    }
}
