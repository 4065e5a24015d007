package com.dallevex.red.ui.mine;

import com.jy.base.mvp.Presenter;

/**
 * The presenter of NoticeMenu, whose page body is hidden by the protection shell (StartShell): the
 * page's refresh and badges (initRefresh, refresh, updateBadge) are hidden, and what they load is
 * not in the tree, so a pull on the page (NoticeMenu$1) loads nothing here.
 */
public class NoticeMenuPresenter extends Presenter {

    public void loadData() {
    }
}
