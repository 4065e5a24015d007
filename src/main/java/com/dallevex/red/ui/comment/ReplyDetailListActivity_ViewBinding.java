/*
 * Looks up the twelve views of the reply detail screen in the activity's root view and stores them
 * in its fields, then nulls them all when unbind is called. Every lookup is required, so bind
 * fails if the layout lacks any of these ids or holds a different view type under one, and the
 * error names the field in quotes. The activity's fields are package-private, which is what lets
 * this class in the same package assign them.
 */
package com.dallevex.red.ui.comment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

/**
 * target stays set from construction until unbind, and it is the only record of which activity's
 * fields to clear.
 */
public class ReplyDetailListActivity_ViewBinding<T extends com.dallevex.red.ui.comment.ReplyDetailListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ReplyDetailListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshView = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshView'", SwipeRefreshLayout.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.inputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'inputContainer'", LinearLayout.class);
        // The ids edit_input_reply and iv_insert_image differ from the field names they fill; the
        // quoted string in each lookup reports the field name, not the id.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_input_reply, "field 'mEditText'", EditText.class);
        target.insertImage = Utils.findRequiredViewAsType(source, R.id.iv_insert_image, "field 'insertImage'", ImageView.class);
        target.inputLayer = Utils.findRequiredViewAsType(source, R.id.inputLayer, "field 'inputLayer'", LinearLayout.class);
        target.subLayer = Utils.findRequiredViewAsType(source, R.id.subLayer, "field 'subLayer'", RelativeLayout.class);
        target.subImage = Utils.findRequiredViewAsType(source, R.id.subImage, "field 'subImage'", ImageView.class);
        target.deleteImage = Utils.findRequiredViewAsType(source, R.id.deleteImage, "field 'deleteImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, since the first call ends by clearing target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshView = null;

        target.mRecyclerView = null;
        target.title = null;
        target.mToolbar = null;

        target.logo = null;
        target.inputContainer = null;
        target.mEditText = null;
        target.insertImage = null;
        target.inputLayer = null;
        target.subLayer = null;
        target.subImage = null;
        target.deleteImage = null;
        this.target = null;
    }
}
