/*
 * Feeds pages of SimpleAndRelaUser rows to BaseListAdapter for a FansListActivity. loadPage
 * requests the activity's user id and page from RelaUserApi.getFansList. It hands the items, or
 * null on failure, to the page callback. Rows use red_discovery_rela_item and RelaUserViewHolder,
 * and only rows whose user is present are shown and made clickable.
 */
package com.dallevex.red.ui.user.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.red.R;
import com.dallevex.red.api.RelaUserApi;
import com.dallevex.red.api.entity.user.RelaUserWrapper;
import com.dallevex.red.api.entity.user.SimpleAndRelaUser;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;

class FansListAdapter extends BaseListAdapter<SimpleAndRelaUser> {

    FansListAdapter(FansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadPage(int page, BaseListAdapter.PageCallback<SimpleAndRelaUser> callback) {
        // Concatenating with "" gives the id's decimal text, e.g. 7 becomes "7".
        RelaUserApi.getFansList("" + activity.userId, page, activity).enqueue(new ApiCallback<ApiRspResult<RelaUserWrapper>>() {
            @Override
            public void onSuccess(ApiRspResult<RelaUserWrapper> result) {
                // Items are forwarded unchanged, an empty list included; getData() is dereferenced
                // without a check.
                callback.onPageLoaded(page, result.getData().items);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // A null list marks the page as failed once the base ApiCallback has handled the
                // error.
                callback.onPageLoaded(page, null);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.red_discovery_rela_item, parent, false);
        return new RelaUserViewHolder(activity, view);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SimpleAndRelaUser item = getItem(position);
        RelaUserViewHolder viewHolder = (RelaUserViewHolder) holder;
        // Items with a null user are neither bound nor given a listener. A recycled holder then
        // has its click target cleared and its content hidden.
        if (item.user != null) {
            // Visibility must be set back explicitly, since this holder may have been hidden while
            // showing a user-less row.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.bind(activity, item);
            // A new listener per bind captures this row's item, so a reused holder opens the right
            // user.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserHomePageActivity.startWithInfo(activity, item.user.getUserId(), item.user.getNickName(),
                            item.user.getFaceUrl());
                }
            });
        } else {
            viewHolder.itemView.setOnClickListener(null);
            // INVISIBLE rather than GONE keeps the row's space, so the list layout does not shift.
            viewHolder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    final FansListActivity activity;
}
