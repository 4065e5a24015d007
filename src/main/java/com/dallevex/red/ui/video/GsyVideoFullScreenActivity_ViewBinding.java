/*
 * Fills the activity's view fields from the inflated layout and clears them again, as a
 * Butterknife Unbinder. The constructor stores target and looks up each id in source. unbind may
 * run only once: it throws IllegalStateException when target is already null, and it ends by
 * nulling target itself, so a second call always fails. The fields are nulled through a local copy
 * before the stored reference is dropped, which leaves the activity holding no view references
 * after unbinding.
 */
package com.dallevex.red.ui.video;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.BottomBarView;

public class GsyVideoFullScreenActivity_ViewBinding<T extends GsyVideoFullScreenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GsyVideoFullScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks its id, so code using these fields
    // has to allow for null.
    target.rootView = Utils.findOptionalViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.videoView = Utils.findOptionalViewAsType(source, R.id.videoView, "field 'videoView'", FullScreenVideoViewForGsy.class);
    target.inputContainer = Utils.findOptionalViewAsType(source, R.id.input_container, "field 'inputContainer'", LinearLayout.class);
    target.mEditText = Utils.findOptionalViewAsType(source, R.id.edit_input_reply, "field 'mEditText'", EditText.class);
    target.subLayer = Utils.findOptionalViewAsType(source, R.id.subLayer, "field 'subLayer'", RelativeLayout.class);
    target.subImage = Utils.findOptionalViewAsType(source, R.id.subImage, "field 'subImage'", ImageView.class);
    target.deleteImage = Utils.findOptionalViewAsType(source, R.id.deleteImage, "field 'deleteImage'", ImageView.class);
    target.bottomBar = Utils.findOptionalViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBarView.class);
    // The only required lookup: a layout without this id makes binding throw instead of leaving
    // the field null.
    target.animateView = Utils.findRequiredView(source, R.id.animateView, "field 'animateView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.videoView = null;
    target.inputContainer = null;
    target.mEditText = null;
    target.subLayer = null;
    target.subImage = null;
    target.deleteImage = null;
    target.bottomBar = null;
    target.animateView = null;

    this.target = null;
  }
}
