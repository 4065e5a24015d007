package com.dallevex.red.ui.message;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.red.R;
import com.dallevex.red.api.MessageApi;
import com.dallevex.red.api.entity.NotificationMessage;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.dallevex.red.ui.widget.DividerDecoration;
import com.jy.base.api.Api;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.util.RequestBuilder;
import com.jy.base.util.ScreenUtil;

import java.util.List;

/**
 * Base fragment for one message tab. Subclasses supply loadPage, and this class sets up the list,
 * the divider and paging. Data is requested only when the tab is visible: once on creation if
 * ARG_INIT_VISIBLE is true, and again each time the pager reports the tab visible.
 */
abstract public class ListedMessages extends Fragment {

    /**
     * Set by each subclass's newInstance. It is true only for the tab chosen when MessageActivity
     * opens.
     */
    static final String ARG_INIT_VISIBLE = "args_bool_init_visible";

    public static final int PAGE_SIZE = 15;

    public static final int MODE_APPEND = 1;
    /**
     * Passed as the first argument of the replies request in ReplyMessages. The page being loaded
     * is passed separately.
     */
    public static final int START_PAGE = 0;

    /**
     * Missing arguments count as not initially visible.
     */
    private boolean isInitVisible() {
        Bundle args = getArguments();
        return args != null && args.getBoolean(ARG_INIT_VISIBLE, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.status_list, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must exist before the refresh, because refreshData does nothing while listAdapter
        // is null.
        initViews(getView());
        if (isInitVisible()) {
            refreshData();
        }
    }

    /**
     * This can run before onActivityCreated, while listAdapter is still null, so that refresh is
     * skipped. This is why onActivityCreated checks ARG_INIT_VISIBLE itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshData();
        }
    }

    private void refreshData() {
        if (listAdapter != null) {
            listAdapter.refresh();
        }
    }

    private BaseListAdapter<Object> listAdapter;

    private void initViews(View root) {
        RecyclerView listView = root.findViewById(R.id.recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        DividerDecoration dividerDecoration = new DividerDecoration(getActivity(),
                1,
                ContextCompat.getDrawable(getActivity(), R.drawable.red_custom_line_divider),
                0);
        dividerDecoration.setMarginStart(ScreenUtil.dp2px(12.0F));
        dividerDecoration.setMarginEnd(ScreenUtil.dp2px(12.0F));
        listView.addItemDecoration(dividerDecoration);
        SwipeRefreshLayout refreshLayout = root.findViewById(R.id.swipe_container);

        listAdapter = new BaseListAdapter<Object>() {
            @Override
            public void loadPage(int pageId, PageCallback<Object> callback) {
                ListedMessages.this.loadPage(pageId, callback);
            }

            // NotificationMessage items get type 1 and everything else gets type 0.
            // onCreateItemViewHolder and onBindItemViewHolder must use the same numbers.
            @Override
            public int getItemViewType(int position) {
                return getItems().get(position) instanceof NotificationMessage
                        ? 1 : 0;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent,
                                                            int viewType) { // 为每一种类型都创建一个 ViewHolder，并且先判断，再创建
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                switch (viewType) {
                    case 0:
                        return new MessageView(inflater.inflate(R.layout.message_normal_item, parent, false));
                    case 1:
                        return new NoticesView(inflater.inflate(R.layout.item_notices, parent, false));
                    default:
                        throw new RuntimeException("invalid view type");
                }
            }

            @Override
            public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                       int position) { // 在绑定 ViewHolder 时，也要先判断类型
                // Type 0 items go to MessageView.bind as Object, and that method throws for
                // anything but ReplyMessage or SystemMessage.
                switch (getItemViewType(position)) {
                    case 0:
                        ((MessageView) holder).bind(position, listAdapter.getItem(position));
                        break;
                    case 1:
                        ((NoticesView) holder).bind(position, (NotificationMessage) listAdapter.getItem(position));
                        break;
                }
            }
        }.setRecyclerView(listView)
         .setRefreshLayout(refreshLayout)
         .setPageSize(PAGE_SIZE)
         .setRefreshable(true)
         .init();
    }

    /**
     * Subclasses override this to request the page and hand the result to callback.
     */
    protected void loadPage(int requestPage, BaseListAdapter.PageCallback<Object> callback) {
    }

    /**
     * type picks the message category: ReplyMessages passes 1 and NotificationMessages passes 3.
     * Only success is logged, since onError is not overridden here.
     */
    protected void markRead(int type, List<Long> ids) {
        RequestBuilder.request(MessageApi.markRead(type, ids), this)
                .execute(new ApiCallback<ApiRspResult<Api.EmptyApiResult>>() {
                    @Override
                    public void onSuccess(ApiRspResult<Api.EmptyApiResult> result) {
                        timber.log.Timber.d("mark read messages done with type[%d]", type);
                    }
                });
    }
}
