/*
 * Looks up the required tip TextView and assigns it to mUrlTipsText. unbind nulls that field and
 * the target. Subclass bindings such as AddLinkActivity_ViewBinding run both steps through super.
 */
package com.dallevex.red.ui.publish;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class BaseLinkActivity_ViewBinding<T extends BaseLinkActivity> implements Unbinder {

    protected T target;

    @UiThread
    public BaseLinkActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mUrlTipsText = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mUrlTipsText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUrlTipsText = null;
    }
}
