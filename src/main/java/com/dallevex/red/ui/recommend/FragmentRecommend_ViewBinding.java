/*
 * Looks up six of FragmentRecommend's views by id and stores them in its fields; unbind nulls
 * those fields and its own target.
 */
package com.dallevex.red.ui.recommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class FragmentRecommend_ViewBinding<T extends FragmentRecommend> implements Unbinder {
    protected T target;

    @UiThread
    public FragmentRecommend_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup here is optional, so a missing id leaves the field null rather than
        // throwing. The fragment's setup code uses the list, refresh layout, toolbar and logo
        // without null checks, so its layout must contain them.
        target.refreshView = Utils.findOptionalViewAsType(source, R.id.swipe_container, "field 'refreshView'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.logo = Utils.findOptionalViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.rightButton = Utils.findOptionalViewAsType(source, R.id.toolbar_icon_right, "field 'rightButton'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target at the end. @CallSuper means
        // any subclass override must call this.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.refreshView = null;
        target.mRecyclerView = null;
        target.title = null;
        target.mToolbar = null;
        target.logo = null;
        target.rightButton = null;
        this.target = null;
    }
}
