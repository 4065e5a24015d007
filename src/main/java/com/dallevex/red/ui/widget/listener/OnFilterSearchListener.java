package com.dallevex.red.ui.widget.listener;

import com.dallevex.red.model.GoodsFilterConfiguration;

/**
 * Told when the goods filter (view, dialog or pop-up window) is confirmed with its configuration.
 */
public interface OnFilterSearchListener {
    void onFilterSearch(GoodsFilterConfiguration configuration);

    void resetSearch();
}
