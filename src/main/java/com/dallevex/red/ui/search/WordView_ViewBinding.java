/*
 * Assigns WordView's word and index text views from the row layout by id, and clears them again on
 * unbind.
 */
package com.dallevex.red.ui.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class WordView_ViewBinding<T extends WordView> implements Unbinder {
  protected T target;

  @UiThread
  public WordView_ViewBinding(T target, View source) {
    this.target = target;

    target.word = Utils.findRequiredViewAsType(source, R.id.word, "field 'word'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, since the first call sets target to null after clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.word = null;
    target.index = null;

    this.target = null;
  }
}
