/*
 * Binds HomeActivity's bottom navigation and floating publish button on top of the base activity
 * binding. It also wires the button to publishClick through a debounced, aspect-routed listener.
 * Unbind clears these fields and the listener, then hands over to the base unbind.
 */
package com.dallevex.red.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallevex.red.R;
import com.dallevex.red.ui.widget.navigation.BottomNavigationViewEx;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public HomeActivity target;

  public View view7f090117;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The window's decor view is the root searched for the IDs, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'mBottomNavigation'", BottomNavigationViewEx.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab, "field 'mPublishFat' and method 'publishClick'");
    target.mPublishFat = Utils.castView(view, R.id.fab, "field 'mPublishFat'", FloatingActionButton.class);
    // Kept so unbind can remove the listener from this exact view.
    view7f090117 = view;
    view.setOnClickListener(new HomeActivity_ViewBinding$1(this, target));
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Checked before super.unbind, so a second call throws here without reaching the base.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigation = null;
    target.mPublishFat = null;

    view7f090117.setOnClickListener(null);
    view7f090117 = null;

    // Subclass fields are cleared before the base binding's own cleanup runs.
    super.unbind();
  }
}
