/*
 * A ViewPager that adds nothing of its own: both constructors pass straight to ViewPager, so
 * paging, layout and touch handling are ViewPager's.
 */
package com.belvalix.imagebrowser.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The image browser's pager, one ImageBrowserFragment a page.
 */
public class ImageBrowserViewPager extends ViewPager {

    public ImageBrowserViewPager(Context context) {
        super(context);
    }

    public ImageBrowserViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
