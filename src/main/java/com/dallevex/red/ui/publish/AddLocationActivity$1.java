/*
 * Paged list adapter of PoiItems for the location picker. Page loads are handed to the activity's
 * POI search together with the activity's current searchKeyword. Each row is inflated from
 * publish_poi_item into a PoiItemViewHolder that reports taps to the given listener. When binding,
 * a row is marked selected only if its item is the same object as activity.selectedItem.
 */
package com.dallevex.red.ui.publish;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.dallevex.red.R;
import com.dallevex.red.ui.status.BaseListAdapter;

class AddLocationActivity$1 extends BaseListAdapter<PoiItem> {

    final AddLocationActivity activity;

    final BaseListAdapter.ItemClickListener itemClickListener;

    AddLocationActivity$1(AddLocationActivity activity, BaseListAdapter.ItemClickListener itemClickListener) {
        super();
        this.activity = activity;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void loadPage(int page, BaseListAdapter.PageCallback<PoiItem> callback) {
        // searchKeyword is read when the page is requested, so after the keyword changes every
        // further page uses the new keyword.
        AddLocationActivity.requestPoiPage(activity, activity.searchKeyword, page, callback);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new AddLocationActivity.PoiItemViewHolder(inflater.inflate(R.layout.publish_poi_item, parent, false), itemClickListener);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PoiItem item = getItem(position);
        // This is an identity check, not equals; it still matches because page 1 inserts
        // selectedItem itself and skips search hits with the same POI id.
        boolean selected = item == activity.selectedItem;
        ((AddLocationActivity.PoiItemViewHolder) holder).bind(item, selected, position);
    }
}
