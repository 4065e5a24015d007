/*
 * Wires the four child views of one PostFollowAdapter row into its ViewHolder fields when the
 * holder is created. unbind nulls them again, and a second unbind throws IllegalStateException.
 */
package com.dallevex.red.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class PostFollowAdapter$ViewHolder_ViewBinding<T extends PostFollowAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PostFollowAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // follow_nav is looked up as a LinearLayout, so the row layout must declare that id with a
    // LinearLayout-compatible view or binding fails at construction.
    target.follow_nav=Utils.findRequiredViewAsType(source,R.id.follow_nav,"field 'follow_nav'",LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.user_logo = null;
    target.title = null;
    target.date = null;
    target.follow_nav=null;
    this.target = null;
  }
}
