/*
 * Does ButterKnife's binding for PublishItemView: it looks up the icon, description and selection
 * label under source and assigns them to the view's fields, and unbind nulls them again.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class PublishItemView_ViewBinding implements Unbinder {
  public PublishItemView target;

  @UiThread
  public PublishItemView_ViewBinding(PublishItemView target) {
    // Uses the view itself as the search root.
    this(target, target);
  }

  @UiThread
  public PublishItemView_ViewBinding(PublishItemView target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is missing or the view has another
    // type.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_publish_1, "field 'mIconIv'", AppCompatImageView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_publish_text_1, "field 'mDescTv'", AppCompatTextView.class);
    target.mSelectedTv = Utils.findRequiredViewAsType(source, R.id.tv_publish_selected, "field 'mSelectedTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishItemView target = this.target;
    // A second unbind throws, because the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mDescTv = null;
    target.mSelectedTv = null;
  }
}
