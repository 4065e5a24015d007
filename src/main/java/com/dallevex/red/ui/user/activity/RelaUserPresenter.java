package com.dallevex.red.ui.user.activity;

import com.jy.base.mvp.Presenter;

/**
 * The presenter of AttendsListActivity and FansListActivity, whose page body is hidden by the protection shell (StartShell): the
 * visible code only creates it, so it holds no members of its own.
 */
public class RelaUserPresenter extends Presenter {
}
