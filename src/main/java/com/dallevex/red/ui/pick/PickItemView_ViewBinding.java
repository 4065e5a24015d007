/*
 * Binds the six view fields of PickItemView from the item layout and sends clicks on the pick view
 * to onPickClick through a debouncing listener. The pick view is also kept in its own field, so
 * unbind can remove the listener after the target's fields have been set to null. unbind must run
 * once after construction; a second call throws IllegalStateException.
 */
package com.dallevex.red.ui.pick;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class PickItemView_ViewBinding<T extends PickItemView> implements Unbinder {
    protected T target;

    private View pickView;

    @UiThread
    public PickItemView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
        // One view serves as both the pick field and the click target, which is why the
        // description names both.
        view = Utils.findRequiredView(source, R.id.pick, "field 'pick' and method 'onPickClick'");
        target.pick = view;
        pickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickClick();
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", TextView.class);
        target.disabled = Utils.findRequiredView(source, R.id.disabled, "field 'disabled'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.container = null;
        target.cover = null;
        target.indicator = null;
        target.pick = null;
        target.checkbox = null;
        target.disabled = null;

        // Uses pickView because target.pick has already been set to null above.
        pickView.setOnClickListener(null);
        pickView = null;

        this.target = null;
    }
}
