package com.dallevex.red.ui.status;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list of this version: it owns the RecyclerView's adapter, asks the subclass for pages
 * (loadPage, counting from 1: refresh loads page 1 and replaces the list, each later page is
 * appended when the list is scrolled to its end), drives the pull-to-refresh circle, shows the
 * empty-state layout when a page leaves the list empty, and hands row taps to an ItemClickListener.
 * A loader answers with PageCallback.onPageLoaded(page, items), null for a failed page; a page that
 * is shorter than the page size (or empty, without one) ends the paging.
 * <p>
 * The pages of this version name some hooks in several ways (loadPage / loadData,
 * onCreateItemViewHolder / createItemViewHolder / onCreateItemHolder / onCreateHolder, ...); each
 * name hands on to the next, so whichever one a page overrides is the one that runs.
 */
public abstract class BaseListAdapter<T> {

    /** The first page's number. */
    public static final int FIRST_PAGE = 1;
    /** The state of setStateLayout that shows when the list is empty. */
    public static final int STATE_EMPTY = 1;

    private static final int TYPE_STATE = Integer.MIN_VALUE;

    public interface PageCallback<T> {
        void onPageLoaded(int page, List<T> items);
    }

    public interface LoadCallback<T> {
        void onLoaded(int page, List<T> items);
    }

    public interface ItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnRefreshListener {
        void onRefreshed();
    }

    private final List<T> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private ItemClickListener itemClickListener;
    private int pageSize;
    private boolean refreshable = true;
    private boolean pagingEnabled = true;
    private int emptyLayout;
    private boolean loaded;
    private boolean hasMore = true;
    private int loadingPage;
    private int lastPage;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemCount() {
            return showsState() ? 1 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return showsState() ? TYPE_STATE : BaseListAdapter.this.getItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_STATE) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(emptyLayout, parent, false)) {
                };
            }
            return BaseListAdapter.this.onCreateItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder.getItemViewType() == TYPE_STATE) {
                return;
            }
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int at = holder.getAdapterPosition();
                    if (at != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(recyclerView, v, at);
                    }
                });
            }
            BaseListAdapter.this.onBindItemViewHolder(holder, position);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            if (holder.getItemViewType() != TYPE_STATE) {
                BaseListAdapter.this.onViewRecycled(holder);
            }
        }
    };

    private boolean showsState() {
        return loaded && items.isEmpty() && emptyLayout != 0;
    }

    // Loading a page.

    public void loadPage(int page, PageCallback<T> callback) {
        loadData(page, callback);
    }

    public void loadData(int page, PageCallback<T> callback) {
        loadData(page, (LoadCallback<T>) (p, list) -> callback.onPageLoaded(p, list));
    }

    public void loadData(int page, LoadCallback<T> callback) {
    }

    /** Loads the first page again; its items replace the list. */
    public void refresh() {
        hasMore = true;
        if (refreshLayout != null && refreshable) {
            refreshLayout.setRefreshing(true);
        }
        request(FIRST_PAGE);
    }

    private void loadMore() {
        if (pagingEnabled && hasMore && loadingPage == 0 && lastPage >= FIRST_PAGE) {
            request(lastPage + 1);
        }
    }

    private void request(int page) {
        loadingPage = page;
        loadPage(page, this::onPageLoaded);
    }

    /** Takes the page asked for, or the next one when a loader hands its pages on by itself. */
    private void onPageLoaded(int page, List<T> list) {
        if (page != loadingPage && !(page == lastPage + 1 && lastPage >= FIRST_PAGE)) {
            return;
        }
        if (page == loadingPage) {
            loadingPage = 0;
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (list == null) {
            return;
        }
        if (page == FIRST_PAGE) {
            items.clear();
        }
        items.addAll(list);
        lastPage = page;
        loaded = true;
        hasMore = pageSize > 0 ? list.size() >= pageSize : !list.isEmpty();
        adapter.notifyDataSetChanged();
    }

    // The list.

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void clearData() {
        items.clear();
        lastPage = 0;
        loaded = false;
        adapter.notifyDataSetChanged();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    // Rows: the view type, the holder and its binding.

    public int getItemViewType(int position) {
        return getDataViewType(position);
    }

    public int getDataViewType(int position) {
        return 0;
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        throw new IllegalStateException("no view holder for type " + viewType);
    }

    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    public void onBindItemHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindHolder(holder, position);
    }

    public void onBindHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    }

    // Setting up.

    public BaseListAdapter<T> setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    public BaseListAdapter<T> bindRecyclerView(RecyclerView recyclerView) {
        return setRecyclerView(recyclerView);
    }

    public BaseListAdapter<T> attachTo(RecyclerView recyclerView) {
        return setRecyclerView(recyclerView);
    }

    public BaseListAdapter<T> setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        return this;
    }

    public BaseListAdapter<T> bindRefreshLayout(SwipeRefreshLayout refreshLayout) {
        return setRefreshLayout(refreshLayout);
    }

    public BaseListAdapter<T> setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public BaseListAdapter<T> setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
        return this;
    }

    public BaseListAdapter<T> setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
        return this;
    }

    public BaseListAdapter<T> enableLoadMore(boolean enabled) {
        return setPagingEnabled(enabled);
    }

    public BaseListAdapter<T> setAutoLoadEnabled(boolean enabled) {
        return setPagingEnabled(enabled);
    }

    /** The layout shown in place of the rows in a state; STATE_EMPTY is the one kept. */
    public BaseListAdapter<T> setStateLayout(int state, int layoutRes) {
        if (state == STATE_EMPTY) {
            emptyLayout = layoutRes;
        }
        return this;
    }

    public BaseListAdapter<T> setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    /** Sets the list's adapter, paging on scroll and pull-to-refresh. */
    public BaseListAdapter<T> init() {
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        if (refreshLayout != null) {
            refreshLayout.setEnabled(refreshable);
            refreshLayout.setOnRefreshListener(this::refresh);
        }
        return this;
    }

    public BaseListAdapter<T> setup() {
        return init();
    }

    public BaseListAdapter<T> build() {
        return init();
    }
}
