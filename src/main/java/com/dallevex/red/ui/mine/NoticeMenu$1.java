/*
 * On each swipe-to-refresh, asks the given NoticeMenu's presenter, cast to NoticeMenuPresenter, to
 * load data.
 */
package com.dallevex.red.ui.mine;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class NoticeMenu$1
        implements SwipeRefreshLayout.OnRefreshListener
{

    NoticeMenu$1(NoticeMenu noticemenu)
    {
        menu = noticemenu;
    }

    @Override
    public void onRefresh()
    {
        ((NoticeMenuPresenter)menu.getPresenter()).loadData();
    }

    final NoticeMenu menu;
}
