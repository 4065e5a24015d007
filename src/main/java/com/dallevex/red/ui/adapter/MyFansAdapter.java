/*
 * Binds the fans list. Each UserRelation row shows a circular avatar, a nickname and a
 * FollowButton that receives the user's id plus two relation flags.
 */
package com.dallevex.red.ui.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.data.model.UserRelation;
import com.dallevex.red.ui.widget.FollowButton;
import com.dallevex.red.utils.ImageUtils;

public class MyFansAdapter extends BaseQuickAdapter<UserRelation, BaseViewHolder> {

    public MyFansAdapter() {
        super(R.layout.recyclerview_item_my_fans);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserRelation item) {
        AppCompatImageView userAvatar = helper.getView(R.id.iv_user_avatar);
        ImageUtils.displayCircle(userAvatar, item.getAvatar());
        helper.setText(R.id.tv_user_name, item.getNickName());
        FollowButton followButton = helper.getView(R.id.btn_my_fans_follow);
        // The message adapter passes only one followed flag, while this call passes both
        // getBeenFollowed and getFollowed. It is rebound on each convert so recycled rows never
        // keep another user's state.
        followButton.bindData(item.getUdbId(), item.getBeenFollowed(), item.getFollowed());
    }
}
