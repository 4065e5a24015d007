/*
 * Binds ActivityPreference's title, toolbar and three SwitchCompat fields from the root view by
 * id, and unbind clears all five along with the target. A missing id or a view of the wrong type
 * makes the constructor throw an error that names the field.
 */
package com.dallevex.red.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class ActivityPreference_ViewBinding<T extends ActivityPreference> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityPreference_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The switches are cast to SwitchCompat, so the layout must use that class, or a subclass, for
    // these three ids.
    target.fourG_auto = Utils.findRequiredViewAsType(source, R.id.fourG_auto, "field 'fourG_auto'", SwitchCompat.class);
    target.wifi_auto = Utils.findRequiredViewAsType(source, R.id.wifi_auto, "field 'wifi_auto'", SwitchCompat.class);
    target.start_display = Utils.findRequiredViewAsType(source, R.id.start_display, "field 'start_display'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mToolbar = null;
    target.fourG_auto = null;
    target.wifi_auto = null;
    target.start_display = null;

    // Dropping target releases this binding's reference to the activity.
    this.target = null;
  }
}
