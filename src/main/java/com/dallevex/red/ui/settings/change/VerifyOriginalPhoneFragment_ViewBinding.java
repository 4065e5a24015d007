/*
 * Connects VerifyOriginalPhoneFragment to its layout: the constructor looks up three views into
 * the fragment's fields and attaches the two click listeners, and unbind undoes both. The two
 * clickable views are also kept here so unbind can detach their listeners.
 */
package com.dallevex.red.ui.settings.change;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class VerifyOriginalPhoneFragment_ViewBinding implements Unbinder {
  public VerifyOriginalPhoneFragment target;

  public View mGetSmsCodeView;

  public View mNextStepView;

  @UiThread
  public VerifyOriginalPhoneFragment_ViewBinding(
      final VerifyOriginalPhoneFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, naming the field or method
    // in its message.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'mPhoneEt'", AppCompatEditText.class);
    // The SMS button serves both the field and the click method, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'mGetSmsCodeBtn' and method 'getVerifyOriginalClick'");
    target.mGetSmsCodeBtn = Utils.castView(view, R.id.btn_get_sms_code, "field 'mGetSmsCodeBtn'", AppCompatTextView.class);
    mGetSmsCodeView = view;
    view.setOnClickListener(new VerifyOriginalPhoneFragment_ViewBinding$1(this, target));
    target.mSmsCodeEt = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mSmsCodeEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'nextStepClick'");
    mNextStepView = view;
    view.setOnClickListener(new VerifyOriginalPhoneFragment_ViewBinding$2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyOriginalPhoneFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mGetSmsCodeBtn = null;
    target.mSmsCodeEt = null;

    mGetSmsCodeView.setOnClickListener(null);
    mGetSmsCodeView = null;
    mNextStepView.setOnClickListener(null);
    mNextStepView = null;
  }
}
