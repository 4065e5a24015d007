/*
 * Draws one dot per pager page inside a given view group and moves the focused dot as the pager
 * reports a newly selected page. The constructor clears the group and builds the dots with the
 * first one focused, and onPageSelected then unfocuses the dot at the last index and focuses the
 * new one.
 */
package com.dallevex.red.ui.widget;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.red.R;
import com.dallevex.red.sdk.RedLog;

public class PostViewPagerIndicator implements ViewPager.OnPageChangeListener {

    public ViewGroup mIndicatorViewGroup;
    // 上一次选中的索引
    public int mLastSelectedIndex = 0;
    public int mSize;

    public PostViewPagerIndicator(ViewGroup viewGroup, int size) {
        this.mIndicatorViewGroup = viewGroup;
        // Clearing first lets a rebind reuse the same layout without dots from the old post piling
        // up.
        mIndicatorViewGroup.removeAllViews();
        this.mSize = size;
        initIndicator();
    }

    /**
     * 初始化小圆点指示器
     */
    private void initIndicator() {
        for (int i = 0; i < mSize; i++) {
            ImageView point = new ImageView(mIndicatorViewGroup.getContext());
            // 设置内边距
            point.setPadding(5, 0, 5, 0);
            // The first dot starts focused, matching the initial mLastSelectedIndex of 0.
            if (i == 0) {
                point.setImageResource(R.drawable.ic_page_indicator_focused);
            } else {
                point.setImageResource(R.drawable.ic_page_indicator_unfocus);
            }
            mIndicatorViewGroup.addView(point);
        }
    }

    /**
     * 设置选中的 图片指示器
     */
    private void setSelectedPoint(int currentIndex) {
        // getChildAt returns null for an index outside the children, so the null checks skip dots
        // that do not exist.
        ImageView imageViewLastSelected = (ImageView) mIndicatorViewGroup.getChildAt(mLastSelectedIndex);
        if (imageViewLastSelected != null) {
            imageViewLastSelected.setImageResource(R.drawable.ic_page_indicator_unfocus);
        }
        ImageView imageViewCurrentSelected = (ImageView) mIndicatorViewGroup.getChildAt(currentIndex);
        if (imageViewCurrentSelected != null) {
            imageViewCurrentSelected.setImageResource(R.drawable.ic_page_indicator_focused);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        RedLog.d("选中了第 " + position + " 张图片");
        // Example: moving from page 0 to page 2 unfocuses dot 0, focuses dot 2 and records 2 for
        // the next change.
        setSelectedPoint(position);
        mLastSelectedIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
