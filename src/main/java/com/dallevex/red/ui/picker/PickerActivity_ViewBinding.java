/*
 * Looks up the tab_layout and viewpager views inside a source view and assigns them to a
 * PickerActivity's fields, failing if either is absent or of the wrong type. The one-argument
 * constructor uses the window's decor view as the source. unbind nulls both fields before the base
 * unbind and throws if it is called a second time.
 */
package com.dallevex.red.ui.picker;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.red.R;
import com.dallevex.red.ui.BaseActivity_ViewBinding;

public class PickerActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PickerActivity target;

  @UiThread
  public PickerActivity_ViewBinding(PickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickerActivity_ViewBinding(PickerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PickerActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
