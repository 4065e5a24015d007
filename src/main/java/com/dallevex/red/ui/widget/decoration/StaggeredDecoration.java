/*
 * Sets horizontal and bottom offsets for CardView items in a StaggeredGridLayoutManager list,
 * using the span index to tell the first column from the others. The two factories supply default
 * or library-screen values, and every constructor input is passed through UiUtil.dipToPixels
 * before it is stored.
 */
package com.dallevex.red.ui.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dallevex.red.Constants;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.UiUtil;

public class StaggeredDecoration extends RecyclerView.ItemDecoration {

    public int mIntervalValue;
    public int mCenterHalfValue;
    public int mSpanCount;
    public int mBottomValue;

    /**
     * Returns the StaggeredMixedDecoration subclass; its three-argument constructor makes the
     * bottom gap equal to the outer interval.
     */
    public static StaggeredDecoration getDefault() {
        return new StaggeredMixedDecoration(
                Constants.Value.STAGGERED_MARGIN,
                Constants.Value.STAGGERED_INTERVAL,
                Constants.Value.SPAN_COUNT_2);
    }

    /**
     * 发现图书馆界面
     */
    public static StaggeredDecoration getLibraryInstance() {
        return new StaggeredDecoration(0,
                Constants.Value.STAGGERED_LIBRARY_INTERVAL,
                Constants.Value.STAGGERED_LIBRARY_INTERVAL,
                Constants.Value.SPAN_COUNT_2);
    }

    public StaggeredDecoration(int intervalValue, int centerValue, int spanCount) {
        this.mIntervalValue = UiUtil.dipToPixels(intervalValue);
        mBottomValue = mIntervalValue;
        // The value is halved with integer division before conversion, so an odd center value such
        // as 9 becomes 4.
        this.mCenterHalfValue = UiUtil.dipToPixels(centerValue / 2);
        this.mSpanCount = spanCount;
    }

    public StaggeredDecoration(int intervalValue, int centerValue, int bottomValue, int spanCount) {
        this.mIntervalValue = UiUtil.dipToPixels(intervalValue);
        mBottomValue = UiUtil.dipToPixels(bottomValue);
        this.mCenterHalfValue = UiUtil.dipToPixels(centerValue / 2);
        this.mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast needs StaggeredGridLayoutManager params; any other layout manager makes it
        // throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        RedLog.d("spanIndex:" + params.getSpanIndex());

        // Items that are not CardView keep the zero offsets that RecyclerView starts with.
        if (!(view instanceof CardView)) {
            return;
        }

        // 左列外侧留边距、内侧留半个间隔，右列反之
        if (params.getSpanIndex() % mSpanCount == 0) {
            outRect.left = mIntervalValue;
            outRect.right = mCenterHalfValue;
        } else {
            outRect.left = mCenterHalfValue;
            outRect.right = mIntervalValue;
        }

        // Every card, including those in the last row, gets the same bottom gap.
        outRect.bottom = mBottomValue;
    }

}
