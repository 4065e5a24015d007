/*
 * A screen listing related users for one user id, with a toolbar, title, pull-to-refresh container
 * and recycler view bound by AttendsListActivity_ViewBinding. start puts the id into the Intent
 * under "userId". AttendsListAdapter reads the userId field when it requests pages through
 * RelaUserApi.getAttendsList. createPresenter hands back a new RelaUserPresenter through
 * newPresenter. initData, getLayoutId, getTitleResId, initView, getMenuResId and loadData each
 * throw StartException, with the overrides passing it out unchecked via rethrow.
 */
package com.dallevex.red.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.user.SimpleAndRelaUser;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class AttendsListActivity extends OXBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout refreshView;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Typed as the base list adapter of SimpleAndRelaUser items; no code shown in this class
     * assigns it.
     */
    BaseListAdapter<SimpleAndRelaUser> adapter;

    /**
     * AttendsListAdapter turns this into a decimal string for each page request; it stays 0 until
     * something assigns it.
     */
    long userId;

    static {
        // Executed once at class load, ahead of every method below.
        StartShell.restore(29);
    }

    /**
     * The id travels as a long extra named "userId"; whatever reads it must use the same key and
     * type.
     */
    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, AttendsListActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public Presenter createPresenter() {
        // Delegates so that newPresenter can expose the concrete RelaUserPresenter type while this
        // override still returns the base Presenter.
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            // Throws the StartException itself; rethrow never returns, and its return type only
            // satisfies the compiler.
            throw rethrow(error);
        }
    }

    public RelaUserPresenter newPresenter() {
        return new RelaUserPresenter();
    }

    @Override
    public int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            // No int is ever produced here, because the throw inside try always reaches this
            // rethrow.
            throw rethrow(error);
        }
    }

    @Override
    protected int getTitleResId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Matches the shape of SwipeRefreshLayout's child-scroll-up callback. A true result means the
     * list can still move toward its top, so a pull should scroll rather than refresh.
     */
    final boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        // Checks mRecyclerView and ignores both arguments. Direction -1 asks about scrolling up,
        // so this is false only when the first row is fully shown.
        return mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public void initView(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    protected int getMenuResId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private void loadData() throws StartException {
        throw new StartException("function not found");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets the checked exception escape without a throws clause at
        // the call sites.
        throw (T) thrown;
    }
}
