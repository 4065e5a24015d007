/*
 * Copies the four views of AboutUsActivity out of a layout root into the activity's fields, and
 * clears them again. The constructor looks up each view by id and expected type. unbind nulls the
 * same four fields and then drops the target, so each binding can be unbound once.
 */
package com.dallevex.red.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'versionName'", TextView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'versionCode'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.versionName = null;
    target.versionCode = null;
    target.iv_icon = null;

    // Dropping the reference lets the activity be collected even if this binder object is kept.
    this.target = null;
  }
}
