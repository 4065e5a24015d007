package com.jy.base.mvp;

/**
 * A Presenter behind an activity page.
 */
public class ActivityPresenter extends Presenter {
}
