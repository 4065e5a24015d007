/*
 * Binds the four views of a POI row to PoiItemViewHolder's fields and clears them again on unbind.
 * It attaches no listeners, because the holder sets its own click handler on container.
 */
package com.dallevex.red.ui.publish;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class AddLocationActivity$PoiItemViewHolder_ViewBinding<T extends AddLocationActivity.PoiItemViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public AddLocationActivity$PoiItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        // findRequiredViewAsType also checks the type and fails if the view is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.checkbox = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // silently running again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.title = null;
        target.desc = null;
        target.checkbox = null;
    }
}
