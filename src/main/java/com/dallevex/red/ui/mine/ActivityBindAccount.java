/*
 * Declares the account-binding screen: six views bound by ActivityBindAccount_ViewBinding, and a
 * static initializer that calls StartShell.restore(23) when the class is loaded. The screen has no
 * presenter. In the code as shown, loadData and each overridden lifecycle, layout and click method
 * throw StartException. The overrides, whose signatures don't declare that exception, pass it
 * through rethrow so it propagates unchanged.
 */
package com.dallevex.red.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class ActivityBindAccount extends OXBaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.bind_btn)
    TextView bind_btn;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.phone_number)
    TextView phone_number;

    @BindView(R.id.account_wx_title)
    TextView account_wx_title;

    @BindView(R.id.bind_type)
    RelativeLayout bind_type;

    Intent launchIntent;

    static {
        // Runs once at class initialization, before any constructor or method of this class.
        StartShell.restore(23);
    }

    @Override
    public Presenter getPresenter() {
        // A null presenter means the base activity gets no presenter from this screen.
        return null;
    }

    /**
     * loadData declares StartException, so it can throw directly without rethrow.
     */
    public void loadData() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onPageCreate(Bundle savedInstanceSate) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            // Writing "throw rethrow(...)" makes the statement end the method for the compiler,
            // which is what lets non-void overrides such as getTitleRes compile without a return.
            throw rethrow(undeclared);
        }
    }

    @Override
    public int getTitleRes() {
        try {
            // The int return is never reached; the thrown StartException leaves the method first.
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    protected int getLayoutRes() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void initView(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public int getContentLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so no throws clause is needed
        // there, while the erased cast passes any Throwable, checked or not, through as it is.
        throw (T) thrown;
    }
}
