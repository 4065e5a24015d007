/*
 * Binds recommended users into list rows, each with a circular avatar, the nickname, a follow
 * button and a follower and post count line.
 */
package com.dallevex.red.ui.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.data.model.RecommendUser;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserCounter;
import com.dallevex.red.ui.widget.FollowButton;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.StringUtils;

/**
 * 推荐用户列表
 */
public class RecommendUserListAdapter extends BaseQuickAdapter<RecommendUser, BaseViewHolder> {

    public RecommendUserListAdapter() {
        super(R.layout.recyclerview_item_recommend_user);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommendUser item) {
        UserBase userBase = item.getUserBase();
        UserCounter userCounter = item.getCounter();
        AppCompatImageView avatarIv = helper.getView(R.id.iv_user_avatar);
        ImageUtils.displayCircle(avatarIv, userBase.getAvatar());
        FollowButton followButton = helper.getView(R.id.btn_follow);
        // Both follow flags are passed as false whatever the user's data, and unlike
        // RecommendUserAdapter the button is never hidden.
        followButton.bindData(userBase.getUdbId(), false, false);
        helper.setText(R.id.tv_user_name, userBase.getNickName());
        // The context comes from the avatar view instead of the adapter. Both counts go through
        // convertCountToString, whereas the card adapter prints the post count as a plain number.
        helper.setText(R.id.tv_counter, avatarIv.getContext().getString(R.string.search_post_fans_count_str,
                StringUtils.convertCountToString(userCounter.getFollowerCount()),
                StringUtils.convertCountToString(userCounter.getPostCount())));
    }
}
