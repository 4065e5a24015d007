/*
 * Binds the report screen's radio group and reason text field onto a ReportFragment from its root
 * view, and unbind clears both so the fragment holds no stale views.
 */
package com.dallevex.red.ui.settings.report;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class ReportFragment_ViewBinding implements Unbinder {
  public ReportFragment target;

  @UiThread
  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view is of another
    // type.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.report_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mReportReasonEt = Utils.findRequiredViewAsType(source, R.id.et_report_reason, "field 'mReportReasonEt'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mReportReasonEt = null;
  }
}
