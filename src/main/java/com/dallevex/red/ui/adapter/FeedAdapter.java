/*
 * Binds the post list for the home recommend feed, the post detail screen and a follow-style feed,
 * in two row kinds. A big-image row hands the post to its author, cover pager and info widgets,
 * and may show a one-time guide dot. A tips row fills a nested horizontal list of suggested users.
 * The constructor picks the big-image layout from the hosting fragment's type, and each later bind
 * dispatches on the row's view type.
 */
package com.dallevex.red.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.guid.GuideManager;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.post.PostFragment;
import com.dallevex.red.ui.widget.FeedAuthorView;
import com.dallevex.red.ui.widget.PostInfoView;
import com.dallevex.red.ui.widget.PostViewPager;
import com.dallevex.red.ui.widget.decoration.ImageItemDecoration;
import com.dallevex.red.utils.UiUtil;

/**
 * 首页 推荐 post 列表 和 post 详情Fragment post 列表 adapter
 */
public class FeedAdapter extends BaseMultiItemQuickAdapter<RedPost, BaseViewHolder> {
    public Fragment mFragment;

    /**
     * Points at the nested adapter of whichever tips row was bound last, not at one fixed adapter.
     */
    public HomeTipsAdapter mHomeTipsAdapter;


    public FeedAdapter(Fragment fragment) {
        super(null);
        this.mFragment = fragment;
        // Recommend and post-detail screens share one big-image layout, and every other fragment
        // gets the follow layout. Both layouts use the same view ids, because setBigImageTypeData
        // handles them alike.
        if (mFragment instanceof RecommendTabFragment || mFragment instanceof PostFragment) {
            addItemType(RedPost.ItemType.TYPE_BIG_IMAGE, R.layout.recyclerview_item_recommend_feed);
        } else {
            addItemType(RedPost.ItemType.TYPE_BIG_IMAGE, R.layout.recyclerview_item_follow_feed);
        }

        addItemType(RedPost.ItemType.TYPE_TIPS, R.layout.recyclerview_item_interest_user);
    }

    private void setBigImageTypeData(@NonNull BaseViewHolder helper, RedPost post) {

        FeedAuthorView viewById = helper.getView(R.id.author_view);
        viewById.bind(mFragment, post);

        // The cover pager and the info view may be absent from a layout, so they are null-checked
        // before use. The author view is not checked.
        PostViewPager postViewPager = helper.getView(R.id.vp_post_cover);
        if (postViewPager != null) {
            postViewPager.bindData(post, mFragment);
        }
        // Only the recommend tab can show the new-user guide. The post detail screen never does.
        if (mFragment instanceof RecommendTabFragment) {
            showGuideView(helper);
        }
        PostInfoView postInfoView = helper.getView(R.id.post_info);
        if (postInfoView != null) {
            postInfoView.bindData(post, mFragment);
        }
        setBottomLineHeight(helper);
    }


    private void setBottomLineHeight(@NonNull BaseViewHolder helper) {
        View postDetailViewLine = helper.getView(R.id.post_detail_view_line);
        if (postDetailViewLine != null) {
            ViewGroup.LayoutParams layoutParams = postDetailViewLine.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Sets the divider under each post to 1dp when the adapter's context is PostActivity
            // and 5dp otherwise, so detail pages get a thin line and feeds get a thicker gap.
            layoutParams.height = UiUtil.dipToPixels(mContext instanceof PostActivity ? 1f : 5f);
            postDetailViewLine.setLayoutParams(layoutParams);
        }
    }

    private void setTips(BaseViewHolder helper, RedPost post) {
        helper.setText(R.id.tv_header_title, R.string.home_recommend_for_u);
        RecyclerView rvInterestUser = helper.getView(R.id.rv_interest_user);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvInterestUser.setLayoutManager(layoutManager);
        // Recycled rows keep their decorations, so the 2dp divider is added only once. Adding it
        // on every bind would stack the spacing.
        if (rvInterestUser.getItemDecorationCount() == 0) {
            int dividerSize = UiUtil.dipToPixels(RedApplication.getRedApplication(), 2f);
            rvInterestUser.addItemDecoration(new ImageItemDecoration(dividerSize));
        }
        // The nested adapter is created only on the first bind of this list; later binds reuse the
        // list's own adapter.
        if (rvInterestUser.getAdapter() == null) {
            mHomeTipsAdapter = new HomeTipsAdapter();
            rvInterestUser.setAdapter(mHomeTipsAdapter);
            mHomeTipsAdapter.closeLoadAnimation();
        } else {
            mHomeTipsAdapter = (HomeTipsAdapter) rvInterestUser.getAdapter();
        }
        // Replaces the nested list's contents with this post's tips configurations on every bind.
        mHomeTipsAdapter.setNewData(post.getTipsConfigurations());
        // Routes taps on the header's "more" control to this adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_header_user_more);

    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, RedPost post) {
        // View types with no case here bind nothing.
        switch (helper.getItemViewType()) {
            case RedPost.ItemType.TYPE_BIG_IMAGE:
                setBigImageTypeData(helper, post);
                break;
            case RedPost.ItemType.TYPE_TIPS:
                setTips(helper, post);
                break;
        }
    }

    private void showGuideView(@NonNull BaseViewHolder helper) {
        // The guide appears only on the row at layout position 1, the second row.
        if (helper.getLayoutPosition() == 1) {
            ViewStub viewStub = helper.getView(R.id.view_guide_dot);
            // A ViewStub loses its parent once it is inflated, so a non-null parent means this
            // holder has not shown the guide yet. That stops a rebind from inflating the guide and
            // calling GuideManager a second time.
            if (viewStub != null && viewStub.getParent() != null) {
                RedLog.d("显示首页新手引导");
                View guideDot = viewStub.inflate();
                GuideManager.getInstance().show(mContext, 0, guideDot);
            }
        }
    }
}
