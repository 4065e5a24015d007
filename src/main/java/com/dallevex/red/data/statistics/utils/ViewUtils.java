/*
 * Works out the first and last visible adapter positions of a RecyclerView from its layout
 * manager. findRecyclerViewVisibleRange chooses a helper by the layout manager's type. Linear and
 * grid managers report the range directly. A staggered grid reports one first and one last
 * position per span, and findRange folds these into a single pair. Each result is a two-element
 * array {first, last}.
 */
package com.dallevex.red.data.statistics.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ViewUtils {

    /**
     * 寻找可视范围
     * @param first 开头索引数组
     * @param last 结尾索引数组
     */
    public static int[] findRange(int[] first, int[] last) {
        // Both arrays must be non-empty, with one entry per span. Returns the smallest first that is
        // not NO_POSITION and the largest last: first {3,1} and last {5,8} give {1,8}.
        int startInt = first[0];
        int endInt = last[0];
        // Starts at 1 because index 0 seeds startInt; a NO_POSITION seed is replaced by the next
        // entry, and otherwise NO_POSITION entries never replace a real position.
        for (int i = 1; i < first.length; i++) {
            if (startInt == RecyclerView.NO_POSITION
                    || (first[i] != RecyclerView.NO_POSITION && startInt > first[i])) {
                startInt = first[i];
            }
        }
        for (int i = 1; i < last.length; i++) {
            // The largest last position wins; NO_POSITION is -1, so it never beats a real
            // position.
            if (endInt < last[i]) {
                endInt = last[i];
            }
        }
        return new int[]{startInt, endInt};
    }

    /**
     * 返回第一个和最后一条可见的Item数组
     */
    public static int[] findRangeGridLayoutManager(GridLayoutManager gridLayoutManager) {
        return new int[]{
                gridLayoutManager.findFirstVisibleItemPosition(),
                gridLayoutManager.findLastVisibleItemPosition()
        };
    }

    public static int[] findRangeLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        return new int[]{
                linearLayoutManager.findFirstVisibleItemPosition(),
                linearLayoutManager.findLastVisibleItemPosition()
        };
    }

    /**
     * 瀑布流
     */
    public static int[] findRangeStaggeredGrid(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        // Both arrays are sized to the span count because the find...Positions calls fill one slot
        // per span; with three spans, first could be {0,2,1}.
        int[] first = new int[staggeredGridLayoutManager.getSpanCount()];
        int[] last = new int[staggeredGridLayoutManager.getSpanCount()];
        staggeredGridLayoutManager.findFirstVisibleItemPositions(first);
        staggeredGridLayoutManager.findLastVisibleItemPositions(last);
        return findRange(first, last);
    }

    public static int[] findRecyclerViewVisibleRange(RecyclerView.LayoutManager layoutManager) {
        int[] ranges = null;
        // GridLayoutManager is a subclass of LinearLayoutManager, so grid managers match this
        // first test.
        if (layoutManager instanceof LinearLayoutManager) {
            ranges = findRangeLinearLayoutManager((LinearLayoutManager) layoutManager);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ranges = findRangeStaggeredGrid((StaggeredGridLayoutManager) layoutManager);
        } else if (layoutManager instanceof GridLayoutManager) {
            ranges = findRangeGridLayoutManager((GridLayoutManager) layoutManager);
        }
        // Stays null for any other layout manager type or a null one, so callers must check it
        // before indexing.
        return ranges;
    }

}
