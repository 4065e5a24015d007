package com.jy.base.mvp;

/**
 * The logic behind one page of this version (OXBaseActivity or OXBaseFragment): the page creates
 * it once, when the page itself is created, and hands it out through getPresenter().
 */
public class Presenter {
}
