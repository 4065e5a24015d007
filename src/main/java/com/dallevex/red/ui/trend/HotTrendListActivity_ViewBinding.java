/*
 * Binds HotTrendListActivity's four view fields from a source view and clears them again on
 * unbind. Each lookup is optional: an id absent from the layout leaves its field null, but a view
 * of the wrong type makes the lookup fail. Calls must run in order, constructor then a single
 * unbind.
 */
package com.dallevex.red.ui.trend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class HotTrendListActivity_ViewBinding<T extends HotTrendListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HotTrendListActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.refreshView = Utils.findOptionalViewAsType(source, R.id.swipe_container, "field 'refreshView'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind lands here, because the first one set target to null below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.refreshView = null;
        target.mRecyclerView = null;
        target.title = null;
        target.mToolbar = null;

        // Dropping the target reference means this binding no longer keeps the activity reachable.
        this.target = null;
    }
}
