/*
 * Takes the result of one POI search page and turns it into the list page handed to the adapter's
 * callback. If the result's keyword or page no longer matches the activity's searchKeyword and
 * searchPage, it is dropped with a log line and no page is delivered, so a late response can't
 * overwrite a newer search. Page 1 begins with fixed rows for the city, the selected item and
 * "none". Search hits with the selected item's POI id are left out so that place appears only
 * once.
 */
package com.dallevex.red.ui.publish;

import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dallevex.red.ui.status.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

class AddLocationActivity$2 implements PoiSearch.OnPoiSearchListener {

    final AddLocationActivity activity;

    final String keyword;

    final int page;

    final BaseListAdapter.PageCallback callback;

    AddLocationActivity$2(AddLocationActivity activity, String keyword, int page, BaseListAdapter.PageCallback callback) {
        this.activity = activity;
        this.keyword = keyword;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rc) {
        // Example: the user types "ca", then "cafe"; when the "ca" response arrives, searchKeyword
        // is already "cafe", so it is ignored.
        if(activity.searchKeyword.equals(keyword) && activity.searchPage == page) {
            List<PoiItem> data = new ArrayList<>();
            // Row order on page 1: city first, then selectedItem unless it is the city row, then
            // noneItem unless none is already selected. A selected city gives city, none; a
            // selected none gives city, none; any other selection gives city, selected, none.
            if(page == 1) {
                data.add(activity.cityItem);
                if(!AddLocationActivity.isCityPoi(activity.selectedItem)) {
                    data.add(activity.selectedItem);
                }
                if(!AddLocationActivity.isNonePoi(activity.selectedItem)) {
                    data.add(activity.noneItem);
                }
            }
            // On failure or a null result the callback still runs, with the fixed rows on page 1
            // and an empty list on later pages, so the adapter's load always finishes.
            if(rc != AMapException.CODE_AMAP_SUCCESS || result == null) {
                Log.d("BaseLocationActivity", "poi search failed: " + rc);
                callback.onPageLoaded(page, data);
                return;
            }
            for (PoiItem item : result.getPois()) {
                // selectedItem is dereferenced here for every hit, so it has to be set before any
                // search result arrives.
                if(!activity.selectedItem.getPoiId().equals(item.getPoiId())) {
                    data.add(item);
                }
            }
            callback.onPageLoaded(page, data);
        } else {
            Log.d("BaseLocationActivity", "poi searched with different keywords or page");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rc) {
        //ignore
    }
}
