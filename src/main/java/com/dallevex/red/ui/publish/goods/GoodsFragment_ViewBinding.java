/*
 * Binds the goods fragment's views from its root view and later clears them. The constructor fills
 * six view fields on the fragment and routes confirm-button clicks to confirmClick. unbind nulls
 * those fields and detaches the listener, and it may run only once per binding.
 */
package com.dallevex.red.ui.publish.goods;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.SearchView;

public class GoodsFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public GoodsFragment target;

    /**
     * Holds the confirm button so unbind can remove its click listener.
     */
    public View view7f09006c;

    @UiThread
    public GoodsFragment_ViewBinding(final GoodsFragment target, View source)
    {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has another
        // type; the quoted text names the field in that error.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh,
                "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hanfu_goods,
                "field 'mGoodsRecyclerView'", RecyclerView.class);
        target.mSelectedGoodsRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.rv_selected_goods, "field 'mSelectedGoodsRecyclerView'", RecyclerView.class);
        // The confirm button is found once as a plain view so the listener can be attached, then
        // cast again to its field type.
        View view = Utils.findRequiredView(source, R.id.btn_confirm_selected,
                "field 'mConfirmSelectedBtn' and method 'confirmClick'");
        target.mConfirmSelectedBtn = Utils.findRequiredViewAsType(view, R.id.btn_confirm_selected,
                "field 'mConfirmSelectedBtn'", AppCompatTextView.class);
        view7f09006c = view;
        // The debouncing listener passes only the first of rapid repeated clicks on to
        // confirmClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.confirmClick();
            }
        });
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchView'",
                SearchView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'",
                ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        GoodsFragment target = this.target;
        // A second unbind fails here because target was already cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mGoodsRecyclerView = null;
        target.mSelectedGoodsRecyclerView = null;
        target.mConfirmSelectedBtn = null;
        target.mSearchView = null;
        target.mProgressBar = null;

        // Removing the listener drops the button's reference back to the fragment.
        view7f09006c.setOnClickListener(null);
        view7f09006c = null;
    }
}
