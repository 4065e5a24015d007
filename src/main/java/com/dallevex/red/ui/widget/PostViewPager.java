/*
 * Shows a post's images in a swipeable pager, with a row of page dots and a list of related goods
 * that can be toggled. The views are bound and set up either in the one-argument constructor or,
 * for views built from XML, in onFinishInflate. A caller then passes a post to bindData, which
 * sizes the pager container to the post's cover, fills the goods adapter, and swaps in a fresh
 * image adapter and dot indicator. Taps on an image come back through onTap, which logs a
 * statistics event for the recommend and follow tabs and shows or hides the goods list.
 */
package com.dallevex.red.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.PostGoods;
import com.dallevex.red.data.model.Resource;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.adapter.GoodsTipsAdapter;
import com.dallevex.red.ui.adapter.PostImageAdapter;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.post.PostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostViewPager extends ConstraintLayout implements PostImageAdapter.OnTapListener {
    @BindView(R.id.vp_post_details_cover)
    public ViewPager mViewPager;
    @BindView(R.id.vp_post_details_layout)
    public FrameLayout mViewPagerContainer;
    @BindView(R.id.ll_post_detail_indicator)
    public LinearLayout mIndicatorLayout;
    @BindView(R.id.relate_goods_recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Created in initView, so it stays null until the views are bound; the null checks below guard
     * calls made before that.
     */
    public GoodsTipsAdapter mGoodsTipsAdapter;
    public Fragment mFragment;
    public RedPost mRedPost;
    /**
     * Kept so the previous post's indicator can be detached before a new one is attached on
     * rebind.
     */
    private ViewPager.OnPageChangeListener mIndicatorListener;

    public PostViewPager(Context context) {
        super(context);
        View rootView = inflate(context, R.layout.view_post_image_viewpager, this);
        // The one-argument constructor is not the one XML inflation uses, so it binds the views
        // and sets them up itself.
        ButterKnife.bind(rootView);
        initView();
    }

    public PostViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views are only inflated here; binding and setup wait for onFinishInflate.
        inflate(context, R.layout.view_post_image_viewpager, this);
    }

    public PostViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_post_image_viewpager, this);
    }

    private void initViewPagerSize(RedPost redPost) {
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the current constraints, so applying the set back changes only the
        // container's width and height.
        constraintSet.clone(this);
        constraintSet.constrainWidth(mViewPagerContainer.getId(), redPost.getCoverWidth());
        constraintSet.constrainHeight(mViewPagerContainer.getId(), redPost.getCoverHeight());
        constraintSet.applyTo(this);
    }

    private void initRelateGoods(Post post) {
        // 初始化商品推荐窗口
        ArrayList<PostGoods> tips = post.getRelatedGoods();
        if (mGoodsTipsAdapter != null) {
            mGoodsTipsAdapter.setPostId(post.getId());
        }
        // Goods are shown only when the post has some and the view is not hosted in PostActivity;
        // in every other case the adapter is given null.
        if (tips != null && !tips.isEmpty() && !(getContext() instanceof PostActivity)) {
            if (mGoodsTipsAdapter != null) {
                mGoodsTipsAdapter.setNewData(tips);
            }
        } else {
            if (mGoodsTipsAdapter != null) {
                mGoodsTipsAdapter.setNewData(null);
            }
        }
    }

    private void initView() {
        setBackgroundColor(getContext().getResources().getColor(R.color.color_white));
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mGoodsTipsAdapter = new GoodsTipsAdapter();
        mRecyclerView.setAdapter(mGoodsTipsAdapter);
        mGoodsTipsAdapter.openLoadAnimation();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        initView();
    }

    public void bindData(RedPost redPost, Fragment fragment) {
        this.mFragment = fragment;
        this.mRedPost = redPost;
        // The adapter receives the fragment and post before initRelateGoods sets its post id and
        // data.
        if (mGoodsTipsAdapter != null) {
            mGoodsTipsAdapter.setFragment(mFragment);
            mGoodsTipsAdapter.setRedPost(mRedPost);
        }
        Post post = redPost.getPost();
        initViewPagerSize(redPost);
        initRelateGoods(post);
        List<Resource> resources = post.getResources();
        List<String> response = new ArrayList<>();
        // Only each resource's URL reaches the image adapter; an empty resource list yields an
        // empty pager.
        for (Resource resource : resources) {
            response.add(resource.getUrl());
        }
        // Passing this registers onTap as the tap callback for the image pages.
        PostImageAdapter adapter = new PostImageAdapter(getContext(), response, this);
        mViewPager.setAdapter(adapter);
        // Removing the old listener before adding the new one keeps a stale indicator from
        // repainting dots that the new indicator has rebuilt.
        if (mIndicatorListener != null) {
            mViewPager.removeOnPageChangeListener(mIndicatorListener);
            mIndicatorListener = null;
        }
        if (!response.isEmpty()) {
            mIndicatorListener = new PostViewPagerIndicator(mIndicatorLayout, response.size());
            mViewPager.addOnPageChangeListener(mIndicatorListener);
            // For example, three URLs give three dots with the row shown, while one URL gives a
            // single dot with the row hidden.
            if (response.size() == 1) {
                hideIndicator();
            } else {
                showIndicator();
            }
        } else {
            hideIndicator();
        }
    }

    public void bindData(List<String> response) {
        // Unlike the post overload, this skips cover sizing and goods, leaves mFragment and
        // mRedPost unchanged and passes no tap listener to the image adapter.
        PostImageAdapter adapter = new PostImageAdapter(getContext(), response);
        mViewPager.setAdapter(adapter);
        if (mIndicatorListener != null) {
            mViewPager.removeOnPageChangeListener(mIndicatorListener);
            mIndicatorListener = null;
        }
        if (!response.isEmpty()) {
            mIndicatorListener = new PostViewPagerIndicator(mIndicatorLayout, response.size());
            mViewPager.addOnPageChangeListener(mIndicatorListener);
            if (response.size() == 1) {
                hideIndicator();
            } else {
                showIndicator();
            }
        } else {
            hideIndicator();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onTap() {
        if (mFragment instanceof RecommendTabFragment && mRedPost != null) {
            Map<String, String> params = new HashMap<>();
            int recommendType = mRedPost.getPost().getRecommendType();
            // A recommend type of 2 is reported as hot and any other value as normal.
            params.put("recommend_type", recommendType == 2 ? "hot" : "normal");
            StatisticsManager.getInstance().onEvent("usr/click/photo-post/recommend", params);
        }
        // Posts flagged hot are reported with a behavior source, others with follow.
        if (mFragment instanceof FollowTabFragment && mRedPost != null) {
            Map<String, String> params = new HashMap<>();
            params.put("source_type", mRedPost.isHot() ? "behavior" : "follow");
            StatisticsManager.getInstance().onEvent("usr/click/photo-post/follow", params);
        }
        // With no goods loaded, taps leave the list's visibility alone; otherwise each tap
        // switches it between visible and gone.
        if (mGoodsTipsAdapter.getData().size() > 0) {
            if (mRecyclerView.getVisibility() == VISIBLE) {
                mRecyclerView.setVisibility(GONE);
            } else {
                mRecyclerView.setVisibility(VISIBLE);
            }
        }
    }

    public void hideIndicator() {
        mIndicatorLayout.setVisibility(View.GONE);
    }

    public void showIndicator() {
        mIndicatorLayout.setVisibility(View.VISIBLE);
    }
}
