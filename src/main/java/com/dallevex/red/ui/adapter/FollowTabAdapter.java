/*
 * Extends StaggeredAdapter for the follow tab. It adds four row kinds: a recommended-users strip,
 * an empty-followees row, an empty-posts row, and a recommended-content title. After the parent
 * binds each row, every view type other than TYPE_STAGGERED is passed to setFullSpan, and then the
 * row is dispatched by type. The adapter itself is the item-click listener of the nested user
 * strip, opening a profile and logging a statistics event for each tap.
 */
package com.dallevex.red.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.aop.statistics.StatisticsManager;
import com.dallevex.red.aop.statistics.listener.AspectClickListener;
import com.dallevex.red.data.model.RecommendUser;
import com.dallevex.red.event.ViewPagerSwitchEvent;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.home.users.RecommendUserActivity;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.ui.widget.decoration.ImageItemDecoration;
import com.dallevex.red.utils.UiUtil;

import java.util.HashMap;
import java.util.Map;

public class FollowTabAdapter extends StaggeredAdapter implements BaseQuickAdapter.OnItemClickListener {

    public FollowTabAdapter(Fragment fragment) {
        super(fragment);
        addItemType(RedPost.ItemType.TYPE_FOLLOW_RECOMMEND_USER, R.layout.recyclerview_item_interest_user);
        addItemType(RedPost.ItemType.TYPE_FOLLOW_FOLLOWEE_EMPTY, R.layout.recyclerview_item_follow_empty);
        addItemType(RedPost.ItemType.TYPE_FOLLOW_POST_EMPTY, R.layout.recyclerview_item_follow_feed_empty);
        addItemType(RedPost.ItemType.TYPE_FOLLOW_RECOMMEND_POST_TITLE, R.layout.recyclerview_item_interest_content);
    }

    /**
     * Updated only when a user strip creates its nested adapter, so it refers to the last adapter
     * created, not the one bound last.
     */
    public RecommendUserAdapter mRecommendUserAdapter;

    private void setPostTimeTips(@NonNull BaseViewHolder holder, RedPost post) {//设置发布时间还是猜你喜欢
        AppCompatTextView tvTime = holder.getView(R.id.tv_post_detail_time);
        // Hot posts turn the time label into a red "guess you like" badge with 3dp by 1dp padding.
        if (post.isHot()) {
            tvTime.setTextColor(mContext.getResources().getColor(R.color.color_red));
            tvTime.setText(R.string.home_guess_u_like);
            tvTime.setBackgroundResource(R.drawable.shape_guess_u_like_bg);
            int tvPaddingHorizontal = UiUtil.dipToPixels(3f);
            int tvPaddingVertical = UiUtil.dipToPixels(1f);
            tvTime.setPadding(tvPaddingHorizontal, tvPaddingVertical, tvPaddingHorizontal, tvPaddingVertical);
        } else {
            // The non-hot branch resets color, background and padding so a recycled row that
            // showed a hot post loses its badge styling. The text itself is left unchanged.
            tvTime.setTextColor(mContext.getResources().getColor(R.color.color_gray));
            tvTime.setBackgroundDrawable(null);
            tvTime.setPadding(0, 0, 0, 0);
        }
    }

    private void setRecommendUser(BaseViewHolder holder, RedPost post) {
        RecyclerView rvInterestUser = holder.getView(R.id.rv_interest_user);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvInterestUser.setLayoutManager(layoutManager);
        int dividerSize = UiUtil.dipToPixels(RedApplication.getRedApplication(), 2f);
        // Recycled rows keep their decorations, so the 2dp divider is added only once.
        if (rvInterestUser.getItemDecorationCount() == 0) {
            rvInterestUser.addItemDecoration(new ImageItemDecoration(dividerSize));
        }
        if (rvInterestUser.getAdapter() == null) {
            mRecommendUserAdapter = new RecommendUserAdapter();
            rvInterestUser.setAdapter(mRecommendUserAdapter);
            mRecommendUserAdapter.closeLoadAnimation();
            // The click listener is attached only when the nested adapter is created. Reused
            // adapters keep the listener they got then.
            mRecommendUserAdapter.setOnItemClickListener(this);
        }
        ((RecommendUserAdapter) rvInterestUser.getAdapter()).setNewData(post.getRecommendUsers());
        // Each bind sets a new listener, replacing the one from the previous post.
        holder.getView(R.id.tv_header_user_more).
                setOnClickListener(new AspectClickListener("") {
                    @Override
                    public void onClickDiy(View view, String id) {
                        RecommendUserActivity.start(mContext);
                    }
                });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions are taken from the clicked nested adapter's data, which holds RecommendUser
        // items.
        RecommendUser user = (RecommendUser) adapter.getData().get(position);
        if (user != null && user.getUserBase() != null) {
            ProfileActivity.start(mContext, user.getUserBase().getUdbId());
        }
        // The click event is logged even when the user or its base info is null and no profile
        // opens.
        final Map<String, String> map = new HashMap<>();
        map.put("position", "首页/推荐用户页/用户条目");
        StatisticsManager.getInstance().onEvent("usr/click/usritem", map);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedPost post) {
        super.convert(helper, post);
        if (helper.getItemViewType() != RedPost.ItemType.TYPE_STAGGERED) {
            setFullSpan(helper);
        }
        switch (helper.getItemViewType()) {
            case RedPost.ItemType.TYPE_FOLLOW_RECOMMEND_USER:
                setRecommendUser(helper, post);
                break;
            case RedPost.ItemType.TYPE_FOLLOW_FOLLOWEE_EMPTY:
                // Returns right after the span setup, so nothing row-specific is bound for an
                // empty-followees row.
                return;
            case RedPost.ItemType.TYPE_BIG_IMAGE:
                setPostTimeTips(helper, post);
                break;
            case RedPost.ItemType.TYPE_FOLLOW_RECOMMEND_POST_TITLE:
                helper.getView(R.id.tv_header_content_more)
                        .setOnClickListener(new AspectClickListener("") {
                            @Override
                            public void onClickDiy(View view, String postId) {
                                // Posts a ViewPagerSwitchEvent carrying page index 1 on the
                                // default EventBus.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ViewPagerSwitchEvent(1));
                            }
                        });
                break;
        }
    }
}
