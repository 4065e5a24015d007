/*
 * Binds ActivityNotice's title, notice list and toolbar from the root view by id, and unbind nulls
 * them along with the target. A missing id or a wrong view type makes the constructor throw with
 * the field named. Calling unbind twice throws IllegalStateException.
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

public class ActivityNotice_ViewBinding<T extends ActivityNotice> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityNotice_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.notice_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mRecyclerView = null;
    target.mToolbar = null;

    // Dropping target also drops this binding's reference to the activity.
    this.target = null;
  }
}
