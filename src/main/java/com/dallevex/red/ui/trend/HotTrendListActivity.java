/*
 * Shows a list of hot trend posts in a screen that holds a swipe-to-refresh container, a
 * RecyclerView, a title and a toolbar, all bound by view id. A static initializer calls
 * StartShell.restore once, when the class is first loaded. getPresenter builds a new
 * HotTrendListPresenter tied to this activity on every call. getRecyclerView and canChildScrollUp
 * read the bound RecyclerView, so both depend on view binding having run. The other page
 * overrides, and the two private list methods, throw StartException; the unchecked ones do so
 * through rethrow.
 */
package com.dallevex.red.ui.trend;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.checkin.PageViewActivity;
import com.dallevex.red.ui.post.TrendAdapter;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class HotTrendListActivity extends PageViewActivity {
    static {
        // Runs once per class load, before any constructor or override below can execute.
        StartShell.restore(32);
    }

    /**
     * Nothing caches the presenter, so each call here, and so each getPresenter call, hands back a
     * separate instance.
     */
    public HotTrendListPresenter createPresenter() {
        return new HotTrendListPresenter(this);
    }

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    TrendAdapter adapter;

    /**
     * The two parameters are ignored. The answer is true while the list can still scroll toward
     * its top (direction -1), which is the case where SwipeRefreshLayout must not start a refresh.
     * It reads mRecyclerView, so it needs binding to have run.
     */
    final boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
        return mRecyclerView.canScrollVertically(-1);
    }

    @Override
    protected int getLayoutId() {
        throw rethrow(new StartException("function not found"));
    }

    @Override
    public Presenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected boolean isRefreshable() {
        throw rethrow(new StartException("function not found"));
    }

    @Override
    protected int getStatusBarColor() {
        throw rethrow(new StartException("function not found"));
    }

    /**
     * This is null before the view binding runs and again after unbind clears it.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void initView(View view) {
        throw rethrow(new StartException("function not found"));
    }

    private void loadTrendList() throws StartException {
        throw new StartException("function not found");
    }

    private void refreshTrendList() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onPageCreate(@Nullable Bundle bundle) {
        throw rethrow(new StartException("function not found"));
    }

    @Override
    public boolean canAutoPlay(int i) throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public int getPageSize() {
        throw rethrow(new StartException("function not found"));
    }

    @Override
    public long getTieId(int position) {
        throw rethrow(new StartException("function not found"));
    }

    @Override
    public String getCref() {
        throw rethrow(new StartException("function not found"));
    }

    @Override
    public String getPageType() {
        throw rethrow(new StartException("function not found"));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception propagates unchanged.
        // Because T is inferred as RuntimeException at each call, callers need no throws clause.
        // The RuntimeException return type lets them write "throw rethrow(...)" to satisfy the
        // compiler, even though the method never returns normally.
        throw (T) thrown;
    }
}
