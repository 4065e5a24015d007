/*
 * Splits a fixed column gap across the cells of each row so that every cell gives up the same
 * total width, and adds a row gap above every row but the first. The span count is passed in and
 * not read from the layout manager, so it must match the grid.
 */
package com.dallevex.red.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.sdk.RedLog;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 每行有几个Item
     */
    public int mSpanCount;

    public final String TAG = GridSpaceItemDecoration.class.getSimpleName();
    public int mRowSpacing;
    public int mColumnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // 获取View 在整个RecyclerView中的position位置
        // 通过position 判断是否是第一行，是第一行的话，不设置上间隔，如果不是，则有上间隔

        int columnIndex = position % mSpanCount; // 获取View在一行中是第几个position
        /*
         *   例如：一个三列的表格，总共有4行
         *   1     2      3
         *   4     5      6
         *   7     8      9
         *   10             变行了
         *   计算的索引：
         * 0     1      2
         * 0     1      2
         * 0     1      2
         * 0            变行了
         */
        outRect.left = mColumnSpacing * columnIndex / mSpanCount;  // 计算 左边的间隔
        // With mColumnSpacing 30 and 3 spans, columns 0, 1 and 2 get left/right 0/20, 10/10 and
        // 20/0. Each inner gap is 30 and each cell loses 20; integer division may shift a pixel
        // between the two sides.
        outRect.right = mColumnSpacing - (columnIndex + 1) * mColumnSpacing / mSpanCount;  // 计算 右边的间隔
        RedLog.d(TAG, "position:" + position + "    columnIndex: " + columnIndex + "    left,right ->" + outRect.left + "," + outRect.right);
        // 第一行无需设置上间隔
        if (position >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
    }

}
