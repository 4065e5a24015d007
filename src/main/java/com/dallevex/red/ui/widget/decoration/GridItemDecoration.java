/*
 * Spaces the cells of a GridLayoutManager grid by mSpace on each side that faces another cell, and
 * by zero on the grid's outer edges. Row and column come from the layout position alone, so each
 * cell is assumed to take exactly one span.
 */
package com.dallevex.red.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    public int mSpace;

    public GridItemDecoration(int space) {
        mSpace = space;
    }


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

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildLayoutPosition(view);

        // 对齐间距
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        // Size is the last index: with 10 items and 3 spans it is 9, and 9 - 9 % 3 = 9, so only
        // position 9 loses its bottom gap.
        int size = parent.getAdapter().getItemCount() - 1;

        // The first row is positions 0 to spanCount - 1.
        if (position < spanCount) {
            //第一行
            outRect.top = 0;
        } else {
            outRect.top = mSpace;
        }

        if (isLastRow(position, size, spanCount)) {
            //最后一行
            outRect.bottom = 0;
        } else {
            outRect.bottom = mSpace;
        }

        // Both neighbours add mSpace, so the gap between two cells is 2 * mSpace; with 3 spans,
        // position 4 gets both sides and position 5 loses its right.
        if (position % spanCount == 0) {
            //每一列的左边
            outRect.left = 0;
        } else {
            outRect.left = mSpace;
        }

        if ((position + 1) % spanCount == 0) {
            //每一列的右边
            outRect.right = 0;
        } else {
            outRect.right = mSpace;
        }


    }

}
