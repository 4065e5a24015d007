package com.jy.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base of this version. onCreate creates the presenter (providePresenter, which defaults
 * to createPresenter), hands over the arguments (onArgumentsReady) and registers with the EventBus
 * when useEventBus() says so; the view comes from getLayoutId() with its views bound, then
 * initView, initData, onPageCreate and loadData run in that order.
 * <p>
 * While the view exists, each change of the user-visible hint, and each resume or pause of a
 * visible fragment, is reported to onVisibilityChanged, onVisibleChanged and
 * onUserVisibleChanged; becoming visible also refreshes the page (refreshPage) and a resume of a
 * visible fragment calls onPageResume. onPageDestroy runs when the view goes.
 */
public abstract class OXBaseFragment<P extends Presenter> extends Fragment {

    private Presenter presenter;
    private Unbinder unbinder;
    private boolean viewReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = providePresenter();
        if (getArguments() != null) {
            onArgumentsReady(getArguments());
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData(savedInstanceState);
        onPageCreate(savedInstanceState);
        loadData();
        viewReady = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onPageResume();
            dispatchVisibility(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            dispatchVisibility(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (changed && viewReady && isResumed()) {
            dispatchVisibility(isVisibleToUser);
        }
    }

    private void dispatchVisibility(boolean visible) {
        onVisibilityChanged(visible);
        onVisibleChanged(visible);
        onUserVisibleChanged(visible);
        if (visible) {
            refreshPage();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        onPageDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public Presenter createPresenter() {
        return null;
    }

    public Presenter providePresenter() {
        return createPresenter();
    }

    public Presenter getPresenter() {
        return presenter;
    }

    public boolean useEventBus() {
        return false;
    }

    public void onArgumentsReady(Bundle arguments) {
    }

    public void initView(View view) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void onPageCreate(Bundle savedInstanceState) {
    }

    protected void loadData() {
    }

    protected void onPageResume() {
    }

    protected void onPageDestroy() {
    }

    protected void refreshPage() {
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    protected void onVisibleChanged(boolean visible) {
    }

    protected void onUserVisibleChanged(boolean visible) {
    }
}
