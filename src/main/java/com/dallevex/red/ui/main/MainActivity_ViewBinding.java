/*
 * ButterKnife binding for MainActivity. The constructor looks up the navigation bar and the pager
 * in the source view and assigns them to the activity's fields. unbind clears those fields and
 * then its own target reference.
 */
package com.dallevex.red.ui.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.CustomViewPager;
import com.dallevex.red.ui.widget.bottomNavigation.SpaceNavigationView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {

    protected T target;

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has the wrong type; the field
        // description goes into that error message.
        target.mainNavBnl = Utils.findRequiredViewAsType(source, R.id.main_nav_bnl, "field 'mainNavBnl'", SpaceNavigationView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainNavBnl = null;
        target.pager = null;

        this.target = null;
    }
}
