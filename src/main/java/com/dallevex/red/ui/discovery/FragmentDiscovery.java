/*
 * Drives the discovery tab: a banner pager, a carousel of tag cards that each show topics for
 * their tag, a wheel indicator kept in step with the carousel, and a background list scrolled
 * along with it. initView wires the views and helpers. showTags takes a tag list, inserts a
 * recommended entry and resets the selection, and each card fetches its topics lazily and caches
 * them by tag name. When the tab becomes visible, tags reload if none are held, the banner reloads
 * if its isReady() is true, page tracking is recorded, and if the last refresh is over five
 * minutes old or unrecorded, the topic caches are cleared and everything reloads. The wheel
 * scrolls the carousel when it changes, and the snap helper selects the wheel item when the
 * carousel settles.
 */
package com.dallevex.red.ui.discovery;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.TopicApi;
import com.dallevex.red.api.entity.TopicBean;
import com.dallevex.red.api.entity.discovery.TagBean;
import com.dallevex.red.checkin.PageTracker;
import com.dallevex.red.ui.discovery.widget.RandomViewGroup;
import com.dallevex.red.ui.discovery.widget.customrecycler.CarouselLayoutManager;
import com.dallevex.red.ui.discovery.widget.customrecycler.NoTouchRecyclerView;
import com.dallevex.red.ui.discovery.widget.indictor.WheelView;
import com.dallevex.red.ui.widget.AutoScrollViewPager;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.OXBaseFragment;
import com.jy.base.mvp.Presenter;
import com.jy.base.util.RefreshStore;
import com.jy.base.util.RequestBuilder;
import com.jy.base.util.StatusBarUtils;
import com.jy.base.util.ViewUtils;
import com.jy.base.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 发现
 */
public class FragmentDiscovery extends OXBaseFragment {

    @BindView(R.id.bg_recycler)
    NoTouchRecyclerView bgRecycler;
    @BindView(R.id.av_banner)
    AutoScrollViewPager autoScrollViewPager;
    @BindView(R.id.root_layer)
    RelativeLayout mRoot;

    @BindView(R.id.my_topics)
    LinearLayout myTopics;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.wheel_view)
    WheelView wheelView;
    @BindView(R.id.layout_404)
    RelativeLayout layout_404;
    @BindView(R.id.btn_retry)
    Button retry;


    /**
     * Shared with TagAdapter, which receives this same list instance; showTags edits it in place
     * and then notifies the adapter.
     */
    private List<TagBean> tags = new ArrayList<>();
    TagAdapter tagAdapter;
    BannerController bannerController;
    /**
     * Topics per tag name from completed requests; a hit lets a rebound card show data without a
     * new request. It is cleared together with holderCache when the data is stale.
     */
    Map<String, List<TopicBean>> topicCache;
    /**
     * The holder most recently bound for each tag name. Async topic results are delivered to
     * the holder here when they arrive, if it is still bound to that name.
     */
    Map<String, TagViewHolder> holderCache;


    @Override
    public Presenter createPresenter() {
        return createPresenterInstance();
    }

    public static FragmentDiscovery newInstance() {
        FragmentDiscovery fragment = new FragmentDiscovery();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_page_discovery;
    }

    @Override
    public void initView(View rootView) {
        initBackground();
        initImmersiveBar();
        // Both maps are created here, so bindTagHolder depends on initView having run first.
        topicCache = new HashMap<>(16);
        holderCache = new HashMap<>(16);

        wheelView.setOffset(2);
        wheelView.setAllowScroll(true);
        // A wheel selection smooth-scrolls the carousel to the same adapter position; the snap
        // helper below handles the reverse direction.
        wheelView.setOnWheelViewListener((position, o) -> {
            recyclerView.smoothScrollToPosition(position);
        });

        myTopics.setOnClickListener(v -> {
            TopicListActivity.startByType(getActivity(), TopicListActivity.TYPE_MINE);
        });

        bannerController = new BannerController((OXBaseActivity) getActivity(), autoScrollViewPager);
        tagAdapter = new TagAdapter(getActivity(), tags);
        // The carousel and the fragment's tag list share indices, so a wheel position, a snap
        // position and a tags index all name the same tag.
        recyclerView.setLayoutManager(new CarouselLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL));
        recyclerView.setAdapter(tagAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Turns the carousel's scroll into a smaller shift of the background list: the
                // vertical delta as a fraction of the list height, times 200. For dy 30 on a
                // height of 600 the background moves 10 pixels; the int cast drops fractions, so a
                // delta of 2 on 600 moves it 0.
                int offset = (int) (dy * 1.0F / recyclerView.getHeight() * 200.0F);
                bgRecycler.scrollBy(0, offset);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

        });

        wheelView.bindRecyclerView(recyclerView);

        new PageSnapHelper((position) -> {
            wheelView.setSeletion(position);
        }).attachToRecyclerView(recyclerView);

        ViewUtils.setClickable(new View[]{retry});
        // Retry asks the presenter for the tags again.
        retry.setOnClickListener((view) -> {
            ((DiscoveryPresenter) getPresenter()).loadTags();
        });
    }

    @Override
    public void onArgumentsReady(Bundle arguments) {

    }

    @Override
    protected void loadData() {
        // The initial load only fetches the banner; tags are requested from onUserVisibleChanged.
        bannerController.load("1");
    }

    @Override
    protected void onUserVisibleChanged(boolean visible) {
        super.onUserVisibleChanged(visible);
        if (visible) {
            // Tags are requested only while none are held, so repeated visibility changes do not
            // refetch them; refreshIfStale below can still force a reload.
            if (tags == null || tags.size() == 0) {
                ((DiscoveryPresenter) getPresenter()).loadTags();
            }
            if (bannerController.isReady()) {
                bannerController.load("1");
            }
            PageTracker.getInstance().track(null);
            PageTracker.getInstance().trackPage("发现", "discovery");
            refreshIfStale();
        }

    }

    public DiscoveryPresenter createPresenterInstance() {
        return new DiscoveryPresenter();
    }


    boolean needsRefresh = true;


    @Override
    public void onResume() {
        super.onResume();
        // bannerController is null until initView has run, so lifecycle calls that come earlier
        // skip it.
        if (bannerController != null) {
            bannerController.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerController != null) {
            bannerController.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.Sink.log("FragmentDiscover: onDetach");
    }

    private void initBackground() {
        // A fixed 100 items with an empty bind give the background enough length for the
        // carousel's scroll listener to move it.
        bgRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        bgRecycler.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.red_discovery_bg_item, parent, false);
                return new BackgroundViewHolder(v);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public int getItemCount() {
                return 100;
            }
        });
    }


    private void initImmersiveBar() {
        StatusBarUtils.setImmersive(getActivity(), mRoot);
    }

    /**
     * A null or empty list switches to the 404 layout with its retry button and leaves the adapter
     * unchanged.
     */
    public void showTags(List<TagBean> tagBeans) {
        if (tagBeans == null || tagBeans.size() == 0) {
            showEmptyView();
            return;
        }
        layout_404.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        wheelView.setVisibility(View.VISIBLE);
        tags.clear();
        tags.addAll(tagBeans);
        // A synthetic "推荐" entry is inserted at index 2, the slot that wheel selection and
        // bindTagHolder treat as recommended. For example, 5 fetched tags become 6 entries. With
        // fewer than 2 fetched tags no entry is inserted.
        TagBean rmdBean = new TagBean();
        rmdBean.tagName = "推荐";

        if (tags.size() >= 2) {
            tags.add(2, rmdBean);
        }
        // The index is 2 when the recommended entry was inserted; with a single tag the selection
        // falls back to 0. The list is never empty here, so size - 1 is at least 0.
        int selected = Math.min(2, tags.size() - 1);
        wheelView.setItems(tags);
        wheelView.setSeletion(selected);
        tagAdapter.notifyDataSetChanged();

        // Jumps the carousel to the selected tag, then scrolls 10 pixels and back. The final
        // position is unchanged, but scroll handling, including the listener above, runs again
        // after the jump.
        recyclerView.getLayoutManager().scrollToPosition(selected);
        recyclerView.scrollBy(0, 10);
        recyclerView.scrollBy(0, -10);
    }


    private void showEmptyView() {
        wheelView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        layout_404.setVisibility(View.VISIBLE);
    }

    class BackgroundViewHolder extends RecyclerView.ViewHolder {

        public BackgroundViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * title records the tag name this holder was last bound to. The async callbacks compare
     * against it, because RecyclerView may have rebound the holder to another tag before a
     * response arrives.
     */
    class TagViewHolder extends RecyclerView.ViewHolder {
        RandomViewGroup tagGroup;
        String title;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagGroup = itemView.findViewById(R.id.random_group);
        }
    }


    class TagAdapter extends RecyclerView.Adapter {

        public TagAdapter(Context context, List<TagBean> tags) {
            this.tags = tags;
            this.context = context;
        }

        private List<TagBean> tags;
        private Context context;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createTagHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindTag((TagViewHolder) holder, position);
        }

        @NonNull
        public TagViewHolder createTagHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.red_fragment_explore_topic_item, parent, false);
            return new TagViewHolder(v);
        }

        public void bindTag(@NonNull TagViewHolder holder, int position) {
            bindTagHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return tags == null ? 0 : tags.size();
        }

        private void bindTagHolder(@NonNull TagViewHolder holder, int position) {
            String name = tags.get(position).tagName;
            String type = TopicListActivity.TYPE_TAG;
            // Position 2 is the recommended slot: it opens the hot list type and uses a fixed
            // centre icon instead of the tag's own.
            if (position == 2) {
                type = TopicListActivity.TYPE_HOT;
            }
            if (position == 2) {
                holder.tagGroup.setCenterIcon(R.drawable.red_discovery_recom_tag_icon);
            } else {
                holder.tagGroup.setCenterIcon(tags.get(position).tagIcon);
            }

            // There are three cases per name. Cached topics are shown at once. If no holder is
            // registered for the name yet, a request is sent. Otherwise no request is made,
            // because an earlier bind for the name sent one and its callback fills whichever
            // holder is registered when it returns. Only success callbacks are handled.
            if (topicCache.get(name) != null) {
                holder.tagGroup.setDataList(topicCache.get(name));
            } else if (holderCache.get(name) == null) {
                // The recommended slot fetches the general topic list; other tags fetch by their
                // tag id.
                if (position == 2) {
                    RequestBuilder.create(TopicApi.getTopicList(1), getActivity())
                            .enqueue(new ApiCallback<ApiRspResult<List<TopicBean>>>() {
                                @Override
                                public void onSuccess(ApiRspResult<List<TopicBean>> msg) {
                                    // Caches first, then shows the data only if the holder
                                    // registered for this name still carries it. Example: a holder
                                    // bound to A and then rebound to B stays registered under A
                                    // with title B, so A's late result is cached but not shown on
                                    // it.
                                    topicCache.put(name, msg.getData());
                                    TagViewHolder target = holderCache.get(name);
                                    if (target != null && name.equals(target.title)) {
                                        target.tagGroup.setDataList(msg.getData());
                                    }
                                }
                            });
                } else {
                    RequestBuilder.create(TopicApi.getTopicList(String.valueOf(tags.get(position).id), 0, 1), getActivity())
                            .enqueue(new ApiCallback<ApiRspResult<List<TopicBean>>>() {
                                @Override
                                public void onSuccess(ApiRspResult<List<TopicBean>> msg) {
                                    topicCache.put(name, msg.getData());
                                    TagViewHolder target = holderCache.get(name);
                                    if (target != null && name.equals(target.title)) {
                                        target.tagGroup.setDataList(msg.getData());
                                    }
                                }
                            });
                }

            }
            // Registering after the request is sent makes the check above send a request only on
            // the first bind of a name; later binds reuse the pending or cached result.
            holder.title = name;
            holderCache.put(name, holder);

            holder.tagGroup.setOnItemClickListener((bean) -> {
                TopicDetailActivity.start(context, String.valueOf(bean.id));
            });

            // A copy that the lambda can capture, since type may be reassigned above.
            String typeCopy = type;

            holder.tagGroup.setOnCenterViewClickListerer(() -> {
                // The tag is read from the list at click time by the bound position.
                TopicListActivity.start(context, String.valueOf(tags.get(position).id), typeCopy, tags.get(position).tagName);
                reportTagClick(tags.get(position));
            });

        }

    }


    interface PageSelectListener {
        void onPageSelected(int position);
    }

    class PageSnapHelper extends PagerSnapHelper {

        PageSelectListener listener;

        public PageSnapHelper(PageSelectListener listener) {
            this.listener = listener;
        }

        @Nullable
        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
            // Runs when the carousel settles on a target view. The view's adapter position is
            // reported as the selected page before the snap distance is computed, and that report
            // updates the wheel selection.
            int currentPage = ((RecyclerView.LayoutParams) targetView.getLayoutParams()).getViewAdapterPosition();
            Logger.Sink.log("RecyclerView currentPage: " + currentPage);
            if (listener != null) {
                listener.onPageSelected(currentPage);
            }
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
    }


    private void refreshIfStale() {
        // Skips the reload when a last-refresh time is recorded and at most 300000 ms, five
        // minutes, have passed since it. A refresh three minutes ago returns here, while a zero
        // time or one six minutes ago reloads.
        if (RefreshStore.getLastRefreshTime() != 0L
                && System.currentTimeMillis() - RefreshStore.getLastRefreshTime() <= 300000L) {
            return;
        }
        needsRefresh = true;
        bannerController.load("1");
        ((DiscoveryPresenter) getPresenter()).loadTags();
        // Clearing both maps makes the next bind of every tag send a fresh topic request instead
        // of reusing old results.
        if (topicCache != null) {
            topicCache.clear();
        }

        if (holderCache != null) {
            holderCache.clear();
        }

    }

    private void reportTagClick(TagBean tagBean) {
        PageTracker.getInstance().trackTagClick("发现", tagBean.tagName);
    }


}
