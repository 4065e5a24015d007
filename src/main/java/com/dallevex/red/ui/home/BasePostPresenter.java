/*
 * Empty base presenter that post-list presenters extend.
 */
package com.dallevex.red.ui.home;

import com.dallevex.red.ui.BasePresenter;

public abstract class BasePostPresenter extends BasePresenter {

}
