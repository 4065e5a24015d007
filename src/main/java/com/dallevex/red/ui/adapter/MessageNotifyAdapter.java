/*
 * Binds system-notification rows. convert unwraps each NotifyModel, loads a circular avatar, shows
 * a cover image only when the item has one, and fills the nickname, description and time tip.
 */
package com.dallevex.red.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.model.NotifyModel;
import com.dallevex.red.model.RedMessage;
import com.dallevex.red.utils.ImageUtils;

public class MessageNotifyAdapter extends BaseQuickAdapter<RedMessage<NotifyModel>, BaseViewHolder> {

    public MessageNotifyAdapter() {
        super(R.layout.recyclerview_item_msg_notify);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RedMessage<NotifyModel> item) {
        NotifyModel content = item.getContent();

        AppCompatImageView userAvatar = helper.getView(R.id.iv_user_avatar);
        ImageUtils.displayCircle(userAvatar, content.getAvatar());

        AppCompatImageView notifyCover = helper.getView(R.id.iv_notify_cover);
        String image = content.getImage();
        // TextUtils.isEmpty is true for both null and "", so either one hides the cover entirely;
        // with GONE it takes no layout space.
        if (TextUtils.isEmpty(image)) {
            notifyCover.setVisibility(View.GONE);
        } else {
            // Visibility is set back to VISIBLE explicitly because a recycled row may still carry
            // GONE from an earlier item that had no image.
            notifyCover.setVisibility(View.VISIBLE);
            ImageUtils.displayReal(notifyCover, image);
        }

        helper.setText(R.id.tv_user_name, content.getNickName());
        helper.setText(R.id.tv_content, item.getContent().getDescription());
        helper.setText(R.id.tv_time, item.getTimeTip() + "");
    }
}
