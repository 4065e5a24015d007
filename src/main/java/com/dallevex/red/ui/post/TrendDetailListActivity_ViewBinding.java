/*
 * Extends the parent activity binding with the six header fields of TrendDetailListActivity. The
 * super constructor binds the shared fields first, then these six are looked up, all as required.
 * unbind clears the parent's fields and then these.
 */
package com.dallevex.red.ui.post;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.CircleImageView;

public class TrendDetailListActivity_ViewBinding<T extends TrendDetailListActivity> extends PostDetailListActivity_ViewBinding<T> {
  @UiThread
  public TrendDetailListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.publishBlock = Utils.findRequiredViewAsType(source, R.id.publishBlock, "field 'publishBlock'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
    target.userDesc = Utils.findRequiredViewAsType(source, R.id.userDesc, "field 'userDesc'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    // Found as a plain View, so no type check applies to this one.
    target.postAction = Utils.findRequiredView(source, R.id.postAction, "field 'postAction'");
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), which nulls this.target. A repeated unbind throws inside
    // super.unbind() before any field here is touched.
    T target = this.target;

    super.unbind();

    target.publishBlock = null;
    target.userName = null;
    target.follow = null;
    target.userDesc = null;
    target.userIcon = null;
    target.postAction = null;
  }
}
