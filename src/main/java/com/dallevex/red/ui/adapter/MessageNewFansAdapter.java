/*
 * Binds new-follower notifications into rows. Besides the avatar and text, convert hands each
 * NewFansModel's followee id and followed flag to a FollowButton, so every row's button reflects
 * that item's state.
 */
package com.dallevex.red.ui.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.NewFansModel;
import com.dallevex.red.model.RedMessage;
import com.dallevex.red.ui.widget.FollowButton;
import com.dallevex.red.utils.ImageUtils;

public class MessageNewFansAdapter extends BaseQuickAdapter<RedMessage<NewFansModel>, BaseViewHolder> {

    public MessageNewFansAdapter() {
        super(R.layout.recyclerview_item_msg_fans);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedMessage<NewFansModel> item) {
        NewFansModel content = item.getContent();
        AppCompatImageView userAvatar = helper.getView(R.id.iv_user_avatar);
        ImageUtils.displayCircle(userAvatar, content.getAvatar());
        FollowButton followButton = helper.getView(R.id.btn_msg_follow);
        // This runs on every convert call because rows are recycled, and a button not rebound here
        // would keep a previous item's id and flag.
        followButton.bindData(content.getFolloweeUdbId(), content.isFollowed());
        helper.setText(R.id.tv_user_name, content.getNickName());
        helper.setText(R.id.tv_content, item.getContent().getDescription());
        // Appending an empty string turns the time tip into a String before setText.
        helper.setText(R.id.tv_time, item.getTimeTip() + "");
    }
}
