/*
 * Switches the topic page's backgrounds as the app bar moves between expanded, collapsed and idle,
 * and tells the activity whether to show its toolbar content. When expanded, the tinted bitmap
 * sits behind the header and the toolbar is cleared. When collapsed, the toolbar takes the bitmap,
 * or a theme gradient if none is ready yet.
 */
package com.dallevex.red.ui.discovery;

import android.graphics.drawable.BitmapDrawable;
import com.google.android.material.appbar.AppBarLayout;

import com.dallevex.red.R;
import com.dallevex.red.listener.AppBarStateChangeListener;

class TopicDetailActivity$1 extends AppBarStateChangeListener {
  final TopicDetailActivity activity;

  TopicDetailActivity$1(TopicDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state, int verticalOffset) {
    if(state == AppBarStateChangeListener.State.EXPANDED) {
      if(activity.blurredBitmap != null) {
        activity.homepageBg.setBackground(new BitmapDrawable(activity.getResources(), activity.blurredBitmap));
      }

      activity.toolbar.setBackgroundResource(R.color.transparent);
      TopicDetailActivity.access$2500(activity, Boolean.valueOf(false));
    } else if(state == AppBarStateChangeListener.State.COLLAPSED) {
      if(activity.blurredBitmap != null) {
        activity.toolbar.setBackground(new BitmapDrawable(activity.getResources(), activity.blurredBitmap));
      } else {
        // The gradient is used while blurredBitmap is still null, which is before the header image
        // target has produced it.
        activity.toolbar.setBackgroundResource(R.drawable.shape_gradient_theme_bg);
      }

      TopicDetailActivity.access$2500(activity, Boolean.valueOf(true));
    } else if(state == AppBarStateChangeListener.State.IDLE) {
      // A partly scrolled bar hides the toolbar content, as the expanded state does, but neither
      // background is changed.
      TopicDetailActivity.access$2500(activity, Boolean.valueOf(false));
    }

  }
}
