/*
 * Wires the confirm view of a PickActivity to its onConfirmClick through a debouncing click
 * listener. unbind removes that listener and drops the references, and throws if it is called
 * again.
 */
package com.dallevex.red.ui.pick;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class PickActivity_ViewBinding<T extends PickActivity> implements Unbinder {
    protected T target;

    private View confirmView;

    @UiThread
    public PickActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onConfirmClick'");
        confirmView = view;
        // The debouncing listener ignores repeated clicks that arrive before the first one has
        // been handled, so a fast double tap does not confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // This binding sets no fields on the target, so clearing the click listener is all that is
        // needed.
        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
