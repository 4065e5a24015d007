package com.dallevex.red.ui.mine;

import com.jy.base.mvp.ActivityPresenter;

/**
 * The presenter of ActivityMyLike, whose page body is hidden by the protection shell (StartShell):
 * the visible code only creates it for its page, so it holds no members of its own.
 */
public class MyLikePresenter extends ActivityPresenter {

    final ActivityMyLike activity;

    public MyLikePresenter(ActivityMyLike activity) {
        this.activity = activity;
    }
}
