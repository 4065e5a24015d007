/*
 * Binds the full-screen player's six extra views after the parent binding has run, looking each
 * one up by id as optional, so a layout without one of these ids leaves that field null instead of
 * failing. unbind reads target into a local before calling super.unbind, so the six fields can
 * still be nulled afterwards.
 */
package com.dallevex.red.ui.video;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallevex.red.R;

public class FullScreenVideoViewForGsy_ViewBinding<T extends FullScreenVideoViewForGsy> extends VideoViewForGsy_ViewBinding<T> {
  @UiThread
  public FullScreenVideoViewForGsy_ViewBinding(T target, View source) {
    super(target, source);

    target.content = Utils.findOptionalViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rotate = Utils.findOptionalViewAsType(source, R.id.rotate, "field 'rotate'", ImageView.class);
    target.icBack = Utils.findOptionalViewAsType(source, R.id.ic_back, "field 'icBack'", ImageView.class);
    target.userName = Utils.findOptionalViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userIcon = Utils.findOptionalViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
    target.desc = Utils.findOptionalViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.content = null;
    target.rotate = null;
    target.icBack = null;
    target.userName = null;
    target.userIcon = null;
    target.desc = null;
  }
}
