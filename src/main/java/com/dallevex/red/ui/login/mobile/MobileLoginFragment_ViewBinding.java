/*
 * Binds the views of the mobile-login layout into a MobileLoginFragment and attaches listeners to
 * its two clickable views, and unbind undoes all of it. The constructor looks up each required
 * view in source, which throws if a view is missing or of the wrong type, and assigns it to the
 * fragment's field. It also keeps the two clicked views so unbind can detach their listeners
 * later. unbind works only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.dallevex.red.ui.login.mobile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class MobileLoginFragment_ViewBinding implements Unbinder {
  public MobileLoginFragment target;

  public View smsCodeView;
  public View nextView;

  @UiThread
  public MobileLoginFragment_ViewBinding(final MobileLoginFragment target, View source) {
    this.target = target;

    target.mMobilePhoneEt = Utils.findRequiredViewAsType(source, R.id.et_mobile_login_number, "field 'mMobilePhoneEt'", AppCompatEditText.class);
    target.mSmsCodeEt = Utils.findRequiredViewAsType(source, R.id.et_mobile_login_sms_code, "field 'mSmsCodeEt'", AppCompatEditText.class);
    // One lookup serves both the field and the click binding, which is why its description names
    // the field and the method.
    View view = Utils.findRequiredView(source, R.id.btn_login_get_sms_code, "field 'mGetSmsCodeBtn' and method 'smsCodeClick'");
    target.mGetSmsCodeBtn = Utils.castView(view, R.id.btn_login_get_sms_code, "field 'mGetSmsCodeBtn'", AppCompatTextView.class);
    smsCodeView = view;
    view.setOnClickListener(new MobileLoginFragment_ViewBinding$1(this, target));
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.iv_app_logo_text, "field 'logoImageView'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_mobile_next, "method 'loginClick'");
    nextView = view;
    view.setOnClickListener(new MobileLoginFragment_ViewBinding$2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobilePhoneEt = null;
    target.mSmsCodeEt = null;
    target.mGetSmsCodeBtn = null;
    target.logoImageView = null;

    smsCodeView.setOnClickListener(null);
    smsCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
