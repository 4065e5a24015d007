/*
 * Lists topics in one of three modes: the current user's topics, topics for a tag keyword, or hot
 * topics. A string type field chooses the mode and defaults to mine. Callers open the screen with
 * start, which passes id, type and title extras, or with startByType, which sends a logged-out
 * user to login instead when asking for mine. The companion adapter reads type and keyword from
 * this activity to choose a presenter loader. A pull-to-refresh layout wraps the recycler view.
 */
package com.dallevex.red.ui.discovery;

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
import com.dallevex.red.api.entity.TopicBean;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.dallevex.red.ui.login.LoginActivity;
import com.dallevex.user.session.UserSession;
import com.jy.base.BaseApp;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

public class TopicListActivity extends OXBaseActivity {

    // 加固壳在运行时恢复被抽取的方法体
    static {
        StartShell.restore(25);
    }

    /**
     * Type codes as strings; startByType and the adapter both match them with equals, so any other
     * value loads nothing.
     */
    public static String TYPE_MINE = "0";
    public static String TYPE_TAG = "1";
    public static String TYPE_HOT = "2";

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Used only in tag mode, as the keyword passed to the tag loader.
     */
    String keyword;
    String extraTitle;
    /**
     * Defaults to mine, so unless it is changed the adapter loads the user's own topics.
     */
    String type = TYPE_MINE;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title)
    TextView mTitle;
    BaseListAdapter<TopicBean> adapter;

    @Override
    public Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * Stores the extras under the keys "id", "type" and "title"; unlike startByType, it does no
     * login check.
     */
    public static void start(Context context, String id, String type, String extraTitle) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("title", extraTitle);
        context.startActivity(intent);
    }

    public static void startByType(Context context, String type) {
        // Throws NullPointerException for a null type. Only mine needs a session: a logged-out
        // user is sent to login, and this screen does not open.
        if (type.equals(TYPE_MINE)) {
            if (!UserSession.isLoggedIn(BaseApp.getInstance())) {
                LoginActivity.start(context);
                return;
            }
        }
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public TopicListPresenter newPresenter() {
        return new TopicListPresenter();
    }

    /**
     * Matches the shape of SwipeRefreshLayout's child-scroll-up callback but ignores both
     * parameters. It returns true while the recycler view can still scroll up (direction -1), that
     * is, while it is not at its top.
     */
    final boolean canChildScrollUp(SwipeRefreshLayout layout, View view) {
        return mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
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
    protected int getTitleResId() {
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
    protected String getScreenName() {
        try {
            throw new StartException("function not found");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    private void refreshData() throws StartException {
        throw new StartException("function not found");
    }

    // 不声明即抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
