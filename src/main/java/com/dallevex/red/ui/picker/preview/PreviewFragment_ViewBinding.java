/*
 * Binds the fragment's crop view. The constructor looks up iv_preview in the given root and
 * assigns it to mPreviewIv, failing if the view is missing or of another type. unbind clears both
 * the field and the target, so a second call throws.
 */
package com.dallevex.red.ui.picker.preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dallevex.red.R;
import com.ypx.imagepicker.widget.cropimage.CropImageView;

import butterknife.internal.Utils;

public class PreviewFragment_ViewBinding implements Unbinder {
  public PreviewFragment target;

  @UiThread
  public PreviewFragment_ViewBinding(PreviewFragment target, View source) {
    this.target = target;

    target.mPreviewIv = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mPreviewIv'", CropImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewIv = null;
  }
}
