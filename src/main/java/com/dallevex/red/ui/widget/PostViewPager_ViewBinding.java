/*
 * Assigns PostViewPager's four view fields from the views with matching ids, and unbind sets them
 * back to null.
 */
package com.dallevex.red.ui.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class PostViewPager_ViewBinding implements Unbinder {
    public PostViewPager target;

    @UiThread
    public PostViewPager_ViewBinding(PostViewPager target) {
        // The target itself serves as the view tree to search.
        this(target, target);
    }

    @UiThread
    public PostViewPager_ViewBinding(PostViewPager target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_post_details_cover, "field 'mViewPager'", ViewPager.class);
        target.mViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.vp_post_details_layout, "field 'mViewPagerContainer'", FrameLayout.class);
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.ll_post_detail_indicator, "field 'mIndicatorLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.relate_goods_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostViewPager target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.mViewPagerContainer = null;
        target.mIndicatorLayout = null;
        target.mRecyclerView = null;
    }
}
