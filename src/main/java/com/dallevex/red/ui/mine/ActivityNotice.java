/*
 * A notice-list screen on OXBaseActivity, with a RecyclerView, a toolbar and a title that
 * ActivityNotice_ViewBinding fills by id, plus a NoticePresenter built through createPresenter.
 * The static block calls StartShell.restore when the class initializes, which happens before any
 * instance exists. In the bodies shown, every other method throws StartException. The overrides
 * route it through rethrow so it can leave signatures that declare no checked exceptions.
 */
package com.dallevex.red.ui.mine;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class ActivityNotice extends OXBaseActivity implements View.OnClickListener {


    @BindView(R.id.notice_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title)
    TextView title;

    ActivityNoticeAdapter adapter;

    // The bodies below are stubs; the shell restores the real ones when the class loads.
    static {
        StartShell.restore(19);
    }

    @Override
    public Presenter initPresenter() {
        // Delegates to createPresenter, which builds a new NoticePresenter on every call; no
        // instance is kept here.
        return createPresenter();
    }

    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    /**
     * Declares StartException as checked, so any caller must catch or declare it, unlike the
     * overrides below.
     */
    public void initData() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        try {
            // Catching as Throwable and passing to rethrow lets the checked StartException escape
            // an override whose superclass signature has no throws clause, and it surfaces
            // unchanged.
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
    protected int getToolbarId() {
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
    public int getTitleId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Private and declared to throw StartException, so only code in this class can call it, and it
     * must handle that exception.
     */
    private void loadData() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onClick(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so callers need not declare
        // anything. The cast is unchecked and has no effect at run time, so the original Throwable
        // propagates as is, and the RuntimeException return type is never produced.
        throw (T) thrown;
    }

}
