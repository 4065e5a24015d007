/*
 * Loads data on the model's main handler once this fragment's tab has been selected and the
 * fragment is visible. It reloads each time the fragment becomes visible again.
 */
package com.jy.base.ui;

import android.os.Bundle;

public abstract class LazyLoadBaseFragment extends BaseFragment {

    protected boolean isDataLoaded = false;

    protected boolean isPrepared = false;

    /**
     * Posted rather than run in place, and skipped once the fragment is not added. The first run
     * passes false and later runs pass true, for example loadData(false) and then loadData(true)
     * on a revisit.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            if(isAdded()) {
                loadData(isDataLoaded);
                isDataLoaded = true;
            }
        }
    };

    public abstract void loadData(boolean needReload);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reset so that the next load after the activity is created counts as the first.
        isDataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && isPrepared) {
            getModel().getMainHandler().post(loadRunnable);
        }
    }

    @Override
    public void onTabChanged(int tabState, int which, int finalWhich) {
        // Only the tab whose index equals finalWhich is marked prepared; it loads now only if it
        // is visible and nothing has been loaded yet.
        if(which == finalWhich) {
            isPrepared = true;
            if(getUserVisibleHint() && !isDataLoaded) {
                getModel().getMainHandler().post(loadRunnable);
            }
        }
    }
}
