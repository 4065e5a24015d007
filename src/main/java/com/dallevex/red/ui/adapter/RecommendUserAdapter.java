/*
 * Binds recommended users into cards. Each card shows the nickname, a follower and post count
 * line, and a circular avatar that opens the user's profile. A follow button appears for every
 * user except the one whose id matches UserUtils.getUdbId().
 */
package com.dallevex.red.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.data.model.RecommendUser;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserCounter;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.ui.profile.ProfileActivity;
import com.dallevex.red.ui.widget.FollowButton;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.UserUtils;

/**
 * 推荐用户适配器
 */
public class RecommendUserAdapter extends BaseQuickAdapter<RecommendUser, BaseViewHolder> {

    public RecommendUserAdapter() {
        super(R.layout.recyclerview_item_recommend_user_card);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommendUser item) {
        UserBase userBase = item.getUserBase();
        UserCounter userCounter = item.getCounter();
        helper.setText(R.id.tv_interest_name, userBase.getNickName());
        long followerCount = userCounter.getFollowerCount();
        long postCount = userCounter.getPostCount();
        // Only the follower count goes through convertCountToString; the post count is printed as
        // its plain number via String.valueOf.
        String convertCountToString = StringUtils.convertCountToString(followerCount);
        helper.setText(R.id.tv_fans_posts,
                mContext.getString(R.string.search_post_fans_count_str, convertCountToString, String.valueOf(postCount)));
        AppCompatImageView imageView = helper.getView(R.id.iv_interest_user);
        // A new listener is set on every bind, replacing the one from the recycled row, so a tap
        // opens the profile of the user shown now.
        imageView.setOnClickListener(new AspectClickListener("") {
            @Override
            public void onClickDiy(View view, String id) {
                ProfileActivity.start(mContext, userBase.getUdbId());
            }
        });
        ImageUtils.displayCircle(imageView, StringUtils.convertUrl2Https(userBase.getAvatar()));
        FollowButton btn = helper.getView(R.id.btn_recommend_follow);
        // The ids are compared directly. On a match the button is hidden. Otherwise it is made
        // visible again, which a recycled row needs, and bound with the user's id and both
        // follow-relation flags.
        if (userBase.getUdbId() == UserUtils.getUdbId()) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.bindData(userBase.getUdbId(), userBase.getBeenFollowed(), userBase.getFollowed());
        }
    }
}
