/*
 * A screen on OXBaseActivity with a single title view, which ActivityPhoneVerification_ViewBinding
 * fills, and no presenter. Class initialization runs StartShell.restore. In the bodies shown,
 * every other method throws StartException, and the overrides pass it through rethrow so it can
 * escape signatures that declare no checked exceptions.
 */
package com.dallevex.red.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class ActivityPhoneVerification extends OXBaseActivity implements View.OnClickListener {



    @BindView(R.id.title)
    TextView title;

    // The bodies below are stubs; the shell restores the real ones when the class loads.
    static {
        StartShell.restore(24);
    }

    @Override
    public Presenter initPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    /**
     * Declared to throw the checked StartException, so callers must catch or declare it.
     */
    public void initData() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        try {
            // Caught as Throwable and handed to rethrow so the checked exception leaves this
            // override unchanged.
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public int getLayoutId() {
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
    public void onClick(View v) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, and the unchecked cast does nothing at
        // run time, so the original exception is thrown as is.
        throw (T) thrown;
    }
}
