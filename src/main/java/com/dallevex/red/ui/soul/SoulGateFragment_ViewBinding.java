/*
 * Wires the soul screen's checkbox to a SoulGateFragment: it stores the view in the fragment's
 * field and routes its checked-change events to the fragment's onCheckedChanged, keeping its own
 * reference so unbind can detach the listener.
 */
package com.dallevex.red.ui.soul;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.dallevex.red.R;

import butterknife.internal.Utils;

public class SoulGateFragment_ViewBinding implements Unbinder {
  public SoulGateFragment target;

  public View mMaterialDesignCbView;

  @UiThread
  public SoulGateFragment_ViewBinding(final SoulGateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_material_design, "field 'mMaterialDesignCb' and method 'onCheckedChanged'");
    target.mMaterialDesignCb = Utils.castView(view, R.id.cb_material_design, "field 'mMaterialDesignCb'", AppCompatCheckBox.class);
    // Kept separately because unbind nulls the fragment's field before removing the listener.
    mMaterialDesignCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoulGateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMaterialDesignCb = null;

    ((CompoundButton) mMaterialDesignCbView).setOnCheckedChangeListener(null);
    // The listener was removed first, so the view no longer calls into the fragment after unbind.
    mMaterialDesignCbView = null;
  }
}
