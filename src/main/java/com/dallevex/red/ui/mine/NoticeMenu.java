/*
 * Activity with a toolbar, a swipe-to-refresh container and four groups of row, count and text
 * views, bound by id, plus four badge view fields. Both presenter factory methods return a new
 * NoticeMenuPresenter. Every other method shown throws a StartException with the message "function
 * not found". Methods whose signatures declare it throw it directly, and the overridden base
 * methods, which cannot declare a checked exception, throw it through sneakyThrow. A static
 * initializer calls StartShell.restore once, when the class is loaded.
 */
package com.dallevex.red.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.eval.ApiNews;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

import q.rorbin.badgeview.QBadgeView;

public class NoticeMenu extends OXBaseActivity implements  View.OnClickListener {
    QBadgeView noticeBadge,followBadge,likeBadge,resentBadge;

    Intent intent;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout refreshView;

    @BindView(R.id.new_notice)  TextView new_notice;

    @BindView(R.id.new_follow)  TextView new_follow;

    @BindView(R.id.new_resent)  TextView new_resent;

    @BindView(R.id.new_like)  TextView new_like;

    @BindView(R.id.notices)  LinearLayout notices;

    @BindView(R.id.follows)  LinearLayout follows;

    @BindView(R.id.resents)  LinearLayout resents;

    @BindView(R.id.likes)  LinearLayout likes;

    @BindView(R.id.notice_text)  TextView notice_text;
    @BindView(R.id.follow_text)  TextView follow_text;
    @BindView(R.id.resent_text)  TextView resent_text;
    @BindView(R.id.like_text)  TextView like_text;

    static {
        // Runs once, when the class is loaded, before any instance or method of this activity is
        // used.
        StartShell.restore(17);
    }

    @Override
    public Presenter providePresenter() {
        // Always a NoticeMenuPresenter, which the cast in NoticeMenu$1 depends on.
        return createPresenter();
    }

    public  NoticeMenuPresenter createPresenter() {
        return new  NoticeMenuPresenter();
    }

    private void initRefresh() throws StartException {
        throw new StartException("function not found");
    }

    public void refresh() throws StartException {
        throw new StartException("function not found");
    }

    public void updateBadge(int position, QBadgeView badgeView, int num, ApiNews.ApiMsgT msgT) throws StartException {
        throw new StartException("function not found");
    }

    /**
     * The base signature allows no checked exception, so the StartException is caught and passed
     * to sneakyThrow, reaching the caller unchanged but unchecked.
     */
    @Override
    public void initData(Bundle bundle) {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public void showNews(ApiNews apiNews) throws StartException {
        throw new StartException("function not found");
    }

    public void openPage(Class<?> cls, String typeName) throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    protected int getToolbarLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void initView(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public int getTitleResId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the unchecked cast does nothing at run time and the original Throwable
        // propagates as is. The method never returns; callers write throw sneakyThrow(...) only to
        // satisfy the compiler's flow checks.
        throw (T) thrown;
    }
}
