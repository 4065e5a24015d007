/*
 * Binds and releases the six views of ActivityBindAccount. The constructor looks up each id in
 * source and writes the view into the matching package-private field of the target. unbind clears
 * those fields and then drops the target reference.
 */
package com.dallevex.red.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class ActivityBindAccount_ViewBinding<T extends ActivityBindAccount> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityBindAccount_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType fails if the id is absent or the view has a different class; the
    // quoted string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bind_btn = Utils.findRequiredViewAsType(source, R.id.bind_btn, "field 'bind_btn'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    target.account_wx_title = Utils.findRequiredViewAsType(source, R.id.account_wx_title, "field 'account_wx_title'", TextView.class);
    target.bind_type = Utils.findRequiredViewAsType(source, R.id.bind_type, "field 'bind_type'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind call throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.bind_btn = null;
    target.mToolbar = null;
    target.phone_number = null;
    target.account_wx_title = null;
    target.bind_type = null;
    this.target = null;
  }
}
