/*
 * Customises a linear layout manager so smooth scrolls end with the target item aligned to the
 * start edge. They also run at a speed scaled by screen density. The inner scroller takes its
 * direction from the outer manager. scrollToPosition is made a no-op, so only smooth scrolling
 * moves the list through this manager.
 */
package com.dallevex.user.areacode;

import android.content.Context;
import android.graphics.PointF;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * 重写LinearLayoutManager，平滑滚动到目标位置并使其对齐到顶部
 */

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public LinearLayoutManagerWithSmoothScroller(Context context) {
        // Defaults to a vertical, non-reversed layout.
        super(context, VERTICAL, false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller = new SnapSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public void scrollToPosition(int position) {
        /*
         * 忽略直接滚动
         */

    }

    private class SnapSmoothScroller extends LinearSmoothScroller {

        private static final float SPEED_FACTOR = 2f;

        /**
         * Constructor.
         *
         * @param context The provided context
         */
        public SnapSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            /*
             * 滚动速度因子(越小速度越大)，按屏幕密度换算
             */
            return SPEED_FACTOR/displayMetrics.densityDpi;
        }

        /**
         * 计算滚动到目标item的方向
         * @param targetPosition item位置
         * @return PointF
         */
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the outer manager, which derives the direction from where the target
            // lies relative to the current first child.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            //目标item对齐到RecyclerView顶部
            return SNAP_TO_START;
        }
    }

}
