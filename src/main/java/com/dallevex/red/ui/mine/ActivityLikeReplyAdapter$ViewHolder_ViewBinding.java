/*
 * Binds and releases the five row views of ActivityLikeReplyAdapter.ViewHolder. The holder's
 * ButterKnife.bind call leads to this constructor, which finds each id in the row view and stores
 * it in the holder. unbind clears them and the target.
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

public class ActivityLikeReplyAdapter$ViewHolder_ViewBinding<T extends ActivityLikeReplyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityLikeReplyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.user_logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'user_logo'", ImageView.class);
    target.n_title = Utils.findRequiredViewAsType(source, R.id.n_title, "field 'n_title'", TextView.class);
    // The field n_dates is filled from the view id n_datas; the message string uses the field
    // name.
    target.n_dates = Utils.findRequiredViewAsType(source, R.id.n_datas, "field 'n_dates'", TextView.class);
    target.n_content = Utils.findRequiredViewAsType(source, R.id.n_content, "field 'n_content'", TextView.class);
    // like_reply_btn is the row container that ViewHolder.bind gives its click listener.
    target.like_reply_btn = Utils.findRequiredViewAsType(source, R.id.like_reply_btn, "field 'like_reply_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.user_logo = null;
    target.n_title = null;
    target.n_dates = null;
    target.n_content = null;
    target.like_reply_btn = null;
    this.target = null;
  }
}
