/*
 * ButterKnife binding for EmptyView, finding the empty-state text view under a root view and
 * storing it in the view's public field. unbind clears the field and target, and a second call
 * throws.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class EmptyView_ViewBinding implements Unbinder {
    public EmptyView target;

    @UiThread
    public EmptyView_ViewBinding(EmptyView view) {
        // Passes the view as its own root for the lookup.
        this(view, view);
    }

    @UiThread
    public EmptyView_ViewBinding(EmptyView emptyView, View view) {
        this.target = emptyView;
        // Throws if the inflated layout has no text view with this id.
        emptyView.mEmptyView = Utils.findRequiredViewAsType(view, R.id.tv_data_empty, "field 'mEmptyView'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // target is set to null so that a repeated unbind throws.
        EmptyView emptyView = this.target;
        if (emptyView != null) {
            this.target = null;
            emptyView.mEmptyView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
