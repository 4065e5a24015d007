/*
 * Fills BrandWallView's recycler view and title fields and attaches the "more" click listener;
 * unbind undoes all of it.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class BrandWallView_ViewBinding implements Unbinder {
    public BrandWallView target;

    public View moreView;

    @UiThread
    public BrandWallView_ViewBinding(BrandWallView target) {
        // Uses the target view itself as the root to search for children.
        this(target, target);
    }

    @UiThread
    public BrandWallView_ViewBinding(BrandWallView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
        // text names the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.brand_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'mMerchantName'", AppCompatTextView.class);
        moreView = Utils.findRequiredView(source, R.id.tv_brand_more, "method 'moreClick'");
        moreView.setOnClickListener(new BrandWallViewBindingClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandWallView target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mMerchantName = null;

        // Removing the listener drops its references to this binding and to the target view.
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
