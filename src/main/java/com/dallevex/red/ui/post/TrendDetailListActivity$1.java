/*
 * Scroll listener that records the last visible position on the activity. When item 0 is the first
 * visible item, it also switches the activity's top publish bar depending on how much of the
 * header's own publish block shows.
 */
package com.dallevex.red.ui.post;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.dallevex.red.R;

/**
 * 滚动时根据列表头部发布栏的可见性切换顶部发布栏
 */
class TrendDetailListActivity$1 extends RecyclerView.OnScrollListener {
  final TrendDetailListActivity activity;

  TrendDetailListActivity$1(TrendDetailListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
    // Updated on every scroll event, whichever branch follows.
    this.activity.lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
    if (firstVisibleItemPosition == 0) {
      // With item 0 first visible, child 0 is that header row; it may have no publishBlock, hence
      // the null check.
      View header = layoutManager.getChildAt(0).findViewById(R.id.publishBlock);
      if (header != null) {
        // Each switch also checks the top bar's current visibility, so the bar changes only once
        // per crossing rather than on every scroll event.
        if (VisibilityUtil.isVisible(header) && this.activity.publishBlock.getVisibility() == View.VISIBLE) {
          this.activity.setPublishBlockVisible(false);
        } else if (VisibilityUtil.getVisibleRatio(header) <= 0.0f && this.activity.publishBlock.getVisibility() == View.GONE) {
          this.activity.setPublishBlockVisible(true);
        }
      }
    }
  }
}
