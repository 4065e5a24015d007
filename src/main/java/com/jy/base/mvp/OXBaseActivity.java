package com.jy.base.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jy.base.ui.BaseCompatActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Page base of this version. onCreate takes the intent (handleIntent), creates the presenter
 * (providePresenter, which defaults to createPresenter), registers with the EventBus when
 * useEventBus() says so, sets the content from getLayoutId() (when it names one; by default the
 * layout that a page names in getLayoutRes() or getContentLayoutId()) and binds its views, then
 * calls initView, initData and onPageCreate in that order.
 * <p>
 * The other hooks below (titles, menus, toolbars, other presenter names) are those that pages of
 * this version override; they keep their defaults here and the base does not call them.
 */
public abstract class OXBaseActivity<P extends Presenter> extends BaseCompatActivity {

    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        presenter = providePresenter();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        ButterKnife.bind(this);
        initView(findViewById(android.R.id.content));
        initData(savedInstanceState);
        onPageCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected int getLayoutId() {
        return getLayoutRes();
    }

    public Presenter createPresenter() {
        return null;
    }

    public Presenter providePresenter() {
        return createPresenter();
    }

    public Presenter getPresenter() {
        return presenter;
    }

    protected void handleIntent(Intent intent) {
    }

    protected boolean useEventBus() {
        return false;
    }

    public void initView(View view) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void onPageCreate(Bundle savedInstanceState) {
    }

    public Presenter initPresenter() {
        return null;
    }

    public void initParams(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    protected void parseIntent(Intent intent) {
    }

    protected int getLayoutRes() {
        return getContentLayoutId();
    }

    protected int getContentLayoutId() {
        return 0;
    }

    public int getTitleRes() {
        return 0;
    }

    protected int getTitleResId() {
        return 0;
    }

    protected int getTitleId() {
        return 0;
    }

    protected int getToolbarTitleId() {
        return 0;
    }

    protected int getMenuId() {
        return 0;
    }

    protected int getMenuResId() {
        return 0;
    }

    protected int getToolbarId() {
        return 0;
    }

    protected int getToolbarLayoutId() {
        return 0;
    }

    protected int getStatusBarColor() {
        return 0;
    }

    protected int getAnimationType() {
        return 0;
    }

    protected int getThemeId() {
        return 0;
    }

    public boolean isImmersiveStatusBar() {
        return false;
    }

    protected boolean useImmersiveMode() {
        return false;
    }

    protected boolean isRefreshable() {
        return false;
    }

    public int getPageSize() {
        return 0;
    }

    protected String getScreenName() {
        return null;
    }
}
