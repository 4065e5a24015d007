package com.dallevex.red.ui.widget.layoutmanager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid of the goods lists; LibraryTitleIndicator scrolls it to a title's position.
 */
public class GoodsStaggeredLayoutManager extends StaggeredGridLayoutManager {

    public GoodsStaggeredLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
