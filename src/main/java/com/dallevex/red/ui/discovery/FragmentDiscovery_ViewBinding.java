/*
 * Connects a FragmentDiscovery to the views under its root. The constructor resolves each id below
 * source and assigns it to the fragment's package-visible fields, and unbind() nulls them all and
 * drops the target. All eight lookups are required, so a missing id or a view of another type
 * makes construction throw. The constructor is marked for the UI thread.
 */
package com.dallevex.red.ui.discovery;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.discovery.widget.customrecycler.NoTouchRecyclerView;
import com.dallevex.red.ui.discovery.widget.indictor.WheelView;
import com.dallevex.red.ui.widget.AutoScrollViewPager;

public class FragmentDiscovery_ViewBinding<T extends FragmentDiscovery> implements Unbinder {
    protected T target;

    @UiThread
    public FragmentDiscovery_ViewBinding(T target, View source) {
        this.target = target;

        target.bgRecycler = Utils.findRequiredViewAsType(source, R.id.bg_recycler, "field 'bgRecycler'", NoTouchRecyclerView.class);
        target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root_layer, "field 'mRoot'", RelativeLayout.class);
        target.myTopics = Utils.findRequiredViewAsType(source, R.id.my_topics, "field 'myTopics'", LinearLayout.class);
        // Typed as the plain RecyclerView class, so any RecyclerView subclass in the layout is
        // accepted here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheelView'", WheelView.class);
        target.layout_404 = Utils.findRequiredViewAsType(source, R.id.layout_404, "field 'layout_404'", RelativeLayout.class);
        target.retry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'retry'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind() call, which finds target already cleared and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.bgRecycler = null;
        target.autoScrollViewPager = null;
        target.mRoot = null;
        target.myTopics = null;
        target.recyclerView = null;
        target.wheelView = null;
        target.layout_404 = null;
        target.retry = null;

        this.target = null;
    }
}
