/*
 * Binds MusicViewForGsy's cover image and audio area by id with optional lookups, so a missing id
 * leaves the field null; unbind nulls both fields.
 */
package com.dallevex.red.ui.recommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class MusicViewForGsy_ViewBinding<T extends MusicViewForGsy> implements Unbinder {
  protected T target;

  @UiThread
  public MusicViewForGsy_ViewBinding(T target, View source) {
    this.target = target;

    target.mCover = Utils.findOptionalViewAsType(source, R.id.thumbImage, "field 'mCover'", ImageView.class);
    target.audio_view = Utils.findOptionalViewAsType(source, R.id.audio_view, "field 'audio_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.audio_view = null;

    this.target = null;
  }
}
