/*
 * Connects a PostPublicLRAdapter row's avatar, title, date and content views to its ViewHolder
 * fields, and releases them in unbind. Calling unbind twice throws.
 */
package com.dallevex.red.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class PostPublicLRAdapter$ViewHolder_ViewBinding<T extends PostPublicLRAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PostPublicLRAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
    target.n_title = Utils.findRequiredViewAsType(source, R.id.n_title, "field 'n_title'", TextView.class);
    // The field n_dates is bound to the id n_datas. The two names differ, and the error text uses
    // the field name.
    target.n_dates = Utils.findRequiredViewAsType(source, R.id.n_datas, "field 'n_dates'", TextView.class);
    target.n_content = Utils.findRequiredViewAsType(source, R.id.n_content, "field 'n_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.user_logo = null;
    target.n_title = null;
    target.n_dates = null;
    target.n_content = null;

    this.target = null;
  }
}
