/*
 * Recommend-style post view for the message-detail list. It hides the publish header, divider and
 * action, sends bottom-bar comment taps to a comment dialog, and makes tapping the post open
 * nothing, because openDetail is empty.
 */
package com.dallevex.red.ui.post;

import android.content.Context;
import androidx.annotation.NonNull;

import com.dallevex.red.api.entity.recommend.ApiTie;
import com.dallevex.red.ui.comment.CommentDialogFragment;
import com.dallevex.red.ui.recommend.PostViewRecommend;

public class PostViewMessageDetail extends PostViewRecommend {
  public PostViewMessageDetail(@NonNull Context context) {
    super(context);
  }

  @Override
  protected void bindItem(ApiTie tie) {
    super.bindItem(tie);
    // These run after super.bindItem so they override whatever it made visible.
    publishBlock.setVisibility(GONE);
    publishBlockDiver.setVisibility(GONE);
    postAction.setVisibility(GONE);
    bottomBar.setCommentClickCallback(apiTie -> showCommentDialog());
    content.setContent(tie.getContent(), false, false);
  }

  @Override
  protected int getViewType() {
    // Makes getCref report the message-detail label.
    return ItemType.MESSAGE_DETAIL;
  }

  @Override
  protected void openDetail() {
  }

  @Override
  protected void showCommentDialog() {
    CommentDialogFragment.show(activity, tie.getId(), false);
  }
}
