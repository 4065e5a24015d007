/*
 * Wires the hotContent TextView of a FlipperAdapter.HotView from the inflated view and clears it
 * again on unbind. The binding holds the HotView until unbind is called once.
 */
package com.dallevex.red.ui.trend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class FlipperAdapter$HotView_ViewBinding<T extends FlipperAdapter.HotView>
        implements Unbinder {
    protected T target;

    @UiThread
    public FlipperAdapter$HotView_ViewBinding(T target, View source) {
        this.target = target;

        target.hotContent = Utils.findRequiredViewAsType(source, R.id.hotContent, "field 'hotContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hotContent = null;

        this.target = null;
    }
}
