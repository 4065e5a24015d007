/*
 * Keeps the follow button in step with the status reported by the follow helper: it supplies the
 * button view and redraws the button as joined or not joined.
 */
package com.dallevex.red.ui.discovery;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dallevex.red.R;
import com.dallevex.red.ui.follow.FollowStateListener;
import com.jy.base.util.Logger;
import com.jy.base.util.ScreenUtil;

class TopicDetailActivity$5 implements FollowStateListener {
  final TopicDetailActivity activity;

  TopicDetailActivity$5(TopicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public View getFollowView() {
    return this.activity.follow;
  }

  @Override
  public void onFollowStatus(long topicId, int type, int currentStatus, int followState) {
    Logger.Default.info("FollowApi2 currentStatus: " + currentStatus);
    // Status 2 gives the joined label, a selected button and no icon. Status 3 gives the join
    // label, an unselected button and a leading icon. Any other status leaves the button
    // unchanged.
    if(currentStatus == 2) {
      this.activity.follow.setText("已加入");
      this.activity.follow.setSelected(true);
      this.activity.follow.setCompoundDrawables(null, null, null, null);
    } else if(currentStatus == 3) {
      Drawable drawable = this.activity.getResources().getDrawable(R.drawable.ic_game_follow);
      // The bounds run from 4dp to 16dp across and 0 to 12dp down, so the icon is 12dp square and
      // inset 4dp. setCompoundDrawables draws nothing useful unless bounds are set first.
      drawable.setBounds(ScreenUtil.dp2px(4.0F), 0, ScreenUtil.dp2px(16.0F), ScreenUtil.dp2px(12.0F));
      this.activity.follow.setText("加入");
      this.activity.follow.setSelected(false);
      this.activity.follow.setCompoundDrawables(drawable, null, null, null);
    }

  }
}
