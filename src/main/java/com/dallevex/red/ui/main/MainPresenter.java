package com.dallevex.red.ui.main;

import com.jy.base.mvp.Presenter;

/**
 * The presenter of MainActivity, whose page body is hidden by the protection shell (StartShell): the
 * visible code only creates it, so it holds no members of its own.
 */
public class MainPresenter extends Presenter {
}
