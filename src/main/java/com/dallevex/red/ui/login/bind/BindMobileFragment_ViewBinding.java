/*
 * Binds the bind-mobile fragment's views and click handlers from its inflated layout, and clears
 * them again on unbind. The constructor looks up each view under source and writes it into a
 * fragment field. It installs listener $1 (smsCodeClick) on the SMS-code button and listener $2
 * (loginClick) on the next button. Both button views are kept so that unbind can detach those
 * listeners.
 */
package com.dallevex.red.ui.login.bind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class BindMobileFragment_ViewBinding implements Unbinder {
  public BindMobileFragment target;

  public View smsCodeBtnView;

  public View nextBtnView;

  @UiThread
  public BindMobileFragment_ViewBinding(final BindMobileFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception thrown when the id is missing or the
    // view is of another type.
    target.mMobilePhoneEt = Utils.findRequiredViewAsType(source, R.id.et_bind_mobile_number, "field 'mMobilePhoneEt'", AppCompatEditText.class);
    target.mSmsCodeEt = Utils.findRequiredViewAsType(source, R.id.et_bind_sms_code, "field 'mSmsCodeEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_get_sms_code, "field 'mGetSmsCodeBtn' and method 'smsCodeClick'");
    target.mGetSmsCodeBtn = Utils.castView(view, R.id.btn_bind_get_sms_code, "field 'mGetSmsCodeBtn'", AppCompatTextView.class);
    // Kept so that unbind can remove the listener, which holds the fragment.
    smsCodeBtnView = view;
    view.setOnClickListener(new BindMobileFragment_ViewBinding$1(this, target));
    target.mBindDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'mBindDesc'", AppCompatTextView.class);
    // The next button is looked up only for its click handler; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.btn_bind_next, "method 'loginClick'");
    nextBtnView = view;
    view.setOnClickListener(new BindMobileFragment_ViewBinding$2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobilePhoneEt = null;
    target.mSmsCodeEt = null;
    target.mGetSmsCodeBtn = null;
    target.mBindDesc = null;

    // Detaching the listeners drops their references to the fragment and to this binding.
    smsCodeBtnView.setOnClickListener(null);
    smsCodeBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
