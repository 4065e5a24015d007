/*
 * Binds one search-result row per user: round avatar, follow button, nickname and a counter line,
 * all read from the item's UserBase and UserCounter. The follow button is hidden when the row's id
 * equals the id UserUtils reports, so users never get a button to follow themselves. The type
 * given to the constructor picks which of two counter strings the row shows.
 */
package com.dallevex.red.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.data.model.UserAndCounter;
import com.dallevex.red.data.model.UserBase;
import com.dallevex.red.data.model.UserCounter;
import com.dallevex.red.ui.widget.FollowButton;
import com.dallevex.red.ui.widget.NickNameView;
import com.dallevex.red.utils.ImageUtils;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.UserUtils;

public class SearchUserAdapter extends BaseQuickAdapter<UserAndCounter, BaseViewHolder> {
    /**
     * Only the value 11 is tested in convert; every other value selects the fans-and-goods-posts
     * text.
     */
    public int mType;

    public SearchUserAdapter(int type) {
        super(R.layout.recyclerview_item_search_user);
        mType = type;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserAndCounter item) {
        UserBase userBase = item.getUserBase();
        UserCounter counter = item.getUserCounter();

        long fansCount = counter.getFollowerCount();
        long postCount = counter.getPostCount();
        long withGoodsPostCount = counter.getGoodsPublishCount();

        AppCompatImageView userAvatar = helper.getView(R.id.iv_user_avatar);
        ImageUtils.displayCircle(userAvatar, userBase.getAvatar());
        FollowButton followButton = helper.getView(R.id.btn_follow);
        // Rows are recycled, so the button is set both ways here: a holder hidden for the current
        // user must be made visible again and rebound with this row's id and follow state.
        if (userBase.getUdbId() == UserUtils.getUdbId()) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            followButton.bindData(userBase.getUdbId(), userBase.getBeenFollowed());
        }
        NickNameView userName = helper.getView(R.id.tv_user_name);
        userName.bind(userBase, 2);
        // With type 11 the line reads fans and posts, both formatted by convertCountToString;
        // otherwise the goods-post count is passed to the string as the raw long.
        if (mType == 11) {
            //展示粉丝数、作品数
            helper.setText(R.id.tv_counter, mContext.getString(R.string.search_post_fans_count_str, StringUtils.convertCountToString(fansCount), StringUtils.convertCountToString(postCount)));
        } else {
            //展示粉丝数、带货作品数
            helper.setText(R.id.tv_counter, mContext.getString(R.string.search_fans_goods_count_str, StringUtils.convertCountToString(fansCount), withGoodsPostCount));
        }
    }
}
