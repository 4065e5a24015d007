/*
 * Scrolls a RecyclerView until the target item's top reaches the list's top edge, in up to two
 * passes. When the target lies below the visible items, smoothScrollToPosition only brings it into
 * view. The target is then stored in the static sToPosition and sShouldScroll pair, and the
 * listener repeats the call once scrolling turns idle, this time taking the visible branch. Only
 * one pending target is kept at a time.
 */
package com.dallevex.red.utils;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    public static int sToPosition;
    public static boolean sShouldScroll;

    public static void smoothMoveToPosition(final RecyclerView mRecyclerView, final int position) {
        // Each call attaches a listener, which removes itself once scrolling turns idle.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this);
                }
                if (sShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sShouldScroll = false;
                    smoothMoveToPosition(mRecyclerView, sToPosition);
                }
            }
        });
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // Children are in layout order, so the offset from the first visible position is the
            // child index: first 10 and target 13 give child 3, scrolled by its top.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position);
            sToPosition = position;
            sShouldScroll = true;
        }
    }
}
