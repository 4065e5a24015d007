/*
 * Binds BaseActivity's toolbar and toolbar title fields to views by id and clears them on unbind.
 * Both lookups are optional, so a layout without these ids leaves the fields null instead of
 * throwing.
 */
package com.dallevex.red.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // target is cleared after the first unbind, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
  }
}
