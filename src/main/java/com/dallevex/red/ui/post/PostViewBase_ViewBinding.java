/*
 * Binds PostViewBase's nine view fields to views under a source view and nulls them on unbind.
 * Five lookups are required. imageLayer, normalViewLayer, sourceImage and sourceName are optional,
 * matching their @Nullable fields, so layouts without those views still bind. A second unbind
 * throws because target is cleared at the end of the first.
 */
package com.dallevex.red.ui.post;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.photoviewer.NineGridView;
import com.dallevex.red.ui.recommend.MusicViewForGsy;
import com.dallevex.red.ui.video.VideoViewForGsy;
import com.dallevex.red.ui.widget.BottomBarView;
import com.dallevex.red.ui.widget.ExpandTextView.ExpandableTextViewNext;

public class PostViewBase_ViewBinding<T extends PostViewBase> implements Unbinder {
  protected T target;

  @UiThread
  public PostViewBase_ViewBinding(T target, View source) {
    this.target = target;

    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nineGridView, "field 'nineGridView'", NineGridView.class);
    // An optional lookup leaves the field null when the id is not in the layout, instead of
    // failing as the required lookups do.
    target.imageLayer = Utils.findOptionalViewAsType(source, R.id.imageLayer, "field 'imageLayer'", FrameLayout.class);
    target.musicView = Utils.findRequiredViewAsType(source, R.id.musicView, "field 'musicView'", MusicViewForGsy.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoViewForGsy.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ExpandableTextViewNext.class);
    target.normalViewLayer = Utils.findOptionalViewAsType(source, R.id.normalViewLayer, "field 'normalViewLayer'", RelativeLayout.class);
    target.sourceImage = Utils.findOptionalViewAsType(source, R.id.sourceImage, "field 'sourceImage'", ImageView.class);
    target.sourceName = Utils.findOptionalViewAsType(source, R.id.sourceName, "field 'sourceName'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind this.target is null, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nineGridView = null;
    target.imageLayer = null;
    target.musicView = null;
    target.videoView = null;
    target.content = null;
    target.normalViewLayer = null;
    target.sourceImage = null;
    target.sourceName = null;
    target.bottomBar = null;

    // Cleared after the fields so subclass bindings can still read the target before calling
    // super.unbind().
    this.target = null;
  }
}
