/*
 * Binds the new-phone fragment's views. The constructor finds the phone and code fields and both
 * buttons in source, stores them on the fragment, and attaches a click listener to each button;
 * unbind reverses all of it. The two button views are also kept here, so their listeners can still
 * be detached after the fragment's fields are cleared.
 */
package com.dallevex.red.ui.settings.newphone;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class VerifyNewPhoneFragment_ViewBinding implements Unbinder {
  public VerifyNewPhoneFragment target;

  public View getSmsCodeView;

  public View confirmView;

  @UiThread
  public VerifyNewPhoneFragment_ViewBinding(final VerifyNewPhoneFragment target, View source) {
    this.target = target;

    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'mPhoneEt'", AppCompatEditText.class);
    // The description string names the field and its click method; ButterKnife's required lookups
    // put it in the exception thrown when the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'mGetSmsCodeBtn' and method 'getNewMobileSmsClick'");
    target.mGetSmsCodeBtn = Utils.castView(view, R.id.btn_get_sms_code, "field 'mGetSmsCodeBtn'", AppCompatTextView.class);
    getSmsCodeView = view;
    view.setOnClickListener(new GetSmsCodeClickListener(this,target));
    target.mSmsCodeEt = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mSmsCodeEt'", AppCompatEditText.class);
    // The same local is reused for the second button, which is why each button is saved into its
    // own field before the reassignment.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'mConfirmBtn' and method 'confirmClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_next_step, "field 'mConfirmBtn'", AppCompatButton.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyNewPhoneFragment target = this.target;
    // A second unbind fails here because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mGetSmsCodeBtn = null;
    target.mSmsCodeEt = null;
    target.mConfirmBtn = null;

    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
