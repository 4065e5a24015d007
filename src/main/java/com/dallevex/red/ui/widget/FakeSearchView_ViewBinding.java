/*
 * ButterKnife binding for FakeSearchView, which finds the hint text view under a root view and
 * stores it in the view's public field. unbind clears that field and the target, and calling it a
 * second time throws.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class FakeSearchView_ViewBinding implements Unbinder {
    public FakeSearchView target;

    @UiThread
    public FakeSearchView_ViewBinding(FakeSearchView view) {
        // The search view itself is the root searched for the hint view.
        this(view, view);
    }

    @UiThread
    public FakeSearchView_ViewBinding(FakeSearchView fakeSearchView, View view) {
        this.target = fakeSearchView;
        // Throws if the placeholder layout has no hint view of this type.
        fakeSearchView.mHintTv = Utils.findRequiredViewAsType(view, R.id.tv_search_hint, "field 'mHintTv'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Once target has been cleared, a repeated unbind reaches the exception below.
        FakeSearchView fakeSearchView = this.target;
        if (fakeSearchView != null) {
            this.target = null;
            fakeSearchView.mHintTv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
