/*
 * Screen for binding a phone number, built on OXBaseActivity with no presenter. start opens it
 * only when UserSession reports no phone bound yet, and passes the boolean flag as an extra. The
 * helper classes in this package read and write its phoneEdit and lastText fields and call finish
 * and submitPhone: BackClickListener, CloseClickListener, PhoneTextWatcher, BindPhoneCallback and
 * SmsCodeObserver. StartShell.restore(36) runs once when the class loads.
 */
package com.dallevex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.user.session.UserSession;
import com.jy.base.BaseApp;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class BindPhoneActivity
    extends OXBaseActivity
{
    private static final String TAG = "BindPhoneActivity";
    EditText phoneEdit;
    boolean firstTime = true;
    /**
     * Text from just before the latest edit. PhoneTextWatcher writes it in beforeTextChanged and
     * puts it back when the input passes 20 counted characters.
     */
    CharSequence lastText;
    private Button submitButton;
    private TextView titleView;

    static {
        StartShell.restore(36);
    }

    public static void start(Context context, boolean extra) {
        // The check uses the application instance, not the passed context. It returns silently
        // when a phone is already bound, so callers cannot rely on the screen opening.
        if(UserSession.isPhoneBound(BaseApp.getInstance())) {
            return;
        }

        Intent intent = new Intent(context, BindPhoneActivity.class);
        // The extra's key string comes from StartShell.F at run time; whoever reads the flag must
        // use the same key.
        intent.putExtra(StartShell.F(344), extra);
        context.startActivity(intent);
    }

    @Override
    public Presenter createPresenter() {
        // Returning null means no presenter is attached to this screen.
        return null;
    }

    private void setupListeners() throws StartException {
        throw new StartException("function not found");
    }

    private void updateSubmitState() throws StartException {
        throw new StartException("function not found");
    }

    public void submitPhone() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void initData(Bundle bundle) {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    protected int getMenuId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    public void initView(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    @Override
    protected int getToolbarTitleId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }


    public void requestVerifyCode(View view) throws StartException {
        throw new StartException("function not found");
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original Throwable propagates unchanged and the
        // declared return value is never produced.
        throw (T) thrown;
    }

}
