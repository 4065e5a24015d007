/*
 * Binds like notifications into list rows. For each RedMessage, convert unwraps the LikeModel and
 * fills a circular avatar, a rounded cover, the nickname, the description and the time tip in the
 * like row layout.
 */
package com.dallevex.red.ui.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.LikeModel;
import com.dallevex.red.model.RedMessage;
import com.dallevex.red.utils.ImageUtils;

public class MessageLikeAdapter extends BaseQuickAdapter<RedMessage<LikeModel>, BaseViewHolder> {

    public MessageLikeAdapter() {
        super(R.layout.recyclerview_item_msg_like);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedMessage<LikeModel> item) {
        LikeModel content = item.getContent();

        AppCompatImageView userAvatar = helper.getView(R.id.iv_user_avatar);
        // The avatar is drawn circular and the cover rounded, the same as in the comment adapter
        // that shares this layout.
        ImageUtils.displayCircle(userAvatar, content.getAvatar());

        AppCompatImageView goodsCoverImage = helper.getView(R.id.iv_goods_cover);
        ImageUtils.displayRound(goodsCoverImage, content.getImage());

        helper.setText(R.id.tv_user_name, content.getNickName());
        helper.setText(R.id.tv_content, item.getContent().getDescription());
        // Appending an empty string turns the time tip into a String before it reaches setText.
        helper.setText(R.id.tv_time, item.getTimeTip() + "");
    }
}
