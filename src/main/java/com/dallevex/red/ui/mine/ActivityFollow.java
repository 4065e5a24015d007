/*
 * Declares the follow-list screen: bound title, list and toolbar views, a PostFollowAdapter field,
 * and a FollowPresenter built on demand. A static initializer calls StartShell.restore(20) when
 * the class loads. In the code as shown, the private and public helpers declare and throw
 * StartException directly. The overridden lifecycle, layout and click methods throw the same
 * exception and route it through rethrow because their signatures don't declare it.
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

public class ActivityFollow extends OXBaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.follow_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    PostFollowAdapter adapter;

    static {
        // Runs once when the class is initialized, before any instance code.
        StartShell.restore(20);
    }

    @Override
    public Presenter getPresenter() {
        // Delegates to createPresenter, so each call returns a new FollowPresenter rather than a
        // cached one.
        return createPresenter();
    }

    public FollowPresenter createPresenter() {
        return new FollowPresenter();
    }

    private void setupToolbar() throws StartException {
        // setupToolbar and loadData declare StartException, so they need no rethrow.
        throw new StartException("function not found");
    }

    public void loadData() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onPageCreate(Bundle savedInstanceSate) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            // Using throw with rethrow's return value marks the end of the method for the
            // compiler.
            throw rethrow(undeclared);
        }
    }

    @Override
    public int getTitleRes() {
        try {
            // No int is returned; the exception leaves the method first.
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
        // The erased cast to T lets a checked StartException escape a method that declares no
        // checked exceptions.
        throw (T) thrown;
    }
}
