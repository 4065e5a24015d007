/*
 * Trend-style post view for the trend-detail list. It hides the follow button and post action,
 * removes the bottom bar's split line, and sends comment taps to a dialog that is also reported as
 * a click. Tapping the post opens nothing.
 */
package com.dallevex.red.ui.post;

import android.content.Context;
import androidx.annotation.NonNull;

import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.ui.comment.CommentDialogFragment;
import com.dallevex.red.ui.trend.PostViewTrend;

public class PostViewTrendDetail extends PostViewTrend {
  public PostViewTrendDetail(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void bindItem(ApiTie tie) {
    super.bindItem(tie);
    // Applied after super.bindItem so these settings win over it.
    follow.setVisibility(GONE);
    postAction.setVisibility(GONE);
    bottomBar.setSplitLineVisible(false);
    bottomBar.setCommentClickCallback(apiTie -> showCommentDialog());
    content.setContent(tie.getContent(), false, false);
  }

  @Override
  protected int getViewType() {
    return ItemType.TREND_DETAIL;
  }

  @Override
  protected void openDetail() {
  }

  @Override
  protected void showCommentDialog() {
    CommentDialogFragment.show(activity, tie.getId(), false);
    reportTrace();
  }
}
