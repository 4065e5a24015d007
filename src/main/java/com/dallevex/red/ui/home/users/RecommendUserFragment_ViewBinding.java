/*
 * Binds and unbinds the fragment's three views for ButterKnife. The constructor lets the base
 * binding handle its views first, then looks up the swipe refresh layout, recycler view and
 * progress bar in source and stores them on the fragment. unbind clears them and then the base
 * bindings, and it can succeed only once.
 */
package com.dallevex.red.ui.home.users;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallevex.red.R;
import com.dallevex.red.ui.BaseRefreshFragment_ViewBinding;

import butterknife.internal.Utils;

public class RecommendUserFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
    public RecommendUserFragment target;

    @UiThread
    public RecommendUserFragment_ViewBinding(RecommendUserFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if source lacks the id or the view has another type; the
        // string names the field in that error.
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        RecommendUserFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
        target.mProgressBar = null;

        super.unbind();
    }
}
