/*
 * Declares the like/reply list screen: bound title, list and toolbar views, with fields for a page
 * index, an ActivityLikeReplyAdapter, an intent and a type string. A static initializer calls
 * StartShell.restore(18) when the class loads, and the presenter is a new LikeReplyPresenter on
 * each request. In the code as shown, the setup and load helpers declare and throw StartException.
 * The lifecycle and layout overrides throw it through rethrow.
 */
package com.dallevex.red.ui.mine;

import android.content.Intent;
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

public class ActivityLikeReply extends OXBaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.public_lr_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private int pageIndex;
    ActivityLikeReplyAdapter adapter;
    Intent intent;
    String type;

    static {
        // Runs a single time during class initialization.
        StartShell.restore(18);
    }

    @Override
    public Presenter getPresenter() {
        // createPresenter is public, so getPresenter returns whatever it builds, here a new
        // LikeReplyPresenter per call.
        return createPresenter();
    }

    public LikeReplyPresenter createPresenter() {
        return new LikeReplyPresenter();
    }

    private void setupToolbar() throws StartException {
        // Private helpers that declare StartException throw it without rethrow.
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
            // The throw-of-rethrow form lets the compiler treat the method as ending here.
            throw rethrow(undeclared);
        }
    }

    @Override
    public int getTitleRes() {
        try {
            // No int value is produced; the exception escapes first.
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

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T does not check the type, so the checked exception
        // propagates undeclared.
        throw (T) thrown;
    }

}
