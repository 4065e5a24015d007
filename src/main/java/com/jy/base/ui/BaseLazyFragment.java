/*
 * Delays a fragment's first load until it both has a view and is visible to the user, then reports
 * each later visibility change. setUserVisibleHint and onViewCreated both call checkVisibility, so
 * whichever of the two comes last triggers lazyLoad once, followed by onVisible.
 */
package com.jy.base.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

/**
 * 基于Fragment的懒加载类
 */
public abstract class BaseLazyFragment extends Fragment {

    private boolean isFirstLoad = true;
    private boolean isViewCreated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        isViewCreated = true;
        checkVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that hints arriving without a view are ignored; isFirstLoad stays false, so a
        // recreated view gets no second lazyLoad.
        isViewCreated = false;
    }

    /**
     * 检查可见性
     */
    private void checkVisibility() {
        if (isViewCreated) {
            //当前Fragment是否对用户可见
            if (getUserVisibleHint()) {
                if (isFirstLoad) {
                    lazyLoad();
                    isFirstLoad = false;
                }
                onVisible();
            } else {
                onInvisible();
            }
        }
    }

    /** 第一次可见时调用，一般在这个函数里进行懒加载*/
    protected abstract void lazyLoad();

    /** 对用户可见时调用*/
    protected abstract void onVisible();

    /** 对用户不可见时调用*/
    protected abstract void onInvisible();
}
