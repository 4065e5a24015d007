/*
 * Binds comment notifications into list rows. BaseQuickAdapter inflates the given row layout for
 * each item and calls convert. convert unwraps the CommentModel from the RedMessage and fills the
 * avatar, cover, name, text and time views.
 */
package com.dallevex.red.ui.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.CommentModel;
import com.dallevex.red.model.RedMessage;
import com.dallevex.red.utils.ImageUtils;

public class MessageCommentAdapter extends BaseQuickAdapter<RedMessage<CommentModel>, BaseViewHolder> {
    public MessageCommentAdapter() {
        // Reuses the like-message row layout, so the same view ids as MessageLikeAdapter are
        // looked up.
        super(R.layout.recyclerview_item_msg_like);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedMessage<CommentModel> item) {
        CommentModel content = item.getContent();

        AppCompatImageView userAvatar = helper.getView(R.id.iv_user_avatar);
        ImageUtils.displayCircle(userAvatar, content.getAvatar());

        AppCompatImageView goodsCoverImage = helper.getView(R.id.iv_goods_cover);
        ImageUtils.displayRound(goodsCoverImage, content.getImage());

        helper.setText(R.id.tv_user_name, content.getNickName());
        // Unlike the other message adapters, tv_content here shows the reply-to text, and the
        // description moves into the time line below.
        helper.setText(R.id.tv_content, content.getReplyTo());
        // Description and time tip are joined with one space, so an empty description leaves a
        // leading space before the time tip.
        helper.setText(R.id.tv_time, content.getDescription() + " " + item.getTimeTip());
    }
}
