/*
 * Connects the settings fragment to its layout. The constructor fills the fragment's mCacheTv and
 * gives each of the five items its own listener class, each calling a different fragment method.
 * The item views are stored here so unbind can detach those listeners later. unbind may be called
 * only once per binding.
 */
package com.dallevex.red.ui.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind uses it as the flag that shows whether bindings are already
   * cleared.
   */
  public SettingFragment target;

  public View accountItemView;

  public View logoutItemView;

  public View helpFeedbackItemView;

  public View aboutItemView;

  public View cacheItemView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Both lookups throw if source lacks the id. The quoted text names the missing field or method
    // in that error.
    target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'mCacheTv'", AppCompatTextView.class);
    accountItemView = Utils.findRequiredView(source, R.id.account_item, "method 'accountBindingClick'");
    // Listeners capture the fragment directly, so they keep a reference to it until unbind removes
    // them from the views.
    accountItemView.setOnClickListener(new SettingFragment_ViewBinding$1(this, target));
    logoutItemView = Utils.findRequiredView(source, R.id.logout_item, "method 'logoutClick'");
    logoutItemView.setOnClickListener(new SettingFragment_ViewBinding$2(this, target));
    helpFeedbackItemView = Utils.findRequiredView(source, R.id.help_feedback_item, "method 'feedbackClick'");
    helpFeedbackItemView.setOnClickListener(new SettingFragment_ViewBinding$3(this, target));
    aboutItemView = Utils.findRequiredView(source, R.id.about_item, "method 'aboutClick'");
    aboutItemView.setOnClickListener(new SettingFragment_ViewBinding$4(this, target));
    cacheItemView = Utils.findRequiredView(source, R.id.cache_item, "method 'cacheClick'");
    cacheItemView.setOnClickListener(new SettingFragment_ViewBinding$5(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second call finds target already null and throws, instead of clearing views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so an exception later in this method still leaves the
    // binding marked as cleared.
    this.target = null;

    target.mCacheTv = null;

    // Removing each listener before nulling the field breaks the link from the still-living view
    // back to the fragment.
    accountItemView.setOnClickListener(null);
    accountItemView = null;
    logoutItemView.setOnClickListener(null);
    logoutItemView = null;
    helpFeedbackItemView.setOnClickListener(null);
    helpFeedbackItemView = null;
    aboutItemView.setOnClickListener(null);
    aboutItemView = null;
    cacheItemView.setOnClickListener(null);
    cacheItemView = null;
  }
}
