/*
 * Shows one type of search result as a paged list inside SearchActivity. The fragment takes its
 * type from its arguments. After the activity is created, it builds the list adapter and registers
 * a search-key callback with the activity under that type; onDestroy unregisters it. Each new key
 * clears and refreshes the adapter, which calls loadPage; loadPage requests that page from
 * SearchApi and hands the rows back through the page callback. Only type 10 has a row layout, for
 * users, and for that type a logged-in session also has each returned user's follow state queried.
 */
package com.dallevex.red.ui.search;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.red.R;
import com.dallevex.red.api.SearchApi;
import com.dallevex.red.api.entity.SearchResult;
import com.dallevex.red.ui.follow.FollowHelper;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.dallevex.red.ui.user.activity.UserHomePageActivity;
import com.dallevex.user.session.UserSession;
import com.jy.base.BaseApp;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.util.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class ListedResults extends Fragment {
    /**
     * Page size given to the adapter for load-more paging.
     */
    public static final int PAGE_SIZE = 20;
    static final String ARG_OBJECT_NAME = "args_str_object_name";
    static final String ARG_OBJECT_TYPE = "args_int_object_type";

    public static ListedResults newInstance(int type, String name) {
        ListedResults fragment = new ListedResults();
        // A newly built fragment has no arguments yet, so a new Bundle is created here.
        Bundle args = fragment.getArguments();
        if (args == null) args = new Bundle();
        args.putInt(ARG_OBJECT_TYPE, type);
        args.putString(ARG_OBJECT_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    private int getObjectType() {
        Bundle args = getArguments();
        // Falls back to 0 when no arguments were set; 0 has no row holder in the adapter below.
        return args != null ? args.getInt(ARG_OBJECT_TYPE) : 0;
    }

    /**
     * Set by the search callback; it stays null until the first key arrives, and loadPage passes
     * it to the request unchanged.
     */
    private String searchKey;
    private BaseListAdapter<Object> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params in the XML root are not resolved against
        // the container.
        return inflater.inflate(R.layout.search_result_list, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        // The adapter has to exist before the search callback is registered, because the callback
        // clears and refreshes it.
        setupList(view);
        bindSearchKey();
    }

    @Override
    public void onDestroy() {
        unregisterSearch();
        super.onDestroy();
    }

    private void setupList(View view) {
        final int objectType = getObjectType();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new BaseListAdapter<Object>() {
            @Override
            public void loadData(int page, PageCallback<Object> callback) {
                loadPage(page, callback);
            }

            @Override
            public int getDataViewType(int position) {
                // Every row gets the fragment's own object type, so one list holds only one kind
                // of result.
                return objectType;
            }

            @Override
            @NonNull
            public RecyclerView.ViewHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                switch (viewType) {
                    // Type 10 is the only type with a holder; any other type throws when a row is
                    // created.
                    case 10:
                        return new UserResultView(inflater.inflate(R.layout.search_result_user, parent, false));
                    default:
                        throw new RuntimeException("invalid object type");
                }
            }

            @Override
            public void onBindHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final int viewType = getItemViewType(position);
                // Items are cast to SearchResult, so the page callback must only be given
                // SearchResult rows.
                final SearchResult data = (SearchResult) adapter.getItem(position);
                switch (viewType) {
                    case 10:
                        ((UserResultView) holder).bind(position, data);
                        break;
                    default:
                        break;
                }
            }
        }.attachTo(recyclerView)
                .setPageSize(PAGE_SIZE)
                .enableLoadMore(true)
                .setOnItemClickListener(new BaseListAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int position) {
                        // Row taps are forwarded to the fragment's onItemClick with the adapter
                        // position.
                        ListedResults.this.onItemClick(position);
                    }
                })
                .build();
    }

    private void onItemClick(int pos) {
        SearchResult data = (SearchResult) adapter.getItem(pos);
        switch (adapter.getItemViewType(pos)) {
            case 10:
                // Tapping a user result opens that user's home page; a result without a user does
                // nothing.
                if (data.user != null) {
                    UserHomePageActivity.start(getActivity(), data.user.userId);
                }
                break;
            default:
                break;
        }
    }

    private void bindSearchKey() {
        // Outside SearchActivity no callback is registered, so no search key ever reaches this
        // list.
        if (getActivity() instanceof SearchActivity) {
            final int objectType = getObjectType();
            ((SearchActivity) getActivity()).registerSearchCallback(objectType, new SearchActivity.SearchKeyCallback() {
                @Override
                public void onSearchKey(String key) {
                    timber.log.Timber.d("on search setUp with key[%s]", key);
                    ListedResults.this.searchKey = key;
                    adapter.clearData();
                    adapter.refresh();
                }
            });
        }
    }

    private void unregisterSearch() {
        // Unregisters under the same object type used to register.
        if (getActivity() != null && getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).unregisterSearchCallback(getObjectType());
        }
    }

    protected void loadPage(final int page, final BaseListAdapter.PageCallback<Object> callback) {
        final int objectType = getObjectType();
        RequestBuilder.bind(SearchApi.search(searchKey, objectType, page), this).execute(new ApiCallback<ApiRspResult<List<SearchResult>>>() {
            @Override
            public void onSuccess(ApiRspResult<List<SearchResult>> listApiRspResult) {
                // A response whose success is false gives null data, the same as an error, so the
                // adapter gets null for that page.
                List<Object> data = null;
                if (listApiRspResult.success()) {
                    data = new ArrayList<>();
                    data.addAll(listApiRspResult.getData());
                }
                callback.onPageLoaded(page, data);
                // Follow states are queried from the raw response data, even when the response was
                // not a success.
                followUsers(listApiRspResult.getData());
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                timber.log.Timber.d("error while list search result with key[%s] and page[%d]", searchKey, page);
                // Errors still report the page, with null data, so the adapter is told that this
                // load has ended.
                callback.onPageLoaded(page, null);
            }
        });
    }

    private void followUsers(List<SearchResult> data) {
        final int objectType = getObjectType();
        // Follow states are queried only for type 10, only when logged in, and only for results
        // that carry a user.
        if (objectType == 10) {
            final boolean login = UserSession.isLoggedIn(BaseApp.getInstance());
            if (login && data != null) {
                for (SearchResult result : data) {
                    if (result.user != null) {
                        FollowHelper.queryFollowState(objectType, result.user.userId, false);
                    }
                }
            }
        }
    }
}
