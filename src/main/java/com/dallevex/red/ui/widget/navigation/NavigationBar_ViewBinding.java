/*
 * Wires a NavigationBar to its four tab TextViews and their click handlers, and undoes that wiring
 * in unbind. The constructor looks up each view by id under source, stores it both in the target's
 * field and in this binding's matching view field, and installs one of the four numbered listener
 * classes. Those listeners forward clicks to homeClick, libraryClick, msgClick or meClick. unbind
 * clears the target's fields and detaches every listener, and it can succeed only once.
 */
package com.dallevex.red.ui.widget.navigation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class NavigationBar_ViewBinding implements Unbinder {
  public NavigationBar target;

  public View homeView;

  public View libraryView;

  public View msgView;

  public View meView;

  @UiThread
  public NavigationBar_ViewBinding(NavigationBar target) {
    // Uses the bar itself as the root to search, so the four tab views must lie inside it.
    this(target, target);
  }

  @UiThread
  public NavigationBar_ViewBinding(final NavigationBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mHomeTv' and method 'homeClick'");
    target.mHomeTv = Utils.castView(view, R.id.tv_home, "field 'mHomeTv'", TextView.class);
    homeView = view;
    view.setOnClickListener(new NavigationBar_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_library, "field 'mLibraryTv' and method 'libraryClick'");
    target.mLibraryTv = Utils.castView(view, R.id.tv_library, "field 'mLibraryTv'", TextView.class);
    libraryView = view;
    view.setOnClickListener(new NavigationBar_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'mMsgTv' and method 'msgClick'");
    target.mMsgTv = Utils.castView(view, R.id.tv_msg, "field 'mMsgTv'", TextView.class);
    msgView = view;
    view.setOnClickListener(new NavigationBar_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'mMeTv' and method 'meClick'");
    target.mMeTv = Utils.castView(view, R.id.tv_me, "field 'mMeTv'", TextView.class);
    meView = view;
    view.setOnClickListener(new NavigationBar_ViewBinding$4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationBar target = this.target;
    // A null target marks a binding that was already unbound, so a second call throws here before
    // it touches the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeTv = null;
    target.mLibraryTv = null;
    target.mMsgTv = null;
    target.mMeTv = null;

    // The binding's own view fields are kept so that listeners can still be removed after the
    // target's TextView fields were nulled above.
    homeView.setOnClickListener(null);
    homeView = null;
    libraryView.setOnClickListener(null);
    libraryView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    meView.setOnClickListener(null);
    meView = null;
  }
}
