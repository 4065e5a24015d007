/*
 * Declares the "my likes" page, built on PageViewActivity and using a TrendAdapter. The toolbar,
 * title, recycler and swipe-refresh views are bound by ActivityMyLike_ViewBinding. A static
 * initializer calls StartShell.restore(30) when the class loads. The presenter is a new
 * MyLikePresenter that receives this activity. getRecyclerView and canUp answer from the bound
 * list. In the code as shown, the setup helpers and canAutoPlay throw StartException directly. The
 * remaining overrides throw it through rethrow.
 */
package com.dallevex.red.ui.mine;

import android.os.Bundle;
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

public class ActivityMyLike extends PageViewActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout refreshView;

    TrendAdapter adapter;

    static {
        // Executed once, when the class is initialized.
        StartShell.restore(30);
    }

    @Override
    public Presenter getPresenter() {
        return createPresenter();
    }

    public MyLikePresenter createPresenter() {
        // Passes this activity to the presenter; getPresenter builds a new one on each call.
        return new MyLikePresenter(this);
    }

    /**
     * Both parameters are ignored. canScrollVertically(-1) is true when the list is not at its top
     * and can still move toward earlier items.
     */
    final boolean canScrollUp(SwipeRefreshLayout swipeRefreshLayout, View view) {
       return mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Returns the bound field, which is null before binding and after unbind.
        return mRecyclerView;
    }

    private void setupToolbar() throws StartException {
        // setupToolbar and setupRefresh declare StartException and throw it without rethrow.
        throw new StartException("function not found");
    }

    private void setupRefresh() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onPageCreate(Bundle savedInstanceSate) {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            // The throw-of-rethrow form ends the method for the compiler.
            throw rethrow(undeclared);
        }
    }


    @Override
    public boolean canAutoPlay(int pos) throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public int getTitleRes() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public long getTieId(int pos) {
        // No long is returned; the exception leaves the method first.
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public String getCref() {
        try {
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
    public String getPageType() {
        // No String is returned; the exception escapes first.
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
    protected int getContentLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the checked StartException passes through without
        // a throws clause.
        throw (T) thrown;
    }

}
