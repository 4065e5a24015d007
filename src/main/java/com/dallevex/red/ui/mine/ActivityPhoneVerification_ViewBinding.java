/*
 * Looks up ActivityPhoneVerification's single title TextView by id and clears it again on unbind.
 */
package com.dallevex.red.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class ActivityPhoneVerification_ViewBinding<T extends ActivityPhoneVerification> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityPhoneVerification_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the field named if R.id.title is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
