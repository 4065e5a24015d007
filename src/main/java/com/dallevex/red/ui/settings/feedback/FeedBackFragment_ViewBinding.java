/*
 * Finds the three views of the feedback layout and assigns them to the fragment's fields, then
 * sets them back to null on unbind. findRequiredViewAsType throws when an id is missing or its
 * view has another type, and the description string names the field in that error.
 */
package com.dallevex.red.ui.settings.feedback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
  public FeedBackFragment target;

  @UiThread
  public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
    this.target = target;

    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", AppCompatEditText.class);
    target.mContactsEt = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'mContactsEt'", AppCompatEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEt = null;
    target.mContactsEt = null;
    target.mRecyclerView = null;
  }
}
