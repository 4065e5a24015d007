/*
 * Binds the twelve view fields of a PostDetailListActivity to views found under a source view, and
 * clears them again on unbind. The constructor looks up each id once. unbind nulls the same fields
 * and then drops its own reference to the activity, so calling it a second time throws. Subclass
 * bindings extend both steps for their own extra fields.
 */
package com.dallevex.red.ui.post;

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

public class PostDetailListActivity_ViewBinding<T extends PostDetailListActivity> implements Unbinder {
  /**
   * Set from construction until unbind; a null value here marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public PostDetailListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup in this constructor is required: Butter Knife's Utils fails the binding with an
    // exception that names the field from the description string when the id is absent.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.inputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'inputContainer'", LinearLayout.class);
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
    // Guards against a second unbind, since the first call leaves this.target null.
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

    // Cleared last so a subclass can read this.target before calling super.unbind(), as
    // TrendDetailListActivity_ViewBinding does.
    this.target = null;
  }
}
