/*
 * Gives each cell of a GridLayoutManager list a bottom gap, except the cells that isLastRow counts
 * as the last row. getItemOffsets reads the span count and item count and hands them to
 * applyBottomOffset, which picks the bottom value; no other side is set.
 */
package com.dallevex.red.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GoodsShapeDecoration extends RecyclerView.ItemDecoration {

    public int mHorizontalSpace;
    public int mVerticalSpace;

    public GoodsShapeDecoration(int horizontalSpace, int verticalSpace) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
    }

    /**
     * Only top and bottom are kept, stored as the horizontal and vertical space; left and right
     * are not read.
     */
    public GoodsShapeDecoration(int left, int right, int top, int bottom) {
        mHorizontalSpace = top;
        mVerticalSpace = bottom;
    }


    /**
     * A row is last when position is at or past size rounded down to a multiple of spanCount, and
     * any size below spanCount is one single row. With size 10 and spanCount 3, 10 - 10 % 3 = 9,
     * so position 2 is not last.
     */
    public static boolean isLastRow(int position, int size, int spanCount) {
        if (size < spanCount) {
            return true;
        }
        return position >= (size - (size % spanCount));
    }

    public static void main(String[] args) {
        int position = 2;
        int size = 10;
        int spanCount = 3;
        boolean lastRow = isLastRow(position, size, spanCount);
        System.out.println(lastRow);
    }

    /**
     * 绘制数据区域Padding
     *
     * @param outRect
     * @param position
     * @param spanCount
     * @param itemCount
     */
    private void applyBottomOffset(Rect outRect, int position, int spanCount, int itemCount) {
        if (isLastRow(position, itemCount, spanCount)) {
            //最后一行
            outRect.bottom = 0;
        } else {
            outRect.bottom = mVerticalSpace;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();

        int position = parent.getChildLayoutPosition(view);


        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        // The last index is passed as size: with 9 items and 3 spans, 8 - 8 % 3 = 6, so positions
        // 6 to 8 get no bottom gap.
        int size = adapter.getItemCount() - 1;

        applyBottomOffset(outRect, position, spanCount, size);

    }


}
