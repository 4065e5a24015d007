/*
 * Binds the activity's list, content container, empty layout and retry button by id, and releases
 * them on unbind. Each lookup is optional, so an id missing from the layout leaves its field null.
 * unbind nulls every field and then the target, and a second call throws IllegalStateException.
 */
package com.dallevex.red.ui.discovery;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class SelectTopicActivity_ViewBinding<T extends SelectTopicActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectTopicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.content_container, "field 'container'", FrameLayout.class);
    target.empty = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'empty'", RelativeLayout.class);
    target.retry = Utils.findOptionalViewAsType(source, R.id.btn_retry, "field 'retry'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is detected through the target that the end of the first call cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.container = null;
    target.empty = null;
    target.retry = null;

    this.target = null;
  }
}
