/*
 * Grid fragment that lists media items from a MediaPicker bridge, found in BridgeRegistry by the
 * integer token in its arguments. onActivityCreated resolves the bridge, builds the grid and its
 * adapter, and starts the first load; the adapter pages its data by asking the bridge to load
 * batches. Tapping a cell stores the position, preview items and source view on the bridge, then
 * opens PickPreviewActivity with the same token. The fragment also registers as the bridge's view
 * callback, so onItemRefreshed can report the matching grid cell as the return view; onDestroy
 * removes that callback.
 */
package com.dallevex.red.ui.pick;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.red.R;
import com.dallevex.red.ui.pick.bridge.BridgeRegistry;
import com.dallevex.red.ui.pick.loader.MediaItem;
import com.dallevex.red.ui.pick.loader.MediaLoader;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.jy.base.util.ScreenUtil;

import java.util.List;

public class PickFragment extends Fragment implements PickViewCallback {
    private MediaPicker bridge;
    private BaseListAdapter<MediaItem> adapter;

    public static PickFragment newInstance(int bridgeToken) {
        // Negative tokens are rejected here because -1 is the fallback that getBridge uses when
        // the argument is missing.
        if (bridgeToken < 0) {
            throw new RuntimeException("invalid params");
        }
        Bundle bundle = new Bundle();
        bundle.putInt("extra_bridge_token", bridgeToken);
        PickFragment fragment = new PickFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public MediaPicker getBridge() {
        Bundle arguments = getArguments();
        // Returns null when there are no arguments. Otherwise it returns the object registered for
        // the token cast to MediaPicker, and that cast throws ClassCastException if a different
        // type is registered.
        return arguments != null
                ? (MediaPicker) BridgeRegistry.get(arguments.getInt("extra_bridge_token", -1))
                : null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflated without a parent, so root layout attributes that depend on the container are
        // not applied.
        return inflater.inflate(R.layout.pick_fragment, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initRecyclerView reads bridge.config, so initBridge must run first, and
        // refresh needs the adapter that initRecyclerView creates.
        initBridge();
        initRecyclerView();
        adapter.refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onActivityCreated while adapter is still null, and the
        // refresh is skipped in that case.
        if (isVisibleToUser && adapter != null) {
            adapter.refresh();
        }
    }

    private void initBridge() {
        bridge = getBridge();
        if (bridge == null) {
            throw new RuntimeException("null bridge");
        }
    }

    private void initRecyclerView() {
        View view = getView();
        assert view != null;
        // Every bridge value is set before the preview starts, so the preview activity finds them
        // when it looks the bridge up by its token.
        BaseListAdapter.ItemClickListener clickListener = (parent, itemView, position) -> {
            bridge.setViewCallback(this);
            bridge.setCurrentIndex(position);
            bridge.setPreviewItems(bridge.config.items);
            bridge.setSourceView(itemView);
            PickPreviewActivity.start(getActivity(), bridge.getToken());
        };
        int spanCount = bridge.config.spanCount;
        // The spacing is configured in dp and converted to pixels for the grid decoration.
        int spacing = ScreenUtil.dp2px(bridge.config.spacingDp);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing));
        adapter = new BaseListAdapter<MediaItem>() {
            @Override
            public void loadData(int page, BaseListAdapter.LoadCallback<MediaItem> callback) {
                PickFragment.this.bridge.loadBatch(new MediaLoader.BatchCallback() {
                    @Override
                    public void onBatchLoaded(int index, int count, List<MediaItem> items) {
                        // A batch can arrive after the fragment is detached, and it is dropped
                        // then; isCancelled reports the same condition so the loader can stop
                        // early.
                        if (PickFragment.this.isAdded()) {
                            Log.d("Bridge", "pick fragment on batch loaded at index:" + index);
                            // The page passed on is one more than the batch index, so a batch at
                            // index 0 is reported as page 1.
                            callback.onLoaded(index + 1, items);
                        }
                    }

                    @Override
                    public boolean isCancelled() {
                        return !PickFragment.this.isAdded();
                    }
                });
            }

            @Override
            @NonNull
            public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // bindBridge registers each new holder as a bridge listener, so a cell follows
                // pick changes without being rebound.
                return new PickItemView(inflater.inflate(R.layout.pick_item, parent, false))
                        .bindBridge(PickFragment.this.bridge)
                        .bindClickListener(clickListener);
            }

            @Override
            public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((PickItemView) holder).bind(getItem(position));
            }

            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                ((PickItemView) holder).recycle();
            }
        }.bindRecyclerView(recyclerView)
                .bindRefreshLayout((SwipeRefreshLayout) view.findViewById(R.id.swipe_container))
                .setPagingEnabled(true)
                .setAutoLoadEnabled(true)
                .setup();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the bridge from calling back into this fragment after it is destroyed.
        bridge.setViewCallback((PickViewCallback) null);
    }

    @Override
    public void onBridgeBound(BridgeRegistry bridge) {
    }

    @Override
    public void onItemRefreshed(ItemEvent event, int position) {
        // The holder is null when that position is not currently laid out, for example when it has
        // been scrolled off screen, and the return view is then set to null.
        RecyclerView.ViewHolder holder = adapter.getRecyclerView().findViewHolderForLayoutPosition(position);
        bridge.setReturnView(holder == null ? null : holder.itemView);
    }
}
