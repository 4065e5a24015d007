/*
 * Main screen, holding a tab ViewPager and a bottom SpaceNavigationView that
 * MainActivity_ViewBinding fills in. createPresenter supplies a MainPresenter. MainPagerAdapter
 * records each live page in fragments by position. MainNavigationListener reads that map and the
 * navVisible flag to drive tab clicks and reselects. Loading the class runs StartShell.restore.
 */
package com.dallevex.red.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.ugc.UgcTask;
import com.dallevex.red.ugc.UgcTaskListener;
import com.dallevex.red.ui.widget.CustomViewPager;
import com.dallevex.red.ui.widget.bottomNavigation.SpaceNavigationView;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.OXBaseFragment;
import com.jy.base.mvp.Presenter;
import com.jy.base.network.NetworkListener;
import com.jy.base.util.Events;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the UGC task, post-progress and network callbacks, so this one instance receives task
 * start, progress, success, error and cancel events, as well as post progress and network-type
 * changes.
 */
public class MainActivity extends OXBaseActivity implements View.OnClickListener, UgcTaskListener,
        com.dallevex.red.ui.post.PostContract.Callback, NetworkListener {

    /**
     * Assigned by MainActivity_ViewBinding; its item count is the page count that MainPagerAdapter
     * reports.
     */
    @BindView(R.id.main_nav_bnl)
    SpaceNavigationView mainNavBnl;

    /**
     * Assigned by MainActivity_ViewBinding; MainNavigationListener switches its page on each tab
     * click.
     */
    @BindView(R.id.pager)
    CustomViewPager pager;

    /**
     * Keyed by page position. MainPagerAdapter adds a fragment when its page is instantiated and
     * removes it when the page is destroyed, so get returns null for a position whose page is not
     * alive.
     */
    SparseArray<OXBaseFragment> fragments = new SparseArray<>();

    private long lastBackPressTime;
    /**
     * Package-visible so MainNavigationListener can read it when tab 0 is clicked and clear it
     * when the recommend tab is reselected.
     */
    boolean navVisible;

    static {
        // Runs once, at class initialisation.
        StartShell.restore(2);
    }

    /**
     * Static package-level bridge that lets MainNavigationListener reach the private
     * setNavVisible.
     */
    static void applyNavVisible(MainActivity activity, boolean visible) {
        activity.setNavVisible(visible);
    }

    @Override
    public Presenter createPresenter() {
        // Delegates to newPresenter, so a subclass that overrides newPresenter changes the
        // presenter used here.
        return newPresenter();
    }

    public static void start(Context context) {
        // With FLAG_ACTIVITY_CLEAR_TOP, if a MainActivity is already in the task, the activities
        // above it are cleared.
        context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public MainPresenter newPresenter() {
        return new MainPresenter();
    }

    private void setNavVisible(boolean b) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private void selectTab(int pos) throws StartException {
        throw new StartException("function not found");
    }

    private void initNavigation() throws StartException {
        throw new StartException("function not found");
    }

    /**
     * Package-visible so MainNavigationListener can call it when the centre button is clicked.
     */
    final void resetNavigation() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private void initPager() throws StartException {
        throw new StartException("function not found");
    }

    private void initListeners() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onNetworkChanged(int networkType) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void initView(View decodeView) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean useEventBus() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void initListener() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onTaskStart(UgcTask task) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onTaskError(UgcTask task, String errMsg) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onTaskProgress(UgcTask task, int progress) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onTaskSuccess(UgcTask task) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onTaskCancel(UgcTask task) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Subscribed in main-thread mode, so it runs on the UI thread for each RefreshTokenEvent
     * posted on the EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshToken(Events.RefreshTokenEvent event) throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void onProgressChanged(int progress) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable leave without being declared; the
        // RuntimeException return type lets call sites write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
