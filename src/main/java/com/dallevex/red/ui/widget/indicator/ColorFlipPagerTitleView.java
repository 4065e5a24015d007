/*
 * Tab title for a pager indicator that flips its text color between the normal and selected colors
 * once scroll progress crosses a threshold. On final selection or deselection it also swaps the
 * text size and, optionally, the bold weight. onEnter and onLeave apply mirror-image color rules
 * against the same mChangePercent, so the entering and leaving tabs flip at the same point of a
 * swipe.
 */
package com.dallevex.red.ui.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    public boolean mSelectedBoldStyle;
    public int mSelectedTextSize;
    /**
     * Size in sp passed to setTextSize when the tab is deselected; mSelectedTextSize is the size
     * used on selection.
     */
    public int mNormalTextSize = 15;

    public float mChangePercent = 0.5f; // 切换颜色的百分比，0.0f-1.0f

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    public float getChangePercent() {
        return mChangePercent;
    }

    public int getNormalTextSize() {
        return mNormalTextSize;
    }

    public int getSelectedTextSize() {
        return mSelectedTextSize;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(mNormalTextSize);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // With the default 0.5, an entering tab at leavePercent 0.6 already shows the selected
        // color, while at 0.4 it stays normal; exactly 0.5 counts as switched.
        if (leavePercent >= mChangePercent) {
            setTextColor(mSelectedColor);
        } else {
            setTextColor(mNormalColor);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Mirror of onEnter: the leaving tab keeps the selected color until progress reaches the
        // threshold, so at 0.5 both tabs switch together.
        if (leavePercent >= mChangePercent) {
            setTextColor(mNormalColor);
        } else {
            setTextColor(mSelectedColor);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(mSelectedTextSize);
        if (mSelectedBoldStyle) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setChangePercent(float changePercent) {
        mChangePercent = changePercent;
    }

    public void setNormalTextSize(int normalTextSize) {
        mNormalTextSize = normalTextSize;
    }

    public void setSelectedBoldStyle(boolean mSelectedBoldStyle) {
        this.mSelectedBoldStyle = mSelectedBoldStyle;
    }

    public void setSelectedTextSize(int selectedTextSize) {
        mSelectedTextSize = selectedTextSize;
    }
}
