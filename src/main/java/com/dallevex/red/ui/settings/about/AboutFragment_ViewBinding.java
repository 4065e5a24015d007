/*
 * Connects AboutFragment to its layout. The constructor looks up the required views in source,
 * assigns three of them to the fragment's fields and attaches one listener per handler. Each view
 * with a listener is kept in a field so that unbind can detach the listener and clear the
 * references. A missing id makes the ButterKnife lookup fail while the constructor runs.
 */
package com.dallevex.red.ui.settings.about;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class AboutFragment_ViewBinding implements Unbinder {
  public AboutFragment target;

  /**
   * Views that carry listeners. They are kept only so unbind can remove those listeners.
   */
  public View view7f090172;

  public View view7f0900da;

  public View view7f0900d4;

  public View view7f0900d9;

  public View view7f0900c9;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // The logo is both a field and a click target, so it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.iv_app_Logo, "field 'mAppLogoIv' and method 'logoClick'");
    target.mAppLogoIv = Utils.castView(view, R.id.iv_app_Logo, "field 'mAppLogoIv'", AppCompatImageView.class);
    view7f090172 = view;
    view.setOnClickListener(new AboutFragment_ViewBinding$1(this, target));
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mVersionTv'", AppCompatTextView.class);
    target.mNewTv = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'mNewTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.cv_user_service_policy, "method 'servicePoliceClick'");
    view7f0900da = view;
    view.setOnClickListener(new AboutFragment_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.cv_privacy_policy, "method 'privacyPoliceClick'");
    view7f0900d4 = view;
    view.setOnClickListener(new AboutFragment_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.cv_update_check, "method 'checkUpdate'");
    view7f0900d9 = view;
    view.setOnClickListener(new AboutFragment_ViewBinding$4(this, target));
    view = Utils.findRequiredView(source, R.id.cv_app_version, "method 'versionClick'");
    view7f0900c9 = view;
    // A long press on the version row calls versionClick. Returning true consumes the event.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.versionClick();
        return true;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppLogoIv = null;
    target.mVersionTv = null;
    target.mNewTv = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    // The version row had a long-click listener, not a click listener, so that is the one removed.
    view7f0900c9.setOnLongClickListener(null);
    view7f0900c9 = null;
  }
}
