/*
 * Assigns GoodsTipsView's mTextView from the source view and throws if tv_relate_goods_name is
 * absent or is not a KTSpecialTextView; unbind clears the field and throws if called twice. The
 * one-argument constructor uses the target as its own source.
 */
package com.dallevex.red.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.textview.KTSpecialTextView;

import butterknife.internal.Utils;

public class GoodsTipsView_ViewBinding implements Unbinder {
  public GoodsTipsView target;

  @UiThread
  public GoodsTipsView_ViewBinding(GoodsTipsView target) {
    this(target, target);
  }

  @UiThread
  public GoodsTipsView_ViewBinding(GoodsTipsView target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_relate_goods_name, "field 'mTextView'", KTSpecialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTipsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
