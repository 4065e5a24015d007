/*
 * Binds HotHeaderView's mViewFlipper from the hotPostPanel view and clears it on unbind. The
 * lookup requires that view to exist and to be an AdapterViewFlipper.
 */
package com.dallevex.red.ui.trend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.AdapterViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class HotHeaderView_ViewBinding<T extends HotHeaderView> implements Unbinder {
    protected T target;

    @UiThread
    public HotHeaderView_ViewBinding(T target, View source) {
        this.target = target;
        
        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.hotPostPanel, "field 'mViewFlipper'", AdapterViewFlipper.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbind can run only once; the second call throws because target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewFlipper = null;

        this.target = null;
    }
}
