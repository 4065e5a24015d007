/*
 * Binds and releases the title, list and toolbar views of ActivityFollow. The constructor writes
 * each found view into the target's field; unbind sets them back to null and forgets the target.
 */
package com.dallevex.red.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class ActivityFollow_ViewBinding<T extends ActivityFollow> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityFollow_ViewBinding(T target, View source) {
    this.target = target;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view id follow_list fills the field mRecyclerView; the string names the field for the
    // lookup-failure message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.follow_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
    this.target = null;
  }
}
