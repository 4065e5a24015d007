/*
 * Shows a pull-to-refresh list of topics for one tag, paged by an anonymous BaseListAdapter whose
 * loadPage sets the current tag on TopicPresenter before asking for the page. newInstance stores
 * the tag in the arguments, and initView reads it and builds the list, which refreshes at once.
 * updateTag swaps the tag and refreshes again. Tapping a row's detail view opens
 * TopicDetailActivity for that topic. Tapping the row itself finishes the host activity and posts
 * the topic as a sticky EventBus event.
 */
package com.dallevex.red.ui.discovery;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.TopicBean;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.dallevex.red.ui.widget.LineDividerDecoration;
import com.jy.base.mvp.OXBaseFragment;
import com.jy.base.mvp.Presenter;
import com.jy.base.util.ScreenUtil;
import com.jy.base.util.imageloader.ImageLoader2;

import org.greenrobot.eventbus.EventBus;

public class SimpleTopicFragment extends OXBaseFragment {

    @Override
    public Presenter createPresenter() {
        return createTopicPresenter();
    }

    public TopicPresenter createTopicPresenter() {
        return new TopicPresenter();
    }

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    BaseListAdapter<TopicBean> adapter;
    /**
     * Filter tag sent to the presenter; it is null if the arguments had no "tag" entry.
     */
    String tag;

    @Override
    public int getLayoutId() {
        return R.layout.red_topic_simple_layout;
    }

    public static SimpleTopicFragment newInstance(String tag){
        SimpleTopicFragment fragment = new SimpleTopicFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty because setupList, called from initView, starts the first load.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View mainView) {
        tag = getArguments().getString("tag");
        setupList();
    }

    private void setupList() {
        // Lets a swipe start a refresh only when the list is at its top; canScrollVertically(-1)
        // is true while content remains above.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> recyclerView.canScrollVertically(-1));
        LineDividerDecoration decoration = new LineDividerDecoration(getActivity(),
                LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(getActivity(), R.drawable.red_custom_line_divider),
                0);
        // The divider is inset 22 dp at the start and 13 dp at the end, both converted to pixels.
        decoration.setMarginStart(ScreenUtil.dp2px(22.0F));
        decoration.setMarginEnd(ScreenUtil.dp2px(13.0F));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseListAdapter<TopicBean>() {
            // The tag is set on every request rather than once, so the first page loaded after
            // updateTag uses the new tag.
            @Override
            public void loadPage(int page, PageCallback<TopicBean> callback) {
                ((TopicPresenter) SimpleTopicFragment.this.getPresenter()).setTag(SimpleTopicFragment.this.tag);
                ((TopicPresenter) SimpleTopicFragment.this.getPresenter()).loadPage(page, callback);
            }

            @Override
            @NonNull
            public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.red_topic_recycler_item, parent, false);
                return new TopicViewHolder(itemView);
            }

            @Override
            public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TopicBean tagBean = getItem(position);
                TopicViewHolder bannerHolder = (TopicViewHolder) holder;
                bannerHolder.bind(getActivity(), tagBean);
                // The name is set here because TopicViewHolder.bind only handles the icon and the
                // click listeners.
                bannerHolder.nameView.setText(tagBean.name);
            }
        }
                .bindRecyclerView(recyclerView)
                .bindRefreshLayout(refreshLayout)
                .setStateLayout(1, R.layout.select_topic_ui_empty)
                .build();
        // Loads the first page as soon as the list is built.
        adapter.refresh();
    }

    public void updateTag(String tag){
        this.tag = tag;
        // refresh reloads from the start, and loadPage passes the new tag to the presenter.
        adapter.refresh();
    }

    class TopicViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;
        TextView nameView;
        TextView detailView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            detailView = (TextView) itemView.findViewById(R.id.detail);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
        }

        public void bind(Context context, TopicBean topicBean) {
            // Loads the icon rounded through ImageLoader2, with icon_default_topic as the
            // placeholder.
            ImageLoader2.loadRounded(context, iconView, topicBean.iconUrl, 4, R.drawable.icon_default_topic);
            detailView.setOnClickListener((v)->{
                // The numeric topic id is passed as a string.
                TopicDetailActivity.start(context, String.valueOf(topicBean.id));
            });
            itemView.setOnClickListener((v)->{
                getActivity().finish();
                // Because the post is sticky, the topic stays available to subscribers that
                // register after this point.
                EventBus.getDefault().postSticky(topicBean);
            });
        }
    }
}
