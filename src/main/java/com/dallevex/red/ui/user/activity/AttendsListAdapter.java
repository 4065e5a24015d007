/*
 * Supplies pages of SimpleAndRelaUser rows to BaseListAdapter for an AttendsListActivity. loadPage
 * requests the activity's user id and page number from RelaUserApi.getAttendsList. It forwards the
 * returned items, or null on failure, to the page callback. Rows are inflated from
 * red_discovery_rela_item and filled by RelaUserViewHolder, and a tap opens that user's home page.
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

class AttendsListAdapter extends BaseListAdapter<SimpleAndRelaUser> {

    AttendsListAdapter(AttendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadPage(int page, PageCallback<SimpleAndRelaUser> callback) {
        // The empty-string concatenation turns the long id into its decimal text, for example 42
        // becomes "42". The activity is passed along with the id and page.
        RelaUserApi.getAttendsList("" + activity.userId, page, activity).enqueue(new ApiCallback<ApiRspResult<RelaUserWrapper>>() {
            @Override
            public void onSuccess(ApiRspResult<RelaUserWrapper> result) {
                // The item list is forwarded as returned, including an empty one; getData() is
                // dereferenced directly.
                callback.onPageLoaded(page, result.getData().items);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // A null list tells the page callback that this page failed, after the base
                // ApiCallback has handled the code and message.
                callback.onPageLoaded(page, null);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int position) {
        // Inflated with attachToRoot false so the RecyclerView can add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.red_discovery_rela_item, parent, false);
        return new RelaUserViewHolder(activity, view);
    }

    @Override
    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SimpleAndRelaUser user = getItem(position);
        RelaUserViewHolder viewHolder = (RelaUserViewHolder) holder;
        viewHolder.bind(activity, user);
        // The lambda captures this position's user, and every bind installs a fresh listener, so a
        // recycled holder never opens a previous row's user.
        viewHolder.itemView.setOnClickListener(view -> UserHomePageActivity.startWithInfo(activity, user.user.getUserId(),
                user.user.getNickName(), user.user.getFaceUrl()));
    }

    final AttendsListActivity activity;

}
