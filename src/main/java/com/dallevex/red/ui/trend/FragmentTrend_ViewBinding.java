/*
 * Binds the six FragmentTrend view fields from the inflated layout by id and clears them on
 * unbind. Each lookup is required and typed, so if a view is missing or of the wrong type,
 * construction fails.
 */
package com.dallevex.red.ui.trend;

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

public class FragmentTrend_ViewBinding<T extends FragmentTrend> implements Unbinder {
    protected T target;
    
    @UiThread
    public FragmentTrend_ViewBinding(T target, View source) {
        this.target = target;
        
        // Assigns package-private fields directly, so their names and types must match
        // FragmentTrend's declarations.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshView'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.rightButton = Utils.findRequiredViewAsType(source, R.id.toolbar_icon_right, "field 'rightButton'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbind is allowed only once; a second call throws because target is then null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshView = null;
        target.mRecyclerView = null;
        target.title = null;
        target.mToolbar = null;
        target.logo = null;
        target.rightButton = null;

        // Dropping the target last lets the binding keep no reference to the fragment after
        // unbind.
        this.target = null;
    }
}
