/*
 * Binds ShapeFragment's views from a root view. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the fragment, then gives the confirm button a
 * listener that calls shapeConfirmClick. unbind undoes this by clearing the fields and removing
 * that listener; calling it a second time throws.
 */
package com.dallevex.red.ui.publish.shape;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.SideBarView;

import butterknife.internal.Utils;

public class ShapeFragment_ViewBinding implements Unbinder {
  public ShapeFragment target;

  /**
   * Keeps the confirm button so unbind can still remove its listener after the fragment's fields
   * have been cleared.
   */
  public View view7f090063;

  @UiThread
  public ShapeFragment_ViewBinding(final ShapeFragment target, View source) {
    this.target = target;

    View view;
    target.mShapeRv = Utils.findRequiredViewAsType(source, R.id.rv_hanfu_shape, "field 'mShapeRv'", RecyclerView.class);
    target.mSideBarView = Utils.findRequiredViewAsType(source, R.id.sb_index_bar, "field 'mSideBarView'", SideBarView.class);
    target.mIndexTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_index_tips, "field 'mIndexTipsTv'", TextView.class);
    // The description names both the field and the click method, so a missing id reports both in
    // its error message.
    view = Utils.findRequiredView(source, R.id.btn_confirm_shape_selected, "field 'mConfirmBtn' and method 'shapeConfirmClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm_shape_selected, "field 'mConfirmBtn'", AppCompatTextView.class);
    // Must be stored here because unbind calls setOnClickListener on it without a null check.
    view7f090063 = view;
    view.setOnClickListener(new ShapeFragment_ViewBinding$1(this, target));
    target.mSelectedShapesLayout = Utils.findRequiredViewAsType(source, R.id.selected_shape_layout, "field 'mSelectedShapesLayout'", LinearLayout.class);
    target.mSelectedShapeTv = Utils.findRequiredViewAsType(source, R.id.tv_selected_shapes, "field 'mSelectedShapeTv'", AppCompatTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShapeFragment target = this.target;
    // A null target marks bindings that are already cleared, which makes a repeated unbind fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShapeRv = null;
    target.mSideBarView = null;
    target.mIndexTipsTv = null;
    target.mConfirmBtn = null;
    target.mSelectedShapesLayout = null;
    target.mSelectedShapeTv = null;
    target.mProgressBar = null;

    // The listener holds the fragment, so detaching it drops that reference from the button.
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
