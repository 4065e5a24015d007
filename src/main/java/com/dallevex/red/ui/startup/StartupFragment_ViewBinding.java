/*
 * Binds StartupFragment's root layout, bottom text view and skip button from the inflated view. It
 * attaches a SkipClickListener so that skip taps reach the fragment's click method through the
 * aspect. unbind clears these references and detaches the listener, and it can run only once.
 */
package com.dallevex.red.ui.startup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.textview.KTCenterDrawableTextView;

public class StartupFragment_ViewBinding implements Unbinder {
  public StartupFragment target;

  public View skipView;

  @UiThread
  public StartupFragment_ViewBinding(final StartupFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ConstraintLayout.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mBottomView'", KTCenterDrawableTextView.class);
    View view;
    // The skip view is looked up once and cast for the fragment field. The same view is kept in
    // skipView so that unbind can detach its listener later.
    target.mSkipBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_skip, "field 'mSkipBtn' and method 'click'"), R.id.btn_skip, "field 'mSkipBtn'", AppCompatButton.class);
    skipView = view;
    view.setOnClickListener(new SkipClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    StartupFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mBottomView = null;
    target.mSkipBtn = null;

    skipView.setOnClickListener(null);
    skipView = null;
  }
}
