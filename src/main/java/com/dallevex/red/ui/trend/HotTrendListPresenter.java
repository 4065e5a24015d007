package com.dallevex.red.ui.trend;

import android.app.Activity;

import com.jy.base.mvp.ActivityPresenter;

/**
 * The presenter of HotTrendListActivity, whose page body is hidden by the protection shell
 * (StartShell): the visible code only creates it for its page, so it holds no members of its own.
 */
public class HotTrendListPresenter extends ActivityPresenter {

    public HotTrendListPresenter(Activity page) {
    }
}
